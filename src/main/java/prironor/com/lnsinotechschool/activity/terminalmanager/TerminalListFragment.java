/*
 * Lists the school's terminals and turns the adapter's bus events into actions. When the view is
 * created it registers on the bus and asks the presenter for devices by schoolId; an empty or
 * failed load shows the no-data view. Each TerminalEvent is stored in tEvent. A map-locate event
 * goes straight to the listener, while every other type first calls verifyPermission with a code.
 * onVerifySucceed then reads the stored event and verifyType to clear an alert, order video, open
 * route replay or open the notify screen. The bus registration is undone in onDestroy.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.routereplay.RouteReplayActivity;
import prironor.com.lnsinotechschool.activity.sendnotify.SendNotifyActivity;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.TerminalEvent;
import prironor.com.lnsinotechschool.event.item.Subscribe;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

/* *
 * 终端管理的终端列表
 * */
public class TerminalListFragment extends MVPBaseFragment<TerminalManagerContract.View, TerminalManagerPresenter> implements TerminalManagerContract.View {
    /**
     * Held per instance, so it never outlives the fragment that received it.
     */
    private moveToPointListener mListener;

    public TerminalListFragment() {
        // Required empty public constructor
    }

    private ListView listView;

    /**
     * Holds the last device list received; it is replaced on each successful load.
     */
    private List<DeviceInfo> mDatas;

    /**
     * The listener is not put in the arguments bundle; it is kept only in the instance field.
     */
    public static TerminalListFragment newInstance(moveToPointListener listener) {
        Bundle args = new Bundle();
        TerminalListFragment fragment = new TerminalListFragment();
        // onAttach replaces this listener when the host context implements the interface and keeps
        // it otherwise. Because it is not saved in the arguments, a fragment that Android
        // recreates through the empty constructor gets a listener only from onAttach.
        fragment.mListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    private View mNoData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof moveToPointListener) {
            mListener = (moveToPointListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terminal_list, container, false);
        initViews(view);
        initValues();
        return view;
    }

    private void initViews(View view) {
        // Registration has to happen before any row can be clicked, so that the adapter's posts
        // reach onEvent.
        BusManager.getBus().register(this);
        listView = (ListView) view.findViewById(R.id.listView);
        mNoData=view.findViewById(R.id.rl_no_data);
    }

    private void initValues() {
        PreferencesUtils utils = new PreferencesUtils(getContext(), PreferencesUtils.SCHOOL_LOGININFO);
        Map<String, String> params = new HashMap<>();
        // The school id comes from the saved login preferences; a missing value is sent as an
        // empty string.
        params.put("schoolId", utils.getString("schoolId", ""));
        mPresenter.onLoadTerminal(params, false);
    }

    @Override
    public void onLoadSucceed(List<DeviceInfo> mDatas) {
        this.mDatas=mDatas;
        // A null or empty list shows the no-data view and leaves any earlier adapter on the list.
        if(this.mDatas!=null && this.mDatas.size()>0){
            mNoData.setVisibility(View.GONE);
            initList();
        }else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        mNoData.setVisibility(View.VISIBLE);
    }

    private void initList() {
        // A new adapter is built on every non-empty load.
        TerminalAdapter mAdapter = new TerminalAdapter(getActivity(), R.layout.item_terminal_info);
        mAdapter.setDatas(mDatas);

        listView.setAdapter(mAdapter);
    }

    private TerminalEvent tEvent;

    @Subscribe
    public void onEvent(TerminalEvent tEvent) {
        // The event is kept in a field because onVerifySucceed reads its SIM and device id after
        // verifyPermission succeeds.
        this.tEvent = tEvent;
        Map<String,String> params=new HashMap<>();
        params.put("sim",tEvent.getSim());
        params.put("schoolId","");
        // Each action type maps to a permission code. onVerifySucceed matches verifyType against
        // these same strings, so the two lists must change together: type 0 is 1265, type 1 is
        // 2037, type 3 is 92 and type 4 is 1263.
        if (tEvent.getType() == 0) {//解除警报
            verifyPermission("1265");
        }else if(tEvent.getType()==1){//下发照相口令
            verifyPermission("2037");
        }else if(tEvent.getType()==2){//在地图上定位
            // Location needs no permission and goes straight to the host activity through the
            // listener.
            if(mListener != null){
                mListener.moveto(tEvent.getLatitude(),tEvent.getLongtitude());
            }
        }else if(tEvent.getType()==3){//路线回放
            verifyPermission("92");
        }else if(tEvent.getType()==4){//发送通知
            verifyPermission("1263");
        }

    }

    @Override
    public void onDealSucceed() {
        MiaxisUtils.showToast("解除警报成功");
    }

    @Override
    public void onDealFailed(String errorMsg) {
        MiaxisUtils.showToast(errorMsg);
    }

    @Override
    public void onOrderSucceed() {
        MiaxisUtils.showToast("命令录像成功");
    }

    @Override
    public void onOrderFailed() {
        MiaxisUtils.showToast("命令录像失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        try {
            Map<String,String> params=new HashMap<>();
            // If no event has been stored yet, tEvent is null here, and the catch below swallows
            // the NullPointerException.
            params.put("sim",tEvent.getSim());
            params.put("schoolId","");
            // verifyType is compared against the codes that onEvent passed to verifyPermission.
            if ("1265".equals(verifyType)) {
                mPresenter.onDealWarning(params);
            }
            else if ("2037".equals(verifyType)) {
                mPresenter.onOrderVideo(params);
            }
            else if ("92".equals(verifyType)) {
                // Route replay needs both the SIM and the device id; if either is null or empty,
                // nothing starts.
                if(TextUtils.isEmpty(tEvent.getSim())||TextUtils.isEmpty(tEvent.getDevId())){
                    return;
                }
                Intent intent = new Intent(getActivity(), RouteReplayActivity.class);
                intent.putExtra("sim", tEvent.getSim());
                intent.putExtra("devid", tEvent.getDevId());
                startActivity(intent);

            }else if ("1263".equals(verifyType)) {
                Intent intent = new Intent(getActivity(), SendNotifyActivity.class);
                intent.putExtra("sim", tEvent.getSim());
                startActivity(intent);
            }
        }catch (Exception e){

        }
    }

    /**
     * Implemented by the host to show a point on the map; the latitude and longitude arrive as
     * strings.
     */
    public interface moveToPointListener{
        void moveto(String latitude,String longtitude);
    }
}
