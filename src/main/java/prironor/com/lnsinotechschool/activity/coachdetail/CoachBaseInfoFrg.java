/*
 * Shows one coach's stored profile as read-only text and offers two upload triggers. newInstance
 * puts the CoachBean into the fragment arguments, onCreate reads it back, and onCreateView finds
 * the widgets and then fills them, so the bean is already present when values are written. Taps on
 * the avatar image and on the upload button go to a listener supplied by the host. The host can
 * push a new avatar back through showImg.
 */
package prironor.com.lnsinotechschool.activity.coachdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class CoachBaseInfoFrg extends Fragment {

    /**
     * One label per profile field. Each is looked up once in initViews and written only in
     * initValues.
     */
    private TextView mTvSchoolNum, mTvTeachCountryNum, mTvName, mTvSex, mTvIdCard, mTvPhone,
            mTvAddress, mTvDriverNum, mTvGetDriverDate, mTvCareerQNum, mTvCareerQLevel,
            mTvDriverCarType, mTvTeachCarType, mTvCareerStatus, mTvCareerDate,
            mTvLeaveDate, mTvRegisterStatus, mTvRegisterTime, mTvLockStatus, mTvLockTime;

    /**
     * Set from the arguments in onCreate. initValues reads it without a null check, so the
     * fragment must be created through newInstance with a non-null bean.
     */
    private CoachBean mCoachBean;
    private ImageView uploadAvaIv;
    private Button uploadPicBt;
    /**
     * Optional; until setUploadListener is called, both click handlers do nothing.
     */
    private uploadCoachPicListener listener;

    public static CoachBaseInfoFrg newInstance(CoachBean coachBean) {
        CoachBaseInfoFrg fragment = new CoachBaseInfoFrg();
        Bundle bundle = new Bundle();
        // The key "coachInfo" must match the one read in onCreate. Fragment arguments survive
        // re-creation, so the bean is restored the same way after a configuration change.
        bundle.putSerializable("coachInfo", coachBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Can be called before or after the view exists, because the click handlers read the field
     * only at tap time.
     */
    public void setUploadListener(uploadCoachPicListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_coach_base_layout, null);
        initViews(rootView);// 初始化控件
        // Must follow initViews, since every write in initValues goes to a label that initViews
        // looked up.
        initValues();// 设置初始化数据
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCoachBean = (CoachBean) getArguments().getSerializable("coachInfo");
        }
    }

    private void initViews(View view) {
        mTvSchoolNum = (TextView) view.findViewById(R.id.tv_school_num);
        mTvTeachCountryNum = (TextView) view.findViewById(R.id.tv_teach_country_num);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvSex = (TextView) view.findViewById(R.id.tv_sex);
        mTvIdCard = (TextView) view.findViewById(R.id.tv_id_card);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mTvDriverNum = (TextView) view.findViewById(R.id.tv_driver_num);
        mTvGetDriverDate = (TextView) view.findViewById(R.id.tv_get_driver_date);
        mTvCareerQNum = (TextView) view.findViewById(R.id.tv_career_q_num);
        mTvCareerQLevel = (TextView) view.findViewById(R.id.tv_career_q_level);
        mTvDriverCarType = (TextView) view.findViewById(R.id.tv_driver_car_type);
        mTvTeachCarType = (TextView) view.findViewById(R.id.tv_teach_car_type);
        mTvCareerStatus = (TextView) view.findViewById(R.id.tv_career_status);
        mTvCareerDate = (TextView) view.findViewById(R.id.tv_career_date);
        mTvLeaveDate = (TextView) view.findViewById(R.id.tv_leave_date);
        mTvRegisterStatus = (TextView) view.findViewById(R.id.tv_register_status);
        mTvRegisterTime = (TextView) view.findViewById(R.id.tv_register_time);
        mTvLockStatus = (TextView) view.findViewById(R.id.tv_lock_status);
        mTvLockTime = (TextView) view.findViewById(R.id.tv_lock_time);
        uploadAvaIv = (ImageView) view.findViewById(R.id.uploadAvaIv);
        uploadPicBt = (Button) view.findViewById(R.id.uploadPicBt);
        // An avatar tap goes to uploadCoachAva and a button tap to uploadCoachContract. With a
        // null listener the tap is dropped.
        uploadAvaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.uploadCoachAva();
                }
            }
        });
        uploadPicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.uploadCoachContract();
                }
            }
        });
    }

    /**
     * Public so the host can refresh the avatar after an upload. It draws into uploadAvaIv, so it
     * works only after onCreateView has run initViews.
     */
    public void showImg(String imgPath) {
        GlideUtils.showHeadImage(getContext(), imgPath, uploadAvaIv);
    }

    private void initValues() {

        // Each plain text field below is written only when it is non-empty, so a null or empty
        // value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mCoachBean.getTCI_PHOTO_PATH())) {
            showImg(mCoachBean.getTCI_PHOTO_PATH());
        }

        // 地址
        if (!TextUtils.isEmpty(mCoachBean.getTCI_ADDRESS())) {
            mTvAddress.setText(mCoachBean.getTCI_ADDRESS());
        }

        // 姓名
        if (!TextUtils.isEmpty(mCoachBean.getTCI_NAME())) {
            mTvName.setText(mCoachBean.getTCI_NAME());
        }

        // 身份证号码
        if (!TextUtils.isEmpty(mCoachBean.getTCI_IDCARD())) {
            mTvIdCard.setText(mCoachBean.getTCI_IDCARD());
        }

        // 教练编号
        if (!TextUtils.isEmpty(mCoachBean.getTCI_COACHNUM())) {
            mTvTeachCountryNum.setText(mCoachBean.getTCI_COACHNUM());
        }

        // 首次领证日期
        if (!TextUtils.isEmpty(mCoachBean.getTCI_FSTDRILICDATE())) {
            mTvGetDriverDate.setText(mCoachBean.getTCI_FSTDRILICDATE());
        }

        // 手机号码
        if (!TextUtils.isEmpty(mCoachBean.getTCI_MOBILE())) {
            mTvPhone.setText(mCoachBean.getTCI_MOBILE());
        }

        // 备案日期
        if (!TextUtils.isEmpty(mCoachBean.getTCI_RECORD_DATE())) {
            mTvRegisterTime.setText(mCoachBean.getTCI_RECORD_DATE());
        }

        // 所属学校
        if (!TextUtils.isEmpty(mCoachBean.getTCI_SCHOOL_ID())) {
            mTvSchoolNum.setText(mCoachBean.getTCI_SCHOOL_ID());
        }

        // 准驾车型
        if (!TextUtils.isEmpty(mCoachBean.getTCI_DRIPERMITTED())) {
            mTvDriverCarType.setText(mCoachBean.getTCI_DRIPERMITTED());
        }

        // 教学车型
        if (!TextUtils.isEmpty(mCoachBean.getTCI_TEACHPERMITTED())) {
            mTvTeachCarType.setText(mCoachBean.getTCI_TEACHPERMITTED());
        }

        // 驾驶证号
        if (!TextUtils.isEmpty(mCoachBean.getTCI_DRILICENCE())) {
            mTvDriverNum.setText(mCoachBean.getTCI_DRILICENCE());
        }

        // 聘任时间
        if (!TextUtils.isEmpty(mCoachBean.getTCI_HIREDATE())) {
            mTvCareerDate.setText(mCoachBean.getTCI_HIREDATE());
        }

        // 离职时间
        if (!TextUtils.isEmpty(mCoachBean.getTCI_LEAVEDATE())) {
            mTvLeaveDate.setText(mCoachBean.getTCI_LEAVEDATE());
        }

        // 职业资格等级
        if (!TextUtils.isEmpty(mCoachBean.getTCI_OCCUPATIONLEVEL())) {
            mTvCareerQLevel.setText(mCoachBean.getTCI_OCCUPATIONLEVEL());
        }

        // 职业资格编号
        if (!TextUtils.isEmpty(mCoachBean.getTCI_OCCUPATIONNO())) {
            mTvCareerQNum.setText(mCoachBean.getTCI_OCCUPATIONNO());
        }

        // 备案状态
        if (!TextUtils.isEmpty(mCoachBean.getTCI_RECORD_DATE())) {
            mTvRegisterStatus.setText("已备案");
        } else{
            mTvRegisterStatus.setText("未备案");
        }

        // 聘用状态
        if (TextUtils.equals("0", mCoachBean.getTCI_EMPLOYSTATUS())) {
            mTvCareerStatus.setText("在职");
        } else {
            mTvCareerStatus.setText("离职");
        }

        // 性别
        if (TextUtils.equals("1", mCoachBean.getTCI_SEX())) {
            mTvSex.setText("男");
        } else{
            mTvSex.setText("女");
        }

        // 锁定状态
        if (TextUtils.equals("0", mCoachBean.getTCI_LOCK_STATUS())) {
            mTvLockStatus.setText("未锁定");
            mTvLockTime.setText("无");
        } else{
            mTvLockStatus.setText("已锁定");
            mTvLockTime.setText(mCoachBean.getTCI_LOCK_DATE());
        }
    }

    /**
     * Host callbacks for the two upload triggers. The fragment only reports the tap and does no
     * upload itself.
     */
    public interface uploadCoachPicListener {
        void uploadCoachAva();
        void uploadCoachContract();
    }
}
