/*
 * Shows one repair request's details, taken from a serialized bean in the launching intent, and
 * offers cancel and edit unless the request's status is 1 or 2. Cancel sends the request's id to
 * the presenter, which calls the server and reports back through onCancelRepairSucceed or
 * onCancelRepairFailed. On success the screen posts an event on the bus and closes. Edit hands the
 * same bean to the repair application screen and closes this one.
 */
package prironor.com.lnsinotechschool.activity.repairdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cm.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.applyrepair.ApplyRepairActivity;
import prironor.com.lnsinotechschool.activity.devicerepair.DevRepairBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class RepairDetailActivity extends MVPBaseActivity<RepairDetailContract.View, RepairDetailPresenter>
        implements RepairDetailContract.View {
    private Toolbar toolbar;
    private TextView tv_toolbar;
    private TextView carNum,detailFactory,detailCoachOutId,detailSchoolId,detailTel,
    detailReason,detailRemark,detailModel,detailSerNum,detailCrTime,detailDealTime,detailLevel;
    private Button btnCancel,btnModify;
    private DevRepairBean mData;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        initViews();
        // initValues must run after initViews, because it fills and wires the view fields that
        // initViews looks up, and those fields are still null before that.
        initValues();
    }

    private void initViews(){
        tv_toolbar = (TextView)findViewById(R.id.tv_toolbar);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        carNum = (TextView)findViewById(R.id.carNum);
        detailFactory = (TextView)findViewById(R.id.detailFactory);
        detailCoachOutId = (TextView)findViewById(R.id.detailCoachOutId);
        detailSchoolId = (TextView)findViewById(R.id.detailSchoolId);
        detailReason = (TextView)findViewById(R.id.detailReason);
        detailRemark = (TextView)findViewById(R.id.detailRemark);
        detailModel = (TextView)findViewById(R.id.detailModel);
        detailSerNum = (TextView)findViewById(R.id.detailSerNum);
        detailTel = (TextView)findViewById(R.id.detailTel);
        detailLevel = (TextView)findViewById(R.id.detailLevel);
        detailCrTime = (TextView)findViewById(R.id.detailCrTime);
        detailDealTime = (TextView)findViewById(R.id.detailDealTime);
        btnCancel = (Button)findViewById(R.id.btnCancel);
        btnModify = (Button)findViewById(R.id.btnModify);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_toolbar.setText("报修详情");
    }

    private void initValues(){
        // The caller must put a DevRepairBean under the key data. Without it mData is null, and
        // the first setText below throws.
        mData = (DevRepairBean) getIntent().getSerializableExtra("data");
        detailCoachOutId.setText(mData.getAR_COACH_OUTID());
        detailCrTime.setText(mData.getAR_CRDATE());
        detailDealTime.setText(mData.getAR_TIME());
        detailFactory.setText(mData.getAR_FACTORY());
        detailLevel.setText(mData.getAR_LEVEL());
        detailModel.setText(mData.getAR_MODEL());
        detailReason.setText(mData.getAR_REASON());
        detailRemark.setText(mData.getAR_REMARK());
        detailSerNum.setText(mData.getAR_SERIAL_NUMBER());
        detailSchoolId.setText(mData.getAR_SCHOOL_ID());
        carNum.setText(mData.getAR_CARNUM());
        detailTel.setText(mData.getAR_TELPHONE());

        // A status of 1 or 2 hides both buttons, so such a request can be neither cancelled nor
        // edited here. Any other status, null included, keeps both buttons shown.
        if(TextUtils.equals("1",mData.getAR_STATUS())||TextUtils.equals("2",mData.getAR_STATUS())){
            btnCancel.setVisibility(View.GONE);
            btnModify.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelRepair();
            }
        });

        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen gets the whole bean, plus the coach out id as its own extra.
                // finish removes this screen from the back stack, so going back from the edit
                // screen does not return here.
                Intent intent = new Intent(RepairDetailActivity.this,ApplyRepairActivity.class);
                intent.putExtra("data",mData);
                intent.putExtra("coachOutId",mData.getAR_COACH_OUTID());
                startActivity(intent);
                finish();
            }
        });
    }

    private void onCancelRepair(){
        Map<String,String> map = new HashMap<>();
        // String.valueOf turns the id into form text, so an id of 42 is sent as "42".
        map.put("id",String.valueOf(mData.getAR_ID()));
        mPresenter.onCancelRepair(map);
    }

    @Override
    public void onCancelRepairSucceed() {
        MiaxisUtils.showToast("取消报修成功");
        //发送修改数据
        RxBus.getDefault().post(new DevRepairBean());
        finish();
    }

    @Override
    public void onCancelRepairFailed(String msg) {
        // The screen stays open with its buttons, so the user can try the cancel again.
        MiaxisUtils.showToast(msg);
    }
}
