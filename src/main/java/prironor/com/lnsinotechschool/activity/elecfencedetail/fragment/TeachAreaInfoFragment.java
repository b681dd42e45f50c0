/*
 * Shows the fields of one electronic-fence teaching area, and lets the user pick up to nine
 * photos, compress them, Base64-encode them and send them in a single upload request. The area
 * bean arrives through the arguments and is read in onCreate, so initValues can bind it when the
 * view is built. The upload button leads through a permission check to the picker. Selected paths
 * arrive as a PicEvent on RxBus, registered in initValues and unregistered in onDestroy. onEvent
 * starts compression on a worker thread. Each compression callback appends its Base64 text to
 * base64Byte, and the last callback hands the comma-joined result to the presenter.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cm.rxbus.RxBus;
import com.cm.rxbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea.UploadAreaContract;
import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea.UploadAreaPresenter;
import prironor.com.lnsinotechschool.common.Base64;
import prironor.com.lnsinotechschool.event.item.PicEvent;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.picker.activity.FishBun;
import prironor.com.lnsinotechschool.picker.bean.Define;
import prironor.com.lnsinotechschool.utils.ImageUtils.ImageCompressUtils;
import prironor.com.lnsinotechschool.utils.ImageUtils.OnCompressListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class TeachAreaInfoFragment extends MVPBaseFragment<UploadAreaContract.View, UploadAreaPresenter> implements UploadAreaContract.View, View.OnClickListener {
    /**
     * 教学区名称
     */
    private TextView mTvTeachAreaName;
    /**
     * 教学区类型
     */
    private TextView mTvAreaType;
    /**
     * 教学区地址
     */
    private TextView mTvAreaAddress;
    /**
     * 教学区编号
     */
    private TextView mTvAreaSeq;
    /**
     * 教学区面积
     */
    private TextView mTvAreaArea;
    /**
     * 允许进场车辆数
     */
    private TextView mTvCanInCarNum;
    /**
     * 当前车辆数
     */
    private TextView mTvCurrentCarNum;
    /**
     * 准驾车型
     */
    private TextView mTvTrainCarType;
    /**
     * 所在学校数
     */
    private TextView mTvSchoolNum;
    /**
     * 登记状态
     */
    private TextView mTvRegisterStatus;
    /**
     * 登记时间
     */
    private TextView mTvRegisterTime;
    /**
     * 关锁状态
     */
    private TextView mTvNotifyStatus;
    /**
     * 关锁时间
     */
    private TextView mTvNotifyTime;
    /**
     * 审核状态
     */
    private TextView mTvAuditsStatus;
    /**
     * 审核时间
     */
    private TextView mTvAuditsTime;
    /**
     * 电子围栏标志
     */
    private TextView mTvAreaFlag;
    /**
     * 未设置标志的原因
     */
    private TextView mTvWhyNoFlag;
    /**
     * Area record from the arguments; initValues dereferences it without a null check, so the
     * fragment has to be created through newInstance.
     */
    private ElecFenceInfo mBean;
    private Button uploadAreaBt;
    /**
     * Paths of the selected photos: replaced by each accepted PicEvent, passed to the picker as
     * the current selection, and cleared after a successful upload.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Supplied by the host so it can refresh the area's images after an upload succeeds.
     */
    public interface  ReloadListener{
        public void reloadPic();
    }
    /**
     * Static, so every instance shares one listener and the latest newInstance or
     * setReloadListener call replaces it; it is not stored in the bundle.
     */
    private static  ReloadListener mListener;

    public static TeachAreaInfoFragment newInstance(ElecFenceInfo bean,ReloadListener listener) {
        setReloadListener(listener);
        TeachAreaInfoFragment fragment = new TeachAreaInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_teach_area_info, container, false);
        initViews(inflate);
        // initViews has to run first, because initValues writes into the TextViews it looks up.
        initValues();
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBean = (ElecFenceInfo) getArguments().getSerializable("bean");
        }
    }

    public static void setReloadListener(ReloadListener listener){
        mListener = listener;
    }

    private void initViews(View inflate) {

        mTvTeachAreaName = (TextView) inflate.findViewById(R.id.tv_teach_area_name);
        mTvAreaType = (TextView) inflate.findViewById(R.id.tv_area_type);
        mTvAreaAddress = (TextView) inflate.findViewById(R.id.tv_area_address);
        mTvAreaSeq = (TextView) inflate.findViewById(R.id.tv_area_seq);
        mTvAreaArea = (TextView) inflate.findViewById(R.id.tv_area_area);
        mTvCanInCarNum = (TextView) inflate.findViewById(R.id.tv_can_in_car_num);
        mTvCurrentCarNum = (TextView) inflate.findViewById(R.id.tv_current_car_num);
        mTvTrainCarType = (TextView) inflate.findViewById(R.id.tv_train_car_type);
        mTvSchoolNum = (TextView) inflate.findViewById(R.id.tv_school_num);
        mTvRegisterStatus = (TextView) inflate.findViewById(R.id.tv_register_status);
        mTvRegisterTime = (TextView) inflate.findViewById(R.id.tv_register_time);
        mTvNotifyStatus = (TextView) inflate.findViewById(R.id.tv_lock_status);
        mTvNotifyTime = (TextView) inflate.findViewById(R.id.tv_lock_time);
        mTvAuditsStatus = (TextView) inflate.findViewById(R.id.tv_audits_status);
        mTvAuditsTime = (TextView) inflate.findViewById(R.id.tv_audits_time);
        mTvAreaFlag = (TextView) inflate.findViewById(R.id.tv_area_flag);
        mTvWhyNoFlag = (TextView) inflate.findViewById(R.id.tv_why_not_flag);

        uploadAreaBt = (Button) inflate.findViewById(R.id.uploadPicBt);
        uploadAreaBt.setOnClickListener(this);
    }

    private void initValues() {
        // Subscribes this fragment to PicEvent; the matching unRegister is in onDestroy.
        RxBus.getDefault().register(this);
        mTvAreaArea.setText(mBean.getRI_AREA());
        mTvCurrentCarNum.setText(mBean.getRI_CURVEHNUM());
        mTvAreaSeq.setText(mBean.getRI_SEQ());
        mTvAuditsTime.setText(mBean.getRI_AUDIT_TIME());
        mTvCanInCarNum.setText(mBean.getRI_TOTALVEHNUM());
        mTvRegisterTime.setText(mBean.getRI_RECORD_DATE());
        mTvTeachAreaName.setText(mBean.getRI_NAME());
        mTvTrainCarType.setText(mBean.getRI_VEHICLETYPE());
        mTvAreaAddress.setText(mBean.getRI_ADDRESS());

        String auditStatus = mBean.getRI_AUDIT_STATUS();//    0 待审核   1已审核   2 审核不通过
        String areaType = mBean.getRI_TYPE();//教学区类型  1第二部分 2第三部分


        // TextUtils.equals tolerates null: "0", "1" and "2" map to fixed labels, "2" also turns
        // the text red, and any other value, null included, shows the no-record label.
        if (TextUtils.equals("0", auditStatus)) {
            mTvAuditsStatus.setText("待审核");
        } else if (TextUtils.equals("1", auditStatus)) {
            mTvAuditsStatus.setText("已审核");
        } else if (TextUtils.equals("2", auditStatus)) {
            mTvAuditsStatus.setTextColor(getResources().getColor(R.color.red));
            mTvAuditsStatus.setText("审核不通过");
        } else {
            mTvAuditsStatus.setText("无记录");
        }

        // Same pattern for the area type: "1" and "2" choose the two section labels, and anything
        // else shows the no-record label.
        if (TextUtils.equals("1", areaType)){
            mTvAreaType.setText("第二部分");
        }else if (TextUtils.equals("2", areaType)){
            mTvAreaType.setText("第三部分");
        }else {
            mTvAreaType.setText("无记录");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.uploadPicBt:
                // The permission code goes to the base class; onVerifySucceed, overridden below,
                // is the method that opens the picker.
                verifyPermission("47");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * isUpload blocks a new batch from the moment compression starts until a success or failure
     * callback clears it, or the batch ends with nothing to send. base64Byte is emptied first so no data carries over from an earlier
     * batch.
     */
    @Subscribe
    public void onEvent(PicEvent event) {
        // Events without intent data are ignored, and while isUpload is true a new selection is
        // dropped rather than queued.
        if (event.getData() != null) {
            if (!isUpload) {
                path = event.getData().getStringArrayListExtra(Define.INTENT_PATH);
                base64Byte.setLength(0);
                showProgressInfo("请稍后…");
                // new Handler() binds to the looper of the thread delivering the event, so the
                // delayed run happens on that thread after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beginCompressAllPic();
                        isUpload = true;
                    }
                }, 500);
            }
        }
    }

    /**
     * Compression callbacks still outstanding in the current batch; when it reaches zero in
     * onSuccess, the batch is sent or ended.
     */
    private int needCompressNum = 0;
    /**
     * Holds comma-separated Base64 strings, e.g. three images give "A,B,C," until the trailing
     * comma is removed.
     */
    private StringBuffer base64Byte =  new StringBuffer();
    private boolean isUpload = false;
    private void beginCompressAllPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The count is set before any compression is launched, so a callback that finishes
                // during the loop decrements from the full batch size, not from zero.
                needCompressNum = path.size();
                for (int i = 0; i < path.size(); i++) {
                    compressWithLs(new File(path.get(i)));
                }
            }
        }).start();
    }


    private void compressWithLs(File fileTemp) {
        // Each file gets its own compression request, and onSuccess is the only callback handled
        // here.
        ImageCompressUtils.get(getActivity()).load(fileTemp).putGear(3).setCompressListener(new OnCompressListener() {


            @Override
            public void onSuccess(File retFileTemp) {
                // The counter drops even when encoding yields "". The callback that reaches zero
                // sends what was collected, or ends the batch if nothing was collected.
                --needCompressNum;
                String base64;
                if (!"".equals((base64 = upLoadFile(retFileTemp)))) {
                    base64Byte.append(base64).append(",");
                }
                if (0 == needCompressNum) {
                    if (base64Byte.length() > 0) {
                        base64Byte.deleteCharAt(base64Byte.length() - 1);//去掉最后拼接的逗号 例如 1234454,343443,
                        // With two images, "A,B," has become "A,B", which is sent with the area's
                        // RI_ID.
                        uploadUserImg(base64Byte.toString(), mBean.getRI_ID());
                    } else {
                        isUpload = false;
                        dismissProgress();
                    }
                }
            }
        }).launch();
    }

    /**
     * The whole batch goes up in one request: the joined Base64 text as "content" and the area id
     * as "id".
     */
    private void uploadUserImg(String ImgBase64, String teachAreaId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", ImgBase64);
        params.put("id", teachAreaId);//教学区域id
        mPresenter.onUploadArea(params);
    }

    /**
     * 读取文件并进行Base64编码，失败时返回空串
     */
    public String upLoadFile(File uploadFile) {
        //判断文件是否存在
        if (uploadFile != null && uploadFile.exists()) {
            try (InputStream is = new FileInputStream(uploadFile)) {
                // The buffer is sized to the file length; try-with-resources closes the stream
                // whether encoding succeeds or throws.
                byte[] datas = new byte[(int) uploadFile.length()];
                is.read(datas);

                return Base64.encode(datas);

            } catch (Exception e) {
                // An exception, or a null or missing file, shows a failure toast and falls through
                // to the empty-string return, which onSuccess leaves out of the joined text.
                ToastUtils.makeText(getContext(), "上传失败", true).show();
                e.printStackTrace();
            }
        } else {
            ToastUtils.makeText(getContext(), "上传失败", true).show();
        }
        return "";
    }


    @Override
    public void onUploadAreaSucceed(String msg) {

        // Clearing isUpload lets the next PicEvent start a batch; resetting path and base64Byte
        // makes the picker open with no preselection and keeps no encoded data.
        isUpload = false;
        dismissProgress();
        MiaxisUtils.showToast("上传成功");
        path.clear();
        base64Byte.setLength(0);
        if (mListener!=null){
            // The shared static listener, if set, is asked to reload the area's images.
            mListener.reloadPic();
        }
    }


    @Override
    public void onUploadAreaFailed(String msg) {
        // path and base64Byte are kept here; the next accepted PicEvent replaces path and empties
        // base64Byte anyway.
        isUpload = false;
        dismissProgress();
        MiaxisUtils.showToast(msg);
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Picker capped at nine images; setArrayPaths passes the current path list, so earlier
        // picks start out selected.
        FishBun.with(getActivity())
                .setPickerCount(9)
                .setActionBarColor(Color.parseColor("#3F51B5"), Color.parseColor("#303F9F"))
                .setArrayPaths(path)
                .startAlbum();
    }
}
