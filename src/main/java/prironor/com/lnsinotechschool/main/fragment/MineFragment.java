/*
 * Profile tab that shows the cached photo, real name and school name from preferences and handles
 * avatar change, password change, logout and customer-service chat. Changing the avatar asks for
 * camera permission and offers camera or gallery. Picture results come back as TakePicEvent over
 * RxBus, and the chosen or cropped image is confirmed in a dialog, encoded and sent by the
 * presenter. The presenter answers through returnData, returnPwdData, showErrorTip and the loading
 * callbacks. Chat needs storage permission, reuses a successful SDK init recorded in
 * AppManager.isKFSDK, then picks a service agent. Logout blanks the stored login fields and
 * returns to the login screen.
 */
package prironor.com.lnsinotechschool.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.rxbus.RxBus;
import com.cm.rxbus.Subscribe;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.yalantis.ucrop.UCrop;
import com.zhy.m.permission.MPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.activity.HtmlLoadDetailActivity;
import prironor.com.lnsinotechschool.activity.chat.ChatActivity;
import prironor.com.lnsinotechschool.activity.chat.PeerDialog;
import prironor.com.lnsinotechschool.common.Base64;
import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.event.item.TakePicEvent;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.lnsinotechschool.main.fragment.uploadava.ModifyPwdFragment;
import prironor.com.lnsinotechschool.main.fragment.uploadava.UploadAvaContract;
import prironor.com.lnsinotechschool.main.fragment.uploadava.UploadAvaModel;
import prironor.com.lnsinotechschool.main.fragment.uploadava.UploadAvaPresenter;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.widget.CircleImageView;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class MineFragment extends BaseFragment<UploadAvaPresenter, UploadAvaModel> implements UploadAvaContract.View {
    private CircleImageView userHeadImg;
    private RelativeLayout modifyAvaRl;
    private RelativeLayout modifyPswRl;
    private RelativeLayout exitLoginRl;
    private TakePhotoUtils mUtils;

    final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    //照片上传参数
    private TakeCameraPicHelper mHelper;
    private RelativeLayout modifyNameRl;
    private TextView titleNameTv;
    private TextView schoolNameTv;
    private RelativeLayout contactUsRl;
    /**
     * Local path of the image last chosen for upload, from the gallery or from the confirm dialog.
     */
    private String upLoadFileLocalPath = "";
    private boolean isFirst = true;
    /**
     * Kept so that returnPwdData can store the hash of the new password once the server accepts
     * it.
     */
    private String mNewPwd = "";
    /**
     * Where the cropped avatar bitmap is written before it is previewed and uploaded.
     */
    private String filePath = "";
    private TextView infoTextTv;
    /**
     * policy() places its links by the positions of the two bracket pairs, so any new text must
     * keep both 《》 pairs.
     */
    private String policyText = "《优易学车驾校版用户协议》和《优易学车驾校版隐私政策》";

    @Override
    public void initPresenter() {
        // BaseFragment has already created both objects before this call; here the view and the
        // model are handed to the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mHelper = new TakeCameraPicHelper(getActivity());
        mUtils = new TakePhotoUtils(getActivity());
        // Needed for the @Subscribe onEvent to receive picture results; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        userHeadImg = (CircleImageView) rootView.findViewById(R.id.userHeadImg);
        modifyAvaRl = (RelativeLayout) rootView.findViewById(R.id.modifyAvaRl);
        modifyPswRl = (RelativeLayout) rootView.findViewById(R.id.modifyPswRl);
        exitLoginRl = (RelativeLayout) rootView.findViewById(R.id.exitLoginRl);
        modifyNameRl = (RelativeLayout) rootView.findViewById(R.id.modifyNameRl);
        titleNameTv = (TextView) rootView.findViewById(R.id.titleNameTv);
        schoolNameTv = (TextView) rootView.findViewById(R.id.schoolNameTv);
        contactUsRl = (RelativeLayout) rootView.findViewById(R.id.contactUsRl);
        infoTextTv = rootView.findViewById(R.id.infoTextTv);
        // Each value falls back to an empty string when nothing is cached.
        GlideUtils.showImage(getContext(), preferencesUtils.getString("photo", ""), userHeadImg);
        titleNameTv.setText(preferencesUtils.getString("realName", ""));
        schoolNameTv.setText(preferencesUtils.getString("name", ""));
        exitLoginRl.setOnClickListener(this);
        modifyAvaRl.setOnClickListener(this);
        modifyPswRl.setOnClickListener(this);
        modifyNameRl.setOnClickListener(this);
        contactUsRl.setOnClickListener(this);
        policy();
    }

    private void policy() {
        // Worked indices: the first title is 11 characters, so the first 《 is at 0 and its 》 at
        // 12, giving end 13. The next 《 is at 14, so startPrivacy is 15, and its 》 at 26 gives end
        // 27.
        int startServiceIndex = policyText.indexOf("《");
        int endServiceIndex = policyText.indexOf("》") + 1;
        int startPrivacyIndex = policyText.indexOf("《", endServiceIndex) + 1;
        int endPrivacyIndex = policyText.indexOf("》", startPrivacyIndex) + 1;

        SpannableStringBuilder elements = new SpannableStringBuilder();
        elements.append(policyText);

        // Both spans open HtmlLoadDetailActivity with the same url extra and differ only in the
        // title shown.
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(requireActivity(), HtmlLoadDetailActivity.class);
                intent.putExtra("url", "http://www.policy-portal.example/tmp/upload/app.html");
                intent.putExtra("titleName", "服务协议");
                startActivity(intent);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(requireActivity(), HtmlLoadDetailActivity.class);
                intent.putExtra("url", "http://www.policy-portal.example/tmp/upload/app.html");
                intent.putExtra("titleName", "隐私政策");
                startActivity(intent);
            }
        };

        // Span [0,13) covers the first title with both brackets; span [15,27) starts after the
        // second opening bracket.
        elements.setSpan(service, startServiceIndex, endServiceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.
        infoTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTextTv.setText(elements);
        elements.setSpan(privacy, startPrivacyIndex, endPrivacyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTextTv.setText(elements);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * 动态、授予权限
     * Android 6.0 新特性,一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private void requestPermission() {
        // On grant the picture-source dialog opens; on denial only a toast is shown.
        PermissionApi.requestTakePhotoPermission(getActivity(), new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                createPicSelectDialog();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }

    private void requestReadPermission() {
        // Chat setup starts only after storage permission is granted.
        PermissionApi.requestPermissionStorage(getActivity(), new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                chatInit();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so that MPermissions can dispatch them to its annotated handlers on
        // this fragment.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.modifyAvaRl://修改头像
                requestPermission();
                break;
            case R.id.modifyPswRl://修改密码
                // The dialog lives in the child fragment manager; the new password is saved in
                // mNewPwd before upload for use in returnPwdData.
                ModifyPwdFragment.newInstance(getChildFragmentManager()).setModifyListener(new ModifyPwdFragment.OnModifyListener() {
                    @Override
                    public void onNewPwd(String newPwd) {
                        mNewPwd = newPwd;
                        uploadNewPwd(mNewPwd);
                    }
                });
                break;
            case R.id.exitLoginRl://注销
                exit();
                break;
            case R.id.modifyNameRl://修改姓名
                MiaxisUtils.showToast("暂未开放");
                break;
            case R.id.contactUsRl://联系客服
                requestReadPermission();
                break;
        }
    }

    private void chatInit() {
        showProgressInfo("正在初始化中…");
        // If an earlier init succeeded, the progress just shown is dismissed at once and agents
        // are fetched directly.
        if (AppManager.isKFSDK) {
            dismissProgress();
            getPeers();
        } else {
            startKFService();
        }
    }

    private void startKFService(){
        // SDK init runs on a new thread. The listener is set before init so the result has a
        // receiver, and the outcome is stored in AppManager.isKFSDK, so the next chatInit skips
        // init after success or retries it after failure.
        new Thread() {
            public void run() {
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        AppManager.isKFSDK = true;
                        dismissProgress();
                        getPeers();
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        AppManager.isKFSDK = false;
                        dismissProgress();
                        MiaxisUtils.showToast("客服初始化失败,请填写正确的accessid");
                        Log.d("MobileApplication", "sdk初始化失败,请填写正确的accessid");
                    }
                });
                // Passes the stored realName and id values along with the broadcast action string.
                IMChatManager.getInstance().init(AppManager.getInstance(), "com.lnsinotechschool.imkf.KEFU_NEW_MSG",
                        "YOUR_MOOR_ACCESS_ID", preferencesUtils.getString("realName", ""),
                        preferencesUtils.getString("id", ""));
            }
        }.start();
    }

    private void getPeers() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peers) {
                // With three agents a dialog lists them; with one, chat opens with that agent's
                // id; with none, chat opens with an empty PeerId.
                if (peers.size() > 1) {//多个客服弹窗供选择
                    PeerDialog peerDialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException if the returned list does not implement
                    // Serializable.
                    bundle.putSerializable("Peers", (Serializable) peers);
                    bundle.putString("type", "init");
                    peerDialog.setArguments(bundle);
                    peerDialog.show(getChildFragmentManager(), "");
                } else if (peers.size() == 1) {//只有一个客服直接进入聊天界面
                    startChatActivity(peers.get(0).getId());
                } else {//没有客服
                    startChatActivity("");
                }
            }

            @Override
            public void onFailed() {
                MiaxisUtils.showToast("获取客服列表失败");
            }
        });
    }

    private void startChatActivity(String id) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("PeerId", id);
        startActivity(intent);
    }

    private void exit() {
        new ShowWarningDialog(getContext(), "是否注销？", "是",
                "否", new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Keys are overwritten with empty strings, not removed, so later getString calls
               // with an empty default see the same result either way.
               Finallay.isLogin = false;
               preferencesUtils.putString("crUserName", "");
               preferencesUtils.putString("photo", "");
               preferencesUtils.putString("roleId", "");
               preferencesUtils.putString("status", "");
               preferencesUtils.putString("userName", "");
               preferencesUtils.putString("passWord", "");
               preferencesUtils.putString("passWordMD5", "");
               preferencesUtils.putString("dqbh", "");
               preferencesUtils.putString("crUser", "");
               preferencesUtils.putString("name", "");
               preferencesUtils.putString("schoolId", "");
               preferencesUtils.putString("qxbh", "");
               preferencesUtils.putString("dqmc", "");
               preferencesUtils.putString("id", "");
               preferencesUtils.putString("realName", "");
               preferencesUtils.putString("userImei", "");
               MiaxisUtils.showToast("注销成功");
               // The login screen opens only when the host is MainActivity; otherwise the fields
               // are cleared but the screen stays.
               if (getActivity() instanceof MainActivity) {
                   ((MainActivity) getActivity()).goLogin();
                   getActivity().finish();
               }
           }
       }, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           }
       })

                .show();
    }

    public void createPicSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.app_name);
        builder.setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row of pic_dialog_items: 0 opens the camera, 1 the gallery
                // and 2 closes the dialog, so the array order must match.
                switch (which) {
                    case 0:
                        // 拍照
                        mUtils.takePhoto(TakePhotoUtils.localTempImgDir,
                                TakePhotoUtils.localTempImgFileName, 64 * 253);
                        break;
                    case 1:
                        // 本地图片
                        mHelper.beginSelectPic();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 图片的上传支持
     */
    private String upLoadFile(String megFile) {
        // Handles both empty and null paths; "".equals(null) is false, so the null test still
        // runs.
        if ("".equals(megFile) || megFile == null) {
            ToastUtils.makeText(getActivity(), "上传失败", true).show();
            return "";
        }
        String pic = "";
        File file = new File(megFile);

        try (FileInputStream fis = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int, and a single read call fills it.
            byte[] bt = new byte[(int) file.length()];
            fis.read(bt);

            // Any exception shows the toast and leaves pic empty, so callers get an empty string
            // on failure.
            pic = Base64.encode(bt);
        } catch (Exception e) {
            ToastUtils.makeText(getActivity(), "上传失败", true).show();
            e.printStackTrace();
        }

        return pic;
    }

    @Subscribe
    public void onEvent(TakePicEvent event) {
        // Type 2 refreshes the header from the intent extras headImg, schoolName and realName;
        // each view is null-checked first.
        if (event.getType() == 2 && event.getIntent() != null) {
            if (userHeadImg != null) {
                GlideUtils.showImage(getContext(), event.getIntent().getStringExtra("headImg"), userHeadImg);
            }
            if (schoolNameTv != null) {
                schoolNameTv.setText(event.getIntent().getStringExtra("schoolName"));
            }
            if (titleNameTv != null) {
                titleNameTv.setText(event.getIntent().getStringExtra("realName"));
            }

        } else if (event.getType() == 0) {//拍照
            // Type 0 asks TakePhotoUtils to capture a camera photo named school_ava.jpg.
            mUtils.captureCameraPhoto(300, 360, "school_ava.jpg", false, 0, 0);
        } else if (event.getType() == 3) {
            Intent data = event.getIntent();
            if (data == null) {
                return;
            }
            // Type 3 carries a UCrop result. The cropped bitmap is saved at quality 100 to the
            // avatar path, then previewed; a missing output gives a toast and nothing more.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Bitmap bitmap = mUtils.getBitmapFromUri(resultUri);
                filePath = FileUtils.getAvaPicPath();
                BitmapUtils.saveImgToSD(filePath, bitmap, 100);
            } else {
                MiaxisUtils.showToast("获取裁剪图片失败");
                return;
            }
            // Upload happens only when the dialog calls transferPicData with the confirmed path;
            // cancel leaves state unchanged.
            ShowUploadPicTypeDlg.showDlg(getActivity(), new ShowUploadPicTypeDlg.SetPicDataListener() {
                @Override
                public void transferPicData(String picLocalPath) {
                    upLoadFileLocalPath = picLocalPath;
                    String pic = MiaxisUtils.upLoadFile(getContext(), upLoadFileLocalPath);
                    uploadHeader(pic);
                }

                @Override
                public void cancel() {
                }
            }, filePath);

        } else if (event.getType() == 1) {
            // Type 1 is a gallery pick; an empty path from endSelectPic means nothing was chosen,
            // so no dialog appears.
            String picLocalPath = mHelper.endSelectPic(event.getIntent());
            upLoadFileLocalPath = picLocalPath;
            if (!TextUtils.isEmpty(picLocalPath)) {
                //图片显示
                ShowUploadPicTypeDlg.showDlg(getActivity(), new ShowUploadPicTypeDlg.SetPicDataListener() {
                    @Override
                    public void transferPicData(String picLocalPath) {
                        upLoadFileLocalPath = picLocalPath;
                        String pic = MiaxisUtils.upLoadFile(getContext(), upLoadFileLocalPath);
                        uploadHeader(pic);
                    }

                    @Override
                    public void cancel() {

                    }
                }, picLocalPath);
            }
        }
    }

    private void uploadHeader(String pic) {
        // The loading shown here is closed through the stopLoading callback. content carries the
        // encoded image and keyword the stored user id.
        showLoading("正在上传头像…");
        HashMap<String, String> params = new HashMap<>();
        params.put("content", pic);
        params.put("keyword", preferencesUtils.getString("id", ""));
        params.put("type", "1");
        mPresenter.uploadAvaRequest(AppManager.getInstance(), params);
    }

    private void uploadNewPwd(String newPwd) {
        showLoading("正在修改密码…");
        HashMap<String, String> params = new HashMap<>();
        // Both passwords are sent as MiaxisUtils.md5 digests: the old one from the cached
        // passWordMD5, the new one hashed here.
        params.put("oldPwd", preferencesUtils.getString("passWordMD5", ""));
        params.put("newPwd", MiaxisUtils.md5(newPwd));
        params.put("userId", preferencesUtils.getString("id", ""));
        mPresenter.uploadPwdRequest(AppManager.getInstance(), params);
    }

    @Override
    public void returnData(String result) {
        // The returned string becomes the cached photo value and is loaded into the header image.
        ToastUtils.makeText(AppManager.getInstance(), "头像上传成功", true).show();
        preferencesUtils.putString("photo", result);
        GlideUtils.showImage(getContext(), result, userHeadImg);
        isFirst = true;
    }

    @Override
    public void returnPwdData(String result) {
        ToastUtils.makeText(AppManager.getInstance(), "修改密码成功", true).show();
        // The cached plain password is blanked and the new hash stored, so the next change sends
        // the correct oldPwd.
        preferencesUtils.putString("passWord", "");
        preferencesUtils.putString("passWordMD5", MiaxisUtils.md5(mNewPwd));
    }

    @Override
    public void showLoading(String msg) {
        showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(AppManager.getInstance(), msg, true).show();
        }
        isFirst = true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_layout;
    }
}
