/*
 * Lists the individual alarms of one type and lets each one be cleared. The filters come from the
 * extras CarWarningActivity puts on the launching intent. They are sent, with the school id from
 * the login preferences, through CarWarningListPresenter, and results land in onLoadListSucceed or
 * onLoadListFailed. Each row's button opens a confirm dialog that sends that row's SIM, and a
 * successful clear reloads the list with the same extras.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.ShowConfirmDlg;
import prironor.com.school.R;

/**
 * @Description 车辆报警信息列表
 */
public class CarWarningListActivity extends MVPBaseActivity<CarWarningContract.ListView,CarWarningListPresenter>
                    implements CarWarningContract.ListView{

    private ListView listView;
    private View rlNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_warning_list);
        initTitle("警告信息");
        initViews();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        rlNoData = findViewById(R.id.rl_no_data);
        // Loading starts here, once per onCreate, after the views are found.
        loadWarningList();
    }

    /**
     * Re-reads the intent on each call, so a reload after a clear uses the same filters. The
     * "type" extra is sent under the key "kind", and a missing extra puts null into the map.
     */
    private void loadWarningList(){
        Intent intent = getIntent();
        PreferencesUtils preferencesUtils = new PreferencesUtils(
                getContext(), PreferencesUtils.SCHOOL_LOGININFO);
        Map<String,String> map = new HashMap<>();
        map.put("schoolId",preferencesUtils.getString("schoolId",""));
        map.put("status",intent.getStringExtra("status"));
        map.put("startTime",intent.getStringExtra("startTime"));
        map.put("endTime",intent.getStringExtra("endTime"));
        map.put("kind",intent.getStringExtra("type"));
        mPresenter.onLoadWarningList(map);
    }

    /**
     * On confirm, the request carries only the "sim" key, unlike the summary screen's clear, which
     * also sends the school id.
     */
    private void dealWarning(final String phoneNum,final String warningId){
        new ShowConfirmDlg(this, "是否解除报警", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                map.put("sim",phoneNum);
                mPresenter.onDealWarning(map);
            }
        }).show();
    }

    @Override
    public void onLoadListSucceed(List<WarningListBean> list) {
        // A new adapter is built for each non-empty result. An empty list detaches the old adapter
        // so stale rows vanish while the no-data view shows.
        if(list.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            WarningListAdapter adapter = new WarningListAdapter(this, R.layout.item_warning_list);
            adapter.setDatas(list);
            listView.setAdapter(adapter);
        }else{
            listView.setAdapter(null);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadListFailed(String msg) {
        // Any rows already shown are left in place.
        rlNoData.setVisibility(View.VISIBLE);
        MiaxisUtils.showToast(msg);
    }

    @Override
    public void onDealSucceed() {
        // The reload refreshes each row's status, so a cleared alarm's button becomes disabled
        // once the server reports "0" for it.
        loadWarningList();
        MiaxisUtils.showToast("解除报警成功");
    }

    @Override
    public void onDealFailed(String msg) {
        MiaxisUtils.showToast(msg);
    }

    private class WarningListAdapter extends XzzBaseAdapter<WarningListBean> {

        /**
         * Scratch fields rewritten on every getView call; they carry nothing from one row to the
         * next.
         */
        private String carNum,phoneNum,crateTime;
        private Button btnDeal;

        public WarningListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void getView(ViewHolder holder, int position) {
            final WarningListBean data = getDatas().get(position);
            btnDeal = (Button) holder.get(R.id.btnDeal);
            // Both branches set the text and the enabled state, so a reused row view never keeps
            // the previous row's button state. Status "0" is treated as already cleared.
            if(TextUtils.equals("0",data.getSTATUS())){
                btnDeal.setText("已解除");
                btnDeal.setEnabled(false);
            }else{
                btnDeal.setEnabled(true);
                btnDeal.setText("解除报警");
            }
            // Each of the three fields falls back to a placeholder text when its value is null or
            // empty.
            if(TextUtils.isEmpty(data.getLICNUM())){
                carNum = "车牌号：暂无";
            }else{
                carNum = "车牌号:" + data.getLICNUM();
            }
            if(TextUtils.isEmpty(data.getSIM())){
                phoneNum = "手机号：暂无";
            }else{
                phoneNum = "手机号：" + data.getSIM();
            }
            if(TextUtils.isEmpty(data.getCRDATE())){
                crateTime = "创建时间：暂无";
            }else{
                crateTime = "创建时间：" + data.getCRDATE();
            }
            ((TextView)holder.get(R.id.tvCarNum)).setText(carNum);
            ((TextView)holder.get(R.id.tvPhoneNum)).setText(phoneNum);
            ((TextView)holder.get(R.id.tvCrateTime)).setText(crateTime);
            // A new listener is set on each bind and captures this row's data. A null or empty SIM
            // becomes "" before dealWarning is called.
            btnDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String sim = data.getSIM();
                    if(TextUtils.isEmpty(sim)){
                        sim = "";
                    }
                    dealWarning(sim,data.getID());
                }
            });
        }
    }
}
