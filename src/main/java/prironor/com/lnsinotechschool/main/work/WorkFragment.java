/*
 * Shows the work dashboard: a greeting, count badges for pending items, and a set of tiles that
 * open management screens. onCreateView binds the views in initView, then asks WorkPresenter for
 * statistics using the stored user id, and the presenter answers through returnWorkStaticsData or
 * returnFailed. Taps go to onClick. It either starts a screen at once, or stores an entry number
 * in clickPos and calls verifyPermission with a code, after which onVerifySucceed reads clickPos
 * to pick the screen. The coach booking entry first loads the school's places through the
 * presenter, then continues in onLoadPlacesSucceed or onLoadPlacesFailed.
 */
package prironor.com.lnsinotechschool.main.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.apply.TraineeApplyActivity;
import prironor.com.lnsinotechschool.activity.applydrop.ApplyDropActivity;
import prironor.com.lnsinotechschool.activity.approval.ApprovalActivity;
import prironor.com.lnsinotechschool.activity.assessor.AssessorManagerActivity;
import prironor.com.lnsinotechschool.activity.car.CarManagerActivity;
import prironor.com.lnsinotechschool.activity.carwarning.CarWarningActivity;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerActivity;
import prironor.com.lnsinotechschool.activity.complaints.ComplaintsActivity;
import prironor.com.lnsinotechschool.activity.detectioncar.DetectionCarActivity;
import prironor.com.lnsinotechschool.activity.devicerepair.DevRepairListActivity;
import prironor.com.lnsinotechschool.activity.elecfence.ElecFenceActivity;
import prironor.com.lnsinotechschool.activity.evaluation.EvaluationActivity;
import prironor.com.lnsinotechschool.activity.msgunread.MsgUnReadActivity;
import prironor.com.lnsinotechschool.activity.payline.PayLineActivity;
import prironor.com.lnsinotechschool.activity.pickfaceimage.PickFaceImageActivity;
import prironor.com.lnsinotechschool.activity.placemanager.PlaceManagerActivity;
import prironor.com.lnsinotechschool.activity.registationsite.RegistationSiteActivity;
import prironor.com.lnsinotechschool.activity.schoolroom.SchoolroomActivity;
import prironor.com.lnsinotechschool.activity.securitymanager.SecurityManagerActivity;
import prironor.com.lnsinotechschool.activity.studentmanager.StudentManagerActivity;
import prironor.com.lnsinotechschool.activity.studentscore.StudentScoreActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.ChoosePlaceActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher.ChooseTeacherActivity;
import prironor.com.lnsinotechschool.activity.terminalmanager.TerminalManagerActivity;
import prironor.com.lnsinotechschool.activity.trainprice.TrainPriceManagerActivity;
import prironor.com.lnsinotechschool.model.StaticsInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * Serves as the MVP view that WorkPresenter calls back into, and as the one click listener shared
 * by every tile and row, since each gets setOnClickListener(this).
 */
public class WorkFragment extends MVPBaseFragment<WorkContract.View, WorkPresenter> implements WorkContract.View {
    private TextView traineeApplyTv;
    private TextView timeApprovalTv;
    private TextView studentManagerTv;
    private TextView deviceManagerTv;
    private TextView coachManagerTv;
    private TextView assessorManagerTv;
    private TextView securityManagerTv;
    private TextView asExpireTv;  // 认证过期
    /**
     * The Rl layouts are the tappable alert rows, while the matching Tv fields only hold the count
     * badge that returnWorkStaticsData fills in.
     */
    private RelativeLayout asExpireRl;
    private RelativeLayout unReadMsgRl;
    private TextView unReadMsgTv;   // 未读信息
    private RelativeLayout insuranceExpireRl;
    private TextView insuranceExpireTv; // 保险过期
    private TextView devOnlineTv;  // 设备掉线
    private RelativeLayout devOnlineRl;
    private TextView welComeFTv;
    private TextView carManagerTv;
    private RelativeLayout synDetectionRl;
    private TextView synDetectionTv;
    private TextView trainPriceManagerTv;
    private TextView payLineTv;  // 离线支付
    private TextView applyDropTv; // 报名退补
    private TextView deviceRepairTv;  // 故障报修
    private TextView registationSiteTv; // 报名点管理
    private TextView mTvComment;
    private TextView mTvComplaints;
    private TextView mTvStudentScore; // 学员扣分明细
    private TextView mTvTeachReserve; // 教练员预约管理页
    private TextView tvCarWarning;
    private TextView placeManagerTv;// 场馆
    private TextView mTvElectroFence; // 电子围栏页面

