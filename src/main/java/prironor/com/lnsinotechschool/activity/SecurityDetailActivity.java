/*
 * Read-only detail screen for one safety officer. It takes a serialized SecurityBean from the
 * launching Intent and copies its fields into text views. Registration, employment and sex are
 * shown as derived labels rather than raw codes. initView binds every view first and then calls
 * initValue, which needs all of them bound.
 */
package prironor.com.lnsinotechschool.activity;

import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.SecurityBean;
import prironor.com.school.R;

public class SecurityDetailActivity extends BaseActivity{

    private SecurityBean mSecurityBean;
    private TextView mTvSchoolNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_detail_layout;
    }

    @Override
    public void initView() {
        // Toolbar title reads "safety officer details"; the second argument is passed as null.
        initToolbar("安全员详情",null);
        mTvSchoolNum = (TextView) findViewById(R.id.tv_school_num);
        mTvTeachCountryNum = (TextView) findViewById(R.id.tv_security_country_num);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvIdCard = (TextView) findViewById(R.id.tv_id_card);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvDriverNum = (TextView) findViewById(R.id.tv_driver_num);
        mTvGetDriverDate = (TextView) findViewById(R.id.tv_get_driver_date);
        mTvCareerQNum = (TextView) findViewById(R.id.tv_career_q_num);
        mTvCareerQLevel = (TextView) findViewById(R.id.tv_career_q_level);
        mTvDriverCarType = (TextView) findViewById(R.id.tv_driver_car_type);
        mTvTeachCarType = (TextView) findViewById(R.id.tv_teach_car_type);
        mTvCareerStatus = (TextView) findViewById(R.id.tv_career_status);
        mTvCareerDate = (TextView) findViewById(R.id.tv_career_date);
        mTvLeaveDate = (TextView) findViewById(R.id.tv_leave_date);
        mTvRegisterStatus = (TextView) findViewById(R.id.tv_register_status);
        mTvRegisterTime = (TextView) findViewById(R.id.tv_register_time);
        // Must stay after every findViewById above, since initValue writes to all these views.
        initValue();
    }
    /**
     * Declared after initView; Java field order does not affect use inside methods.
     */
    private TextView mTvTeachCountryNum;
    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvIdCard;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private TextView mTvDriverNum;
    private TextView mTvGetDriverDate;
    private TextView mTvCareerQNum;
    private TextView mTvCareerQLevel;
    private TextView mTvDriverCarType;
    private TextView mTvTeachCarType;
    private TextView mTvCareerStatus;
    private TextView mTvCareerDate;
    private TextView mTvLeaveDate;
    private TextView mTvRegisterStatus;
    private TextView mTvRegisterTime;

    private void initValue(){
        // Precondition: the launcher puts a SecurityBean under the key "securityInfo", because
        // every line below dereferences it.
        mSecurityBean = (SecurityBean) getIntent().getSerializableExtra("securityInfo");
        mTvAddress.setText(mSecurityBean.getSI_ADDRESS());
        mTvName.setText(mSecurityBean.getSI_NAME());
        mTvIdCard.setText(mSecurityBean.getSI_IDCARD());
        mTvTeachCountryNum.setText(mSecurityBean.getSI_SECUNUM());
        mTvGetDriverDate.setText(mSecurityBean.getSI_FSTDRILICDATE());
        mTvPhone.setText(mSecurityBean.getSI_MOBILE());
        mTvRegisterTime.setText(mSecurityBean.getSI_RECORD_DATE());
        mTvSchoolNum.setText(mSecurityBean.getSI_SCHOOL_ID());
        mTvDriverCarType.setText(mSecurityBean.getSI_DRIPERMITTED());
        mTvTeachCarType.setText(mSecurityBean.getSI_TEACHPERMITTED());
        mTvDriverNum.setText(mSecurityBean.getSI_DRILICENCE());
        mTvCareerDate.setText(mSecurityBean.getSI_HIREDATE());
        mTvLeaveDate.setText(mSecurityBean.getSI_LEAVEDATE());
        // Registration status is derived from the record date, not from a separate flag: a null or
        // empty date shows "not filed" (未备案), and any other value shows "filed" (已备案).
        if(TextUtils.isEmpty(mSecurityBean.getSI_RECORD_DATE())){
            mTvRegisterStatus.setText("未备案");
        }else {
            mTvRegisterStatus.setText("已备案");
        }
        // Only the exact string "0" means employed (在职). Any other value, including null, shows
        // "left" (离职).
        if(TextUtils.equals("0",mSecurityBean.getSI_EMPLOYSTATUS())){
            mTvCareerStatus.setText("在职");
        }else {
            mTvCareerStatus.setText("离职");
        }
        // Only "1" maps to male (男). Every other value, including null or empty, shows female (女).
        if(TextUtils.equals("1",mSecurityBean.getSI_SEX())){
            mTvSex.setText("男");
        }else {
            mTvSex.setText("女");
        }
    }


    @Override
    public void initPresenter() {

    }
}
