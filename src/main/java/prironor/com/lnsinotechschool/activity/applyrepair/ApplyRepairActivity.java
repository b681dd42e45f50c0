/*
 * Form screen for creating a device repair request or editing an existing one; the mode depends on
 * whether the intent carries a serializable "data" record. initViews sets the mode and today's
 * date, then initValues fills the level spinner and, when editing, copies the record's fields into
 * the form. On submit the required fields are checked in order and a parameter map is built. The
 * map goes to the presenter's onCommit or onModifyRepair, and the matching success callback posts
 * a DevRepairBean on RxBus and closes the screen. The date field is shared by the picker callback,
 * the edit-mode setup and both submit paths.
 */
package prironor.com.lnsinotechschool.activity.applyrepair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cm.rxbus.RxBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.devicerepair.DevRepairBean;
import prironor.com.lnsinotechschool.fragment.DatePickFragment;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.school.R;

public class ApplyRepairActivity extends MVPBaseActivity<ApplyRepairContract.View, ApplyRepairPresenter> implements ApplyRepairContract.View,
        View.OnClickListener, DatePickFragment.OnPickResultListener {

    private EditText
            repairModel,
            repairFactory,
            repairReason,
            repairTel,
            repairCarNum,
            repairRemark;
    private TextView title,mTvDate;
    private Spinner spinnerLevel;
    private Toolbar toolbar;
    private Button mBtnCommit;
    /**
     * Used as the spinner entries; the selected string is sent unchanged as "level".
     */
    private String[]
            mLevel = {"1", "2", "3"};
    private DevRepairBean mData;
    /**
     * Mirrors whether mData is non-null, and decides both the title and which presenter call a
     * submit makes.
     */
    private boolean isModify = false;//是否是修改报修单
    /**
     * Holds the date sent as "time": today's date at first, then replaced by an edited record's
     * date or by a picked date.
     */
    private String date = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_repair);
        // initViews must run first, because initValues reads isModify and mData, which it sets,
        // and writes into the views it looks up.
        initViews();
        initValues();
    }

    private void initViews() {
        title = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        repairModel = findViewById(R.id.repairModel);
        repairFactory = findViewById(R.id.repairFactory);
        repairReason = findViewById(R.id.repairReason);
        repairTel = findViewById(R.id.repairTel);
        repairCarNum = findViewById(R.id.repairCarNum);
        repairRemark = findViewById(R.id.repairRemark);
        spinnerLevel = findViewById(R.id.spinnerLevel);
        mBtnCommit = findViewById(R.id.btnCommit);
        mTvDate =findViewById(R.id.tv_date);

        // Only the commit button uses this activity as its click listener, so onClick handles
        // nothing but submission.
        mBtnCommit.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //是否是修改报修
        mData = (DevRepairBean) getIntent().getSerializableExtra("data");
        if (mData == null) {
            title.setText("申请报修");
            isModify = false;
        } else {
            title.setText("修改报修");
            isModify = true;
        }

        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date comes back through onDateResult, which this activity implements.
                DatePickFragment.newInstance(getSupportFragmentManager());
            }
        });

        // The date starts as today; in edit mode initValues puts back the stored record's date.
        date = DateUtils.getyyyyMMDD();
        mTvDate.setText(date);
    }

    private void initValues() {
        // 用标准布局id + value数组，创建适配器，填充到下拉列表里
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, mLevel);
        // 设置下拉框的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 下拉框绑定适配器
        spinnerLevel.setAdapter(adapter);


        //如果是修改报修,填写修改好的内容
        if (isModify) {
            repairRemark.setText(mData.getAR_REMARK());
            repairModel.setText(mData.getAR_MODEL());
            repairTel.setText(mData.getAR_TELPHONE());
            repairCarNum.setText(mData.getAR_CARNUM());
            repairReason.setText(mData.getAR_REASON());
            repairFactory.setText(mData.getAR_FACTORY());
            // indexOf gives -1 when the stored level is not in mLevel, and Math.max turns that
            // into 0. Example: a stored level of "2" selects index 1, while an unknown value such
            // as "7" falls back to the first entry, "1".
            spinnerLevel.setSelection(Math.max(0, Arrays.asList(mLevel).indexOf(mData.getAR_LEVEL())));
            date = mData.getAR_CRDATE();
            mTvDate.setText(date);
        }

    }

    @Override
    public void onDateResult(String s) {
        date = s;
        mTvDate.setText(s);
    }

    @Override
    public void onClick(View v) {

        // The coach id from the launching intent is read on every submit and put into both maps as
        // it was received.
        String coachOutId = getIntent().getStringExtra("coachOutId");

        String model = repairModel.getText().toString().trim();
        String factory = repairFactory.getText().toString().trim();
        String reason = repairReason.getText().toString().trim();
        String telphone = repairTel.getText().toString().trim();
        String carNum = repairCarNum.getText().toString().trim();
        String remark = repairRemark.getText().toString().trim();
        String level = spinnerLevel.getSelectedItem().toString();
        // Checks run in field order and stop at the first empty field, which gets the error;
        // remark may be empty, and the spinner always has a selection.
        if (TextUtils.isEmpty(model)) {
            UITool.showEditError(repairModel, "请输入终端型号");
        } else if (TextUtils.isEmpty(factory)) {
            UITool.showEditError(repairFactory, "请输入设备厂商");
        } else if (TextUtils.isEmpty(reason)) {
            UITool.showEditError(repairReason, "故障描述");
        } else if (TextUtils.isEmpty(telphone)) {
            UITool.showEditError(repairTel, "请输入联系电话");
        } else if (TextUtils.isEmpty(carNum)) {
            UITool.showEditError(repairCarNum, "请输入车牌号");
        } else {
            if (isModify) {

                Map<String, String> modifyMaps = new HashMap<>();
                // Edit mode adds the record's id so the request names the repair to update; the
                // other keys match the create map.
                modifyMaps.put("id", String.valueOf(mData.getAR_ID()));
                modifyMaps.put("model", model);
                modifyMaps.put("factory", factory);
                modifyMaps.put("reason", reason);
                modifyMaps.put("telphone", telphone);
                modifyMaps.put("time", date);
                modifyMaps.put("carnum", carNum);
                modifyMaps.put("remark", remark);
                modifyMaps.put("coachOutId", coachOutId);
                modifyMaps.put("level", level);


                mPresenter.onModifyRepair(modifyMaps);

            } else {

                Map<String, String> maps = new HashMap<>();
                maps.put("model", model);
                maps.put("factory", factory);
                maps.put("reason", reason);
                maps.put("telphone", telphone);
                maps.put("time", date);
                maps.put("carnum", carNum);
                maps.put("remark", remark);
                maps.put("coachOutId", coachOutId);
                maps.put("level", level);

                mPresenter.onCommit(maps);
            }
        }
    }

    @Override
    public void onCommitSucceed() {
        MiaxisUtils.showToast("申请成功");
        // A new, empty DevRepairBean is posted as the event for RxBus subscribers before the
        // screen closes.
        RxBus.getDefault().post(new DevRepairBean());
        finish();
    }

    @Override
    public void onCommitFailed(String msg) {
        // Failure messages are shown as a toast and the form stays open, so the user can submit
        // again.
        MiaxisUtils.showToast(msg);
    }

    @Override
    public void onModifySucceed() {
        MiaxisUtils.showToast("修改报修信息成功");
        // Posts the same record object that opened the screen; the edited values were sent in the
        // request but not copied into this object.
        RxBus.getDefault().post(mData);
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        MiaxisUtils.showToast(msg);
    }
}