    private TextView tvCollectFence;
    private TextView tvTakePhoto; // 照片采集校验
    /**
     * Kept as a plain View rather than a TextView, so the schoolRoom id can sit on any view type
     * in the layout.
     */
    private View schoolRoom;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment framework attaches the inflated view itself.
        View view = inflater.inflate(R.layout.frg_work_layout, container, false);
        // Views must be bound before the statistics request, because its callback writes into the
        // badge TextViews.
        initView(view);
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from stored preferences; when nothing is saved, the request is sent
        // with an empty userId.
        params.put("userId", preferencesUtils.getString("id", ""));
        // The result arrives later, through returnWorkStaticsData on success or returnFailed on
        // error.
        mPresenter.getWorkStatistics(getActivity(), params);
        return view;
    }

    /**
     * Binds every tile, badge and alert row, sets the greeting and registers the click listeners;
     * it must run before any callback touches these fields.
     */
    protected void initView(View view) {
        asExpireTv = (TextView) view.findViewById(R.id.asExpireTv);
        unReadMsgTv = (TextView) view.findViewById(R.id.unReadMsgTv);
        insuranceExpireTv = (TextView) view.findViewById(R.id.insuranceExpireTv);
        devOnlineTv = (TextView) view.findViewById(R.id.devOnlineTv);
        synDetectionTv = (TextView) view.findViewById(R.id.synDetectionTv);
        welComeFTv = (TextView) view.findViewById(R.id.welComeFTv);
        traineeApplyTv = (TextView) view.findViewById(R.id.traineeApplyTv);
        timeApprovalTv = (TextView) view.findViewById(R.id.timeApprovalTv);
        deviceManagerTv = (TextView) view.findViewById(R.id.deviceManagerTv);
        // Several fields are bound to ids with other names, such as studentManagerTv to trainTv,
        // coachManagerTv to coachTv, securityManagerTv to saftyTv and payLineTv to payOfflineTv;
        // the cases in onClick match these ids, not the field names.
        studentManagerTv = (TextView) view.findViewById(R.id.trainTv);
        coachManagerTv = (TextView) view.findViewById(R.id.coachTv);
        assessorManagerTv = (TextView) view.findViewById(R.id.assessorTv);
        securityManagerTv = (TextView) view.findViewById(R.id.saftyTv);
        carManagerTv = (TextView) view.findViewById(R.id.carManagerTv);
        trainPriceManagerTv = (TextView) view.findViewById(R.id.trainPriceTv);
        payLineTv = (TextView) view.findViewById(R.id.payOfflineTv);
        applyDropTv = (TextView) view.findViewById(R.id.applyDropTv);
        deviceRepairTv = (TextView) view.findViewById(R.id.deviceRepairTv);
        mTvComment = (TextView) view.findViewById(R.id.tv_comment);
        mTvComplaints = (TextView) view.findViewById(R.id.tv_complaints);
        mTvStudentScore = (TextView) view.findViewById(R.id.tv_student_score);  // 学员扣分明细
        mTvTeachReserve = (TextView) view.findViewById(R.id.tv_teach_reserve);
        mTvElectroFence = (TextView) view.findViewById(R.id.tv_electro_fence);
        registationSiteTv = (TextView) view.findViewById(R.id.registationSiteTv);
        tvCarWarning = (TextView) view.findViewById(R.id.tvWarning);
        tvTakePhoto = (TextView) view.findViewById(R.id.tvTakePhoto);
        placeManagerTv = (TextView) view.findViewById(R.id.placeManagerTv);

        asExpireRl = (RelativeLayout) view.findViewById(R.id.asExpireRl);
        unReadMsgRl = (RelativeLayout) view.findViewById(R.id.unReadMsgRl);
        insuranceExpireRl = (RelativeLayout) view.findViewById(R.id.insuranceExpireRl);
        devOnlineRl = (RelativeLayout) view.findViewById(R.id.devOnlineRl);
        synDetectionRl = (RelativeLayout) view.findViewById(R.id.synDetectionRl);
        schoolRoom = view.findViewById(R.id.schoolRoom);

        // The greeting is the stored real name, then DateUtils.getTheDayTime for the current
        // moment, then 好. It is built once here and is not refreshed while the view lives.
        welComeFTv.setText(preferencesUtils.getString("realName", "") + DateUtils.getTheDayTime(Calendar.getInstance()) + "好");
        // Every clickable view routes to this fragment's onClick, so a view added to the layout
        // needs both a listener here and a case in that switch.
        traineeApplyTv.setOnClickListener(this);
        timeApprovalTv.setOnClickListener(this);
        deviceManagerTv.setOnClickListener(this);
        studentManagerTv.setOnClickListener(this);
        coachManagerTv.setOnClickListener(this);
        assessorManagerTv.setOnClickListener(this);
        securityManagerTv.setOnClickListener(this);
        carManagerTv.setOnClickListener(this);
        trainPriceManagerTv.setOnClickListener(this);

        payLineTv.setOnClickListener(this);
        applyDropTv.setOnClickListener(this);
        deviceRepairTv.setOnClickListener(this);
        placeManagerTv.setOnClickListener(this);
        registationSiteTv.setOnClickListener(this);

        mTvComment.setOnClickListener(this);
        mTvComplaints.setOnClickListener(this);
        mTvStudentScore.setOnClickListener(this);
        mTvTeachReserve.setOnClickListener(this);
        mTvElectroFence.setOnClickListener(this);
        tvCarWarning.setOnClickListener(this);
        tvTakePhoto.setOnClickListener(this);

        asExpireRl.setOnClickListener(this);
        unReadMsgRl.setOnClickListener(this);
        insuranceExpireRl.setOnClickListener(this);
        devOnlineRl.setOnClickListener(this);
        schoolRoom.setOnClickListener(this);

        synDetectionRl.setOnClickListener(this);
    }


    /**
     * Dispatches by view id. Open entries start their activity at once; guarded entries set
     * clickPos and call verifyPermission with a code string, and their screen opens only from
     * onVerifySucceed. Ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        // The base class click handling runs first for every click, before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.traineeApplyTv:
                startActivity(new Intent(getActivity(), TraineeApplyActivity.class));
                break;
            case R.id.timeApprovalTv:
                startActivity(new Intent(getActivity(), ApprovalActivity.class));
                break;
            case R.id.trainTv:
                // clickPos must be set before verifyPermission is called, because onVerifySucceed
                // takes no argument and decides the screen from this field alone.
                clickPos = 5;
                verifyPermission("52");
                break;
            case R.id.coachTv:
                clickPos = 6;
                verifyPermission("8");
                break;
            case R.id.trainPriceTv:
                clickPos = 15;
                verifyPermission("12");
                break;
            case R.id.assessorTv:
                clickPos = 7;
                verifyPermission("10");
                break;
            case R.id.saftyTv:
                clickPos = 8;
                verifyPermission("11");
                break;
            case R.id.deviceManagerTv:
                clickPos = 17;
                verifyPermission("81"); // 权限标识
                break;

            // These three alert rows share permission code 9 with the car management tile, so only
            // clickPos (2, 1, 0 and 16) tells them apart after verification.
            case R.id.synDetectionRl: // 综合检测
                clickPos = 2;
                verifyPermission("9");
                break;
            case R.id.insuranceExpireRl: // 保险
                clickPos = 1;
                verifyPermission("9");
                break;
            // Code 81 guards this row, the device manager tile and the car warning tile; clickPos
            // 4 and 17 both lead to TerminalManagerActivity, while 13 leads to CarWarningActivity.
            case R.id.devOnlineRl:  // 设备掉线 键跳转
                clickPos = 4;
                verifyPermission("81"); // 权限标识
                break;
            case R.id.asExpireRl:  // 认证过期
                clickPos = 0;
                verifyPermission("9");
                break;
            case R.id.unReadMsgRl:
                startActivity(new Intent(getActivity(), MsgUnReadActivity.class));
                break;
            case R.id.carManagerTv:   // 车辆管理
                clickPos = 16;
                verifyPermission("9");
                break;
            case R.id.payOfflineTv:  // 离线支付
                startActivity(new Intent(getActivity(), PayLineActivity.class));
                // The slide animation has to follow startActivity so that it applies to this
                // transition. The same pair is used for the repair list and, after verification,
                // for the refund screen.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.applyDropTv:  // 报名退补
                clickPos = 14;
                verifyPermission("1102");
                break;

            case R.id.deviceRepairTv: // 故障报修
                startActivity(new Intent(getActivity(), DevRepairListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.tv_comment: // 评论
                startActivity(new Intent(getActivity(), EvaluationActivity.class));
                break;

            case R.id.tv_complaints:  // 投诉
                startActivity(new Intent(getActivity(), ComplaintsActivity.class));
                break;
            case R.id.tv_electro_fence: // 电子围栏
                clickPos = 9;
                verifyPermission("13");   // 权限标识

                break;
            case R.id.tv_student_score:   // 学员扣分记录
                startActivity(new Intent(getActivity(), StudentScoreActivity.class));
                break;

            case R.id.tv_teach_reserve:  // 教学预约
                // Unlike the other guarded entries, clickPos 18 starts a network load of places
                // before any screen opens.
                clickPos = 18;
                verifyPermission("1082");  // 教练员预约教学
                break;

            case R.id.tvWarning:
                clickPos = 13;
                verifyPermission("81");
                break;

            case R.id.registationSiteTv:  // 报名点管理
                clickPos = 10;
                verifyPermission("1146");  // 报名点管理权限
                break;

            case R.id.tvTakePhoto:
                startActivity(new Intent(getActivity(), PickFaceImageActivity.class));
                break;

            case R.id.placeManagerTv:  // 场馆
                clickPos = 11;
                verifyPermission("2041"); //场馆权限
                break;

            case R.id.schoolRoom:  // 教室
                clickPos = 12;
                verifyPermission("1245"); // 教室权限
                break;
        }
    }

    /**
     * Builds the request parameters for the place list: only schid, taken from the stored
     * schoolId, which is empty when none is saved.
     */
    private Map<String, String> loadPlaceList() {
        Map<String, String> params = new HashMap<>();
        params.put("schid", preferencesUtils.getString("schoolId", ""));
        return params;
    }

    /**
     * 如果超过两位，显示99
     */
    private String infoNumbers(String num) {
        // For example, "150" gives "99" and "42" stays "42", while null or "abc" fails to parse
        // and gives "0". Values of 99 or less, negatives included, come back as the original
        // string, so "007" shows unchanged.
        try {
            return Integer.parseInt(num) > 99 ? "99" : num;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * The presenter calls this when statistics load. INSPECTION_CT goes to the certification row
     * badge and CONNECT_CT goes to the device offline badge; the other three counts go to the
     * badges with matching names.
     */
    @Override
    public void returnWorkStaticsData(StaticsInfo staticsInfo) {
        // Each badge is updated only when its field is non-empty, so a missing count leaves the
        // badge with whatever text it already had.
        if (!TextUtils.isEmpty(staticsInfo.getCOMPREHENSIVE_CT())) {
            synDetectionTv.setText(infoNumbers(staticsInfo.getCOMPREHENSIVE_CT()));
        }
        if (!TextUtils.isEmpty(staticsInfo.getINSPECTION_CT())) {
            asExpireTv.setText(infoNumbers(staticsInfo.getINSPECTION_CT()));
        }
        if (!TextUtils.isEmpty(staticsInfo.getINSURANCE_CT())) {
            insuranceExpireTv.setText(infoNumbers(staticsInfo.getINSURANCE_CT()));
        }
        if (!TextUtils.isEmpty(staticsInfo.getMSG_CT())) {
            unReadMsgTv.setText(infoNumbers(staticsInfo.getMSG_CT()));
        }

        if (!TextUtils.isEmpty(staticsInfo.getCONNECT_CT())) {
            devOnlineTv.setText(infoNumbers(staticsInfo.getCONNECT_CT()));
        }
    }

    @Override
    public void returnFailed(String msg) {
        // A failed statistics load is only logged. The badges keep their earlier text and the user
        // sees no message.
        Log.e("returnFailed", "代办消息统计: --->" + msg);
    }

    @Override
    public void onLoadPlacesSucceed(List<PlaceBean> value) {
        // Closes the progress dialog shown in onVerifySucceed case 18, before deciding where to
        // go.
        dismissProgress();
        // With at least one place, the list goes to ChoosePlaceActivity under the info extra; with
        // none, place choice is skipped and ChooseTeacherActivity opens directly.
        if (value.size() > 0) {
            Intent intent = new Intent(getContext(), ChoosePlaceActivity.class);
            intent.putExtra("info", (Serializable) value);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), ChooseTeacherActivity.class));
        }
    }

    @Override
    public void onLoadPlacesFailed(String value) {
        dismissProgress();
        // An empty message still closes the progress dialog but shows no toast.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        MiaxisUtils.showToast(value);
    }

    /**
     * The last guarded entry tapped. onVerifySucceed acts on it, and the values used are 0 to 2
     * and 4 to 18.
     */
    private int clickPos;

    @Override
    protected void onVerifySucceed() {
        // The base class work runs first, then the screen for clickPos opens; a value without a
        // case opens nothing.
        super.onVerifySucceed();
        switch (clickPos) {
            // DetectionCarActivity serves three rows, told apart by the type extra: 1 for the
            // certification row, 2 for insurance and 3 for combined detection.
            case 0: // 认证过期
                Intent intent1 = new Intent(getActivity(), DetectionCarActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case 1:  // 保险过期
                Intent intent2 = new Intent(getActivity(), DetectionCarActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case 2: // 综合检测
                Intent intent3 = new Intent(getActivity(), DetectionCarActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case 4: // 设备掉线
                startActivity(new Intent(getActivity(), TerminalManagerActivity.class));
                break;
            case 17:
                startActivity(new Intent(getActivity(), TerminalManagerActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), StudentManagerActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), CoachManagerActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), AssessorManagerActivity.class));
                break;
            case 8:
                startActivity(new Intent(getActivity(), SecurityManagerActivity.class));
                break;
            case 9:
                startActivity(new Intent(getActivity(), ElecFenceActivity.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), RegistationSiteActivity.class));
                break;
            case 11:
                startActivity(new Intent(getActivity(), PlaceManagerActivity.class));
                break;
            case 12:
                startActivity(new Intent(getActivity(), SchoolroomActivity.class));
                break;
            case 13:
                startActivity(new Intent(getActivity(), CarWarningActivity.class));
                break;
            case 14: // 报名退补
                startActivity(new Intent(getActivity(), ApplyDropActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case 15:
                startActivity(new Intent(getActivity(), TrainPriceManagerActivity.class));
                break;
            case 16: // 车辆管理
                startActivity(new Intent(getActivity(), CarManagerActivity.class));
                break;
            case 18: // 教练员预约教学
                // The progress dialog stays up until onLoadPlacesSucceed or onLoadPlacesFailed
                // dismisses it.
                showProgressInfo("请稍后…");
                mPresenter.onLoadSchPlaces(loadPlaceList());
                break;
        }
    }
}
