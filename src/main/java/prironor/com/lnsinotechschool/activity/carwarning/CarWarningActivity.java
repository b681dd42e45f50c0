/*
 * Shows vehicle alarm counts for the logged-in school, one row per alarm type, filtered by a
 * status spinner and a start and end date. Each load builds a form map from the school id and the
 * current filters and hands it to CarWarningPresenter. The presenter's callbacks then fill the
 * list or show the no-data view. Tapping a row opens CarWarningListActivity with that row's type
 * code and the filters as they stand at tap time. The title's right-hand text starts a permission
 * check, and a confirm dialog shown from onVerifySucceed can send a clear request; a successful
 * clear reloads the counts.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.fragment.DatePickFragment;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.school.R;

/**
 * @Description 车辆报警统计
 */
public class CarWarningActivity extends MVPBaseActivity<CarWarningContract.View,CarWarningPresenter>
            implements CarWarningContract.View,View.OnClickListener,DatePickFragment.OnPickResultListener {

    private Spinner spinnerStatus;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private Button btnSearch;
    private ListView listView;
    private View rlNoData;

    private WarningAdapter mAdapter;
    /**
     * Filter status sent to the server: "1" for the first spinner entry and "0" for the second. It
     * starts at "1" to match the spinner's default first selection.
     */
    private String status = "1";
    /**
     * Dates stay empty until the user picks them, so the first load sends empty startTime and
     * endTime values.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Set just before a picker opens, so onDateResult knows which of the two fields the picked
     * date belongs to.
     */
    private boolean isStartTime = false;
    /**
     * Display names of the alarm types, and their order matters. Position i pairs with the i-th
     * count from addNum and is sent to the list screen as type code i + 1.
     */
    private String[] warningType = {"遇到抢劫","交通事故","车辆事故","超速报警","卫星定位",
                                    "天线状态","终端主电源掉电","超时停车","围栏越界",
                                    "碰撞报警","侧翻报警","非法开门报警"};
    /**
     * Counts as strings, kept parallel to warningType; addNum clears and refills it on each
     * successful load.
     */
    private List<String> warningNum = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_warning);
        initViews();
        initValues();
    }

    private void initViews() {
        spinnerStatus = (Spinner) findViewById(R.id.spinnerStatus);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        listView = (ListView) findViewById(R.id.listView);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        rlNoData = findViewById(R.id.rl_no_data);
        btnSearch.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        initTitle("报警统计");
        showRightText("全部解除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is cleared here; the dialog that sends the clear request is shown from
                // onVerifySucceed.
                verifyPermission("1265");
            }
        });
    }

    private void initValues() {
        initSpinner();
        // The first load uses the default filters: status "1" and empty dates.
        loadWarning(status,startTime,endTime);
    }

    private void initSpinner() {
        String[] items = {"未解除","已解除"};
        ArrayAdapter adapter = new ArrayAdapter(getContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(adapter);
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only records the choice; nothing reloads until the search button is pressed.
                // Position 0 maps to "1" and any other position maps to "0".
                if(i == 0){
                    status = "1";
                }else{
                    status = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the request form from the school id in the login preferences (empty string if absent)
     * plus the given filters, and hands it to the presenter. The reply arrives in
     * onLoadStatisticsSucceed or onLoadStatisticsFailed.
     */
    private void loadWarning(String status,String startTime,String endTime){
        PreferencesUtils preferencesUtils = new PreferencesUtils(
                getContext(), PreferencesUtils.SCHOOL_LOGININFO);
        Map<String,String> map = new HashMap<>();
        map.put("schoolId",preferencesUtils.getString("schoolId",""));
        map.put("status",status);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        mPresenter.onLoadWarningStatistics(map);
    }

    @Override
    public void onLoadStatisticsSucceed(WarningStatisticsBean bean) {
        List<WarningBean> list = new ArrayList<>();
        addNum(bean);
        rlNoData.setVisibility(View.GONE);
        // Pairs each type name with the count at the same index, giving one row per entry in
        // warningType. This relies on addNum having just added exactly one count per type.
        for (int i = 0; i < warningType.length; i++) {
            list.add(new WarningBean(warningType[i],warningNum.get(i)));
        }
        // The adapter is created once and reused; later loads only replace its data.
        if(mAdapter == null){
            mAdapter = new WarningAdapter(this,R.layout.item_warning_s);
        }
        mAdapter.setDatas(list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(CarWarningActivity.this, CarWarningListActivity.class);
                // Row position becomes a one-based type code: the first row sends "1", and the
                // fourth row, whose count comes from getCHAOSU, sends "4". The filter fields are
                // read when the row is tapped, so a spinner or date change made after the last
                // load is passed on too.
                intent.putExtra("type",i + 1 + "");
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("status",status);
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the bean's counts into warningNum in the same order as warningType. The case number
     * is the array index, so reordering either side without the other would put counts under the
     * wrong names.
     */
    private void addNum(WarningStatisticsBean bean){
        warningNum.clear();
        for (int i = 0; i < warningType.length; i++) {
            switch (i) {
                case 0:
                    warningNum.add(bean.getYDQJ());
                    break;
                case 1:
                    warningNum.add(bean.getJTSG());
                    break;
                case 2:
                    warningNum.add(bean.getCLGZ());
                    break;
                case 3:
                    warningNum.add(bean.getCHAOSU());
                    break;
                case 4:
                    warningNum.add(bean.getGNSSOPEN());
                    break;
                case 5:
                    warningNum.add(bean.getGNSSCUT());
                    break;
                case 6:
                    warningNum.add(bean.getPOWEROFF());
                    break;
                case 7:
                    warningNum.add(bean.getOVERSTOP());
                    break;
                case 8:
                    warningNum.add(bean.getOVERBOUND());
                    break;
                case 9:
                    warningNum.add(bean.getCOLLISION());
                    break;
                case 10:
                    warningNum.add(bean.getROLLOVER());
                    break;
                case 11:
                    warningNum.add(bean.getOPENDOOR());
                    break;
            }
        }
    }

    @Override
    public void onLoadStatisticsFailed(String msg) {
        MiaxisUtils.showToast(msg);
        // Shows the no-data view but leaves any earlier list contents and adapter as they were.
        rlNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDealSucceed() {
        // Reloads with the current filters so the counts reflect the clear.
        loadWarning(status,startTime,endTime);
        MiaxisUtils.showToast("解除报警成功");
    }

    @Override
    public void onDealFailed(String msg) {
        dismissProgress();
        MiaxisUtils.showToast(msg);
    }

    @Override
    public void onDateResult(String date) {
        // The date is stored both on screen and in the field that the next load and the row taps
        // send.
        if(isStartTime){
            tvStartTime.setText(date);
            startTime = date;
        }else{
            tvEndTime.setText(date);
            endTime = date;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvStartTime:
                isStartTime = true;
                // Both date fields share one picker, so only the isStartTime flag set first tells
                // onDateResult where the result goes.
                DatePickFragment.newInstance(getSupportFragmentManager()).setListener(this);
                break;
            case R.id.tvEndTime:
                isStartTime = false;
                DatePickFragment.newInstance(getSupportFragmentManager()).setListener(this);
                break;
            case R.id.btnSearch:
                loadWarning(status,startTime,endTime);
                break;
        }
    }


    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // On confirm, sends a clear request whose "sim" is empty and which carries the school id;
        // the second button's listener does nothing.
        new ShowWarningDialog(
                this, "是否全部解除?", "解除", "不解除",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String,String> map = new HashMap<>();
                        map.put("sim","");
                        map.put("schoolId",preferencesUtils.getString("schoolId",""));
                        mPresenter.onDealWarning(map);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        ).show();
    }

    private class WarningAdapter extends XzzBaseAdapter<WarningBean> {

        public WarningAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void getView(ViewHolder holder, int position) {
            WarningBean warningBean = getDatas().get(position);
            TextView tvWarningNum = (TextView) holder.get(R.id.warningNum);
            TextView tvWarningType = (TextView) holder.get(R.id.warningType);
            tvWarningType.setText(warningBean.getType());
            // Hides the badge for empty or "0" counts. Otherwise the text is parsed as a number
            // and capped for display, so "1500" shows as "999+" while "42" shows as "42".
            if(!TextUtils.isEmpty(warningBean.getNum()) && !"0".equals(warningBean.getNum())) {
                tvWarningNum.setVisibility(View.VISIBLE);
                int count = Integer.parseInt(warningBean.getNum());
                if (count > 999) {
                    tvWarningNum.setText("999+");
                } else {
                    tvWarningNum.setText(warningBean.getNum());
                }
            }else{
                tvWarningNum.setVisibility(View.GONE);
            }
        }
    }
}
