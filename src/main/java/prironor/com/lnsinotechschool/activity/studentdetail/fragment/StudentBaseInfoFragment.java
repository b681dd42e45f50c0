/*
 * Fills a read-only form of text views with one student's fields. newInstance puts the bean in the
 * arguments under "studentInfo", and onCreate reads it back. onCreateView inflates the layout,
 * binds the views and then writes the values, in that order, because initValues writes to the
 * fields that initViews assigns. Plain text fields are copied as they are. Coded fields for sex,
 * licence business type and ID card type are turned into labels.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.school.R;

/**
 * 学员详情——基本信息
 */
public class StudentBaseInfoFragment extends Fragment {

    private StudentBean mStudentBean;

    /**
     * Passing the bean through the arguments bundle rather than a field lets the system restore it
     * when it recreates the fragment with the no-argument constructor.
     */
    public static StudentBaseInfoFragment newInstance(StudentBean studentBean) {
        StudentBaseInfoFragment fragment = new StudentBaseInfoFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putSerializable("studentInfo", studentBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_student_base_layout, container, false);
        // initViews must run before initValues, or every TextView field is still null when the
        // values are written.
        initViews(view);
        initValues();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments mStudentBean stays null, and initValues uses it without a check.
            // The fragment therefore has to be created through newInstance with a non-null bean.
            mStudentBean = (StudentBean) getArguments().getSerializable("studentInfo");
        }
    }

    /**
     * These fields are assigned only in initViews, so they are valid only after onCreateView has
     * inflated the layout.
     */
    private TextView mTvStudentInSchool, mTvIdCardType, mTvIdCard, mTvName, mTvSex, mTvPhone, mTvStudentSource, mTvCitizenship, mTvGetType, mTvTrainCarType, mTvOldDriverType, mTvDriverNum,
            mTvGetDriverLicDate, mTvInSchoolDate, mTvAddress, mTvCountryNum, mTvRegisterTime;

    private void initViews(View view) {
        mTvStudentInSchool = view.findViewById(R.id.tv_student_in_school);
        mTvIdCardType = view.findViewById(R.id.tv_id_card_type);
        mTvIdCard = view.findViewById(R.id.tv_id_card);
        mTvName = view.findViewById(R.id.tv_name);
        mTvSex = view.findViewById(R.id.tv_sex);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvStudentSource = view.findViewById(R.id.tv_student_source);
        mTvCitizenship = view.findViewById(R.id.tv_citizenship);
        mTvGetType = view.findViewById(R.id.tv_get_type);
        mTvTrainCarType = view.findViewById(R.id.tv_train_car_type);
        mTvOldDriverType = view.findViewById(R.id.tv_old_driver_type);
        mTvDriverNum = view.findViewById(R.id.tv_driver_num);
        mTvGetDriverLicDate = view.findViewById(R.id.tv_get_driver_lic_date);
        mTvInSchoolDate = view.findViewById(R.id.tv_in_school_date);
        mTvAddress = view.findViewById(R.id.tv_address);
        mTvCountryNum = view.findViewById(R.id.tv_country_num);
        mTvRegisterTime = view.findViewById(R.id.tv_register_time);
    }

    /**
     * A null or empty text field leaves the layout's own text in place.
     */
    private void initValues() {
        if (!TextUtils.isEmpty(mStudentBean.getJXMC())) mTvStudentInSchool.setText(mStudentBean.getJXMC());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_SOURCE())) mTvStudentSource.setText(mStudentBean.getTSO_SOURCE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_RECORD_DATE())) mTvRegisterTime.setText(mStudentBean.getTSO_RECORD_DATE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_ADDRESS())) mTvAddress.setText(mStudentBean.getTSO_ADDRESS());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_NATIONALITY())) mTvCitizenship.setText(mStudentBean.getTSO_NATIONALITY());
        if (!TextUtils.isEmpty(mStudentBean.getINSCODE())) mTvCountryNum.setText(mStudentBean.getINSCODE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_DRILICNUM())) mTvDriverNum.setText(mStudentBean.getTSO_DRILICNUM());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_FSTDRILICDATE())) mTvGetDriverLicDate.setText(mStudentBean.getTSO_FSTDRILICDATE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_IDCARD())) mTvIdCard.setText(mStudentBean.getTSO_IDCARD());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_APPLYDATE())) mTvInSchoolDate.setText(mStudentBean.getTSO_APPLYDATE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_NAME())) mTvName.setText(mStudentBean.getTSO_NAME());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_PERDRITYPE())) mTvOldDriverType.setText(mStudentBean.getTSO_PERDRITYPE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_PHONE())) mTvPhone.setText(mStudentBean.getTSO_PHONE());
        if (!TextUtils.isEmpty(mStudentBean.getTSO_TRAINTYPE())) mTvTrainCarType.setText(mStudentBean.getTSO_TRAINTYPE());
        // Unlike the text fields above, the three coded fields always overwrite the layout text.
        // For sex, only the exact string "1" gives the male label. Any other value, including "0",
        // "2", an empty string or null (TextUtils.equals treats null as unequal), gives the female
        // label.
        if (TextUtils.equals("1", mStudentBean.getTSO_SEX())) mTvSex.setText("男");
        else mTvSex.setText("女");
        // The business type maps "0" to the first-licence label and "1" to the added-licence
        // label. Anything else, such as "2" or null, falls through to the "other" label.
        if (TextUtils.equals("0", mStudentBean.getTSO_BUSITYPE())) mTvGetType.setText("初领");
        else if (TextUtils.equals("1", mStudentBean.getTSO_BUSITYPE())) mTvGetType.setText("增领");
        else mTvGetType.setText("其它");
        // The card type maps "1", "2" and "3" to ID card, passport and military officer card. Any
        // other code, including null, shows the "other" label.
        if (TextUtils.equals("1", mStudentBean.getTSO_CARDTYPE())) mTvIdCardType.setText("身份证");
        else if (TextUtils.equals("2", mStudentBean.getTSO_CARDTYPE())) mTvIdCardType.setText("护照");
        else if (TextUtils.equals("3", mStudentBean.getTSO_CARDTYPE())) mTvIdCardType.setText("军官证");
        else mTvIdCardType.setText("其它");


    }
}
