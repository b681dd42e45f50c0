/*
 * Shows one theory room's details from a SchoolRoomBean passed in the launching intent under
 * "info", and opens the room position screen for that room. initView binds the views through init,
 * then copies each bean field into its TextView, turning an empty value into an empty string. The
 * position button first runs verifyPermission with a fixed code. Only the onVerifySucceed callback
 * starts SchoolRoomPositionActivity, passing the id kept from the bean.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.lnsinotechschool.activity.schoolroomposition.SchoolRoomPositionActivity;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

public class SchoolRoomDetailActivity extends BaseActivity<CommonPresenter, CommonModel>
{
    private SchoolRoomBean mSchoolRoom;
    private TextView studentInSchoolTv;//所属教学名称
    private TextView schoolRoomNameTv;//理论教室名称
    private TextView maxNumberTv;//最大极限人数
    private TextView schoolRoomAddressTv;//理论教室地址
    private TextView startTimeTv;//授课时间(开始)
    private TextView endTimeTv;//授课时间(结束)
    private TextView schoolRoomTypeTv;//类型
    private TextView schoolRoomAreaTv;//教室面积
    private Button btnPosition;
    /**
     * Room id copied from the bean in initView and forwarded by onVerifySucceed as the "id" extra;
     * it stays null when the intent carries no "info" extra.
     */
    private String id;


    @Override   
    public int getLayoutId()
    {
        return R.layout.activity_school_room_detail_layout;
    }

    /**
     * No presenter is set up, because the screen only renders data already in the intent and sends
     * no request of its own.
     */
    @Override   
    public void initPresenter()
    {
    }

    @Override   
    public void initView()
    {
        initToolbar("理论教室详情", null);
        // Views must be bound before the bean's values are written into them, or the setText calls
        // below would hit null fields.
        init();
        if (getIntent().getSerializableExtra("info") != null)
        {
            mSchoolRoom = (SchoolRoomBean) getIntent().getSerializableExtra("info");
            id = mSchoolRoom.getTR_ID();
            studentInSchoolTv.setText(TextUtils.isEmpty(mSchoolRoom.getJXMC()) ? "" : mSchoolRoom.getJXMC());
            schoolRoomNameTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_NAME()) ? "" : mSchoolRoom.getTR_NAME());
            maxNumberTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_STUNUM()) ? "" : mSchoolRoom.getTR_STUNUM());
            schoolRoomAddressTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_ADDRESS()) ? "" : mSchoolRoom.getTR_ADDRESS());
            startTimeTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_STARTTIME()) ? "" : mSchoolRoom.getTR_STARTTIME());
            endTimeTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_ENDTIME()) ? "" : mSchoolRoom.getTR_ENDTIME());
            // The type code is compared as a string, so "1" through "4" each pick a label; any
            // other code, or null, leaves schoolRoomTypeTv unchanged.
            if ("1".equals(mSchoolRoom.getTR_TYPE()))
            {
                schoolRoomTypeTv.setText("理论教室");
            } else if ("2".equals(mSchoolRoom.getTR_TYPE()))
            {
                schoolRoomTypeTv.setText("模拟训练教学室");
            } else if ("3".equals(mSchoolRoom.getTR_TYPE()))
            {
                schoolRoomTypeTv.setText("通用");
            } else if ("4".equals(mSchoolRoom.getTR_TYPE()))
            {
                schoolRoomTypeTv.setText("教具教室");
            }
            schoolRoomAreaTv.setText(TextUtils.isEmpty(mSchoolRoom.getTR_AREA()) ? "" : mSchoolRoom.getTR_AREA());
        }
    }

    private void init()
    {
        studentInSchoolTv = (TextView) findViewById(R.id.studentInSchoolTv);
        schoolRoomNameTv = (TextView) findViewById(R.id.schoolRoomNameTv);
        maxNumberTv = (TextView) findViewById(R.id.maxNumberTv);
        schoolRoomAddressTv = (TextView) findViewById(R.id.schoolRoomAddressTv);
        startTimeTv = (TextView) findViewById(R.id.startTimeTv);
        endTimeTv = (TextView) findViewById(R.id.endTimeTv);
        schoolRoomTypeTv = (TextView) findViewById(R.id.schoolRoomTypeTv);
        schoolRoomAreaTv = (TextView) findViewById(R.id.schoolRoomAreaTv);
        btnPosition = (Button) findViewById(R.id.btnPosition);
        // A click does not navigate directly; navigation waits for the permission check to succeed
        // and reach onVerifySucceed.
        btnPosition.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //校验权限
                verifyPermission("1246");
            }
        });
    }

    @Override   
    protected void onVerifySucceed()
    {
        // The base implementation runs first, then the position screen is launched with the room
        // id saved in initView.
        super.onVerifySucceed();
        Intent intent = new Intent(SchoolRoomDetailActivity.this, SchoolRoomPositionActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
