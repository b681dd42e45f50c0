/*
 * Screen for adding a classroom. It shows who the room belongs to, built from stored login values,
 * and takes a name, capacity, address, area, type and a start and end time. Start and end are
 * picked in a time dialog, which keeps both the shown HH:mm text and the full timestamp. Pressing
 * add validates the fields in order and builds a request map for the presenter. The presenter
 * answers later through onAddSucceed, which returns RESULT_OK and closes the screen, or through
 * onAddFailed.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.school.R;

/**
 * 增设理论教室界面
 */
public class AddSchoolRoomActivity extends MVPBaseActivity<AddContract.View, AddPresenter> implements AddContract.View,
        View.OnClickListener {
    private TextView tvTitle, schoolRoomBelong, schoolRoomStartTime, schoolRoomEndTime;
    private Toolbar mToolbar;
    private EditText schoolRoomName, schoolRoomOneNum, schoolRoomAddress, schoolRoomArea;
    private Spinner schoolRoomType;
    private Button btnAdd;
    /**
     * The order sets the type codes: index plus one is sent, so "通用" at index 2 becomes "3".
     */
    private String[] mTypes = {"理论教室", "模拟训练教学室", "通用", "教具教室"};
    /**
     * Starts at "1" to match the spinner's first entry, so it is correct even before any selection
     * callback.
     */
    private String type = "1"; //1-理论教室 2-模拟训练教学室 3-通用 4-教具教室

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_school_room);
        // initViews must run first, because initValues uses the spinner and the belong label it
        // looks up.
        initViews();
        initValues();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_toolbar);
        mToolbar = findViewById(R.id.toolbar);
        schoolRoomBelong = findViewById(R.id.schoolRoomBelong);
        schoolRoomName = findViewById(R.id.schoolRoomName);
        schoolRoomOneNum = findViewById(R.id.schoolRoomOneNum);
        schoolRoomAddress = findViewById(R.id.schoolRoomAddress);
        schoolRoomStartTime = findViewById(R.id.schoolRoomStartTime);
        schoolRoomEndTime = findViewById(R.id.schoolRoomEndTime);
        schoolRoomType = findViewById(R.id.schoolRoomType);
        schoolRoomArea = findViewById(R.id.schoolRoomArea);
        btnAdd = findViewById(R.id.btnAdd);

        tvTitle.setText("增加理论教室");
        // Back navigation finishes without setting a result, unlike a successful add.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button and both time labels share this activity as listener, and onClick tells them
        // apart by view id.
        btnAdd.setOnClickListener(this);
        schoolRoomStartTime.setOnClickListener(this);
        schoolRoomEndTime.setOnClickListener(this);
    }

    private void initValues() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        schoolRoomType.setAdapter(adapter);
        //选中Spinner条目的监听器
        schoolRoomType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the zero-based position into the one-based code, e.g. position 1 gives
                // "2".
                type = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        PreferencesUtils preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        // The three stored values are joined with no separator, and "" is passed as the default
        // for each key.
        String belongTo = preferencesUtils.getString("dqmc","")
                + preferencesUtils.getString("qxmc","")
                + preferencesUtils.getString("name","");
        schoolRoomBelong.setText(belongTo);
    }

    /**
     * Checks name, capacity, address and area in that order and stops at the first empty one,
     * marking that field. It then checks the times, and only then sends the request.
     */
    private void addSchoolRoom() {
        PreferencesUtils preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        String name = schoolRoomName.getText().toString().trim();
        String stuNum = schoolRoomOneNum.getText().toString().trim();
        String address = schoolRoomAddress.getText().toString().trim();
        String maxArea = schoolRoomArea.getText().toString().trim();
        String startTime = schoolRoomStartTime.getText().toString().trim();
        String endTime = schoolRoomEndTime.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            UITool.showEditError(schoolRoomName, "请填写教室名称");
            return;
        }
        if (TextUtils.isEmpty(stuNum)) {
            UITool.showEditError(schoolRoomOneNum, "请输入最大人数");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            UITool.showEditError(schoolRoomAddress, "请输入地址");
            return;
        }
        if (TextUtils.isEmpty(maxArea)) {
            UITool.showEditError(schoolRoomArea, "请输入最大面积");
            return;
        }
        // A zero start means no start was picked. If no end was picked, mEndTime stays 0, so start
        // >= end also rejects it. Full timestamps are compared, so a start of 10:00 and an end of
        // 09:00 on the same day are rejected.
        if (mStartTime == 0L || mStartTime >= mEndTime) {
            MiaxisUtils.showToast("开始时间应小余结束时间");
            return;
        }

        // startDate and endDate carry the HH:mm label text, not the millisecond timestamps used in
        // the check above.
        Map<String, String> aMap = new HashMap<>();
        aMap.put("userId", preferencesUtils.getString("id",""));
        aMap.put("trName", name);
        aMap.put("schoolId", preferencesUtils.getString("schoolId",""));
        aMap.put("trAddress", address);
        aMap.put("trStuNum", stuNum);
        aMap.put("area", maxArea);
        aMap.put("startDate", startTime);
        aMap.put("endDate", endTime);
        aMap.put("trType", type);
        // The result arrives later through onAddSucceed or onAddFailed.
        mPresenter.onAddSchoolRoom(aMap);
    }

    @Override
    public void onAddSucceed() {
        MiaxisUtils.showToast("增加成功");
        // RESULT_OK tells the calling screen that a room was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddFailed(String err) {
        MiaxisUtils.showToast("增加失败");
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()) {
            case R.id.btnAdd:
                addSchoolRoom();
                break;
            case R.id.schoolRoomStartTime:
                showDatePickDialog(0);
                break;
            case R.id.schoolRoomEndTime:
                showDatePickDialog(1);
                break;
        }
    }

    /**
     * Milliseconds of the picked moments, where 0 means not yet picked. They are set by the dialog
     * callback and read by addSchoolRoom.
     */
    private long mStartTime = 0L;
    private long mEndTime = 0L;

    /**
     * The parameter type shadows the room-type field. Inside onSure it means 0 for the start label
     * and anything else for the end label.
     */
    private void showDatePickDialog(final int type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The label shows only hours and minutes, while the full timestamp is kept in
                // mStartTime or mEndTime.
                String time = DateUtils.convertTime(date.getTime(), "HH:mm");
                if (type == 0) {
                    mStartTime = date.getTime();
                    schoolRoomStartTime.setText(time);
                } else {
                    mEndTime = date.getTime();
                    schoolRoomEndTime.setText(time);
                }
            }
        });
        dialog.show();
    }

}
