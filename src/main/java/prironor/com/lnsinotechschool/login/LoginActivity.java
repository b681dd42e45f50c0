/*
 * Login screen that restores the saved area, user name and password into the form, asks for
 * permissions and loads the server area list through the presenter. Picking an area sets both the
 * area code sent with login and the app-wide request root UrlUtils.guo_rong. The login button is
 * enabled only while the policy box is ticked. A tap sends credentials only when every field is
 * filled and isGranted is true. Presenter callbacks then drive the progress dialog, the error
 * toasts and the move to MainActivity.
 */
package prironor.com.lnsinotechschool.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cm.rxbus.RxBus;
import com.zhy.m.permission.MPermissions;

import java.util.List;

import prironor.com.lnsinotechschool.activity.HtmlLoadDetailActivity;
import prironor.com.lnsinotechschool.event.item.TakePicEvent;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.lnsinotechschool.model.TmsUserInfo;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.DrawableClickEditText;
import prironor.com.lnsinotechschool.widget.ShowConfirmDlg;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 用户登录窗口
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel>implements LoginContract.View, DrawableClickEditText.DrawableRightListener {

    private EditText etUserNameEt;
    private DrawableClickEditText etPassWordEt;
    private TextView tvChooseArea;
    private Button loginBt;
    /**
     * Whether the password is shown as plain text; it starts hidden and flips on each tap of the
     * field's right drawable.
     */
    private boolean mIsShow = false;
    /**
     * Area names for the dialog, index-aligned with mBeanList; both stay null until
     * onLoadAreaSucceed runs.
     */
    private String[] areas;
    /**
     * Area code sent with login; it is restored from the loginCode preference and replaced when an
     * area is chosen or defaulted.
     */
    private String dqbh = "";
    private List<LoginAreaBean> mBeanList;
    private TextView mPolicyInfoTextTv;
    /**
     * policy() finds the two 《》 pairs in this text by index to place its clickable spans, so
     * editing the text moves the links.
     */
    private String policyText = "已同意《优易学车驾校版用户协议》和《优易学车驾校版隐私政策》";
    private CheckBox mPolicyChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        etUserNameEt = (EditText) findViewById(R.id.etUserName);
        tvChooseArea = (TextView) findViewById(R.id.tvChooseArea);
        etUserNameEt.requestFocus();
        etPassWordEt = (DrawableClickEditText) findViewById(R.id.etPassWord);
        loginBt = (Button) findViewById(R.id.login_bt);
        mPolicyInfoTextTv = (TextView) findViewById(R.id.tvPolicyText);
        mPolicyChecked = (CheckBox) findViewById(R.id.policyChecked);
        // Syncs the button with the box's starting state, since the change listener below only
        // fires on later toggles.
        if(mPolicyChecked.isChecked()){
            loginBt.setEnabled(true);
        }else{
            loginBt.setEnabled(false);
        }
        policy();

        // loginCode and loginArea are written together in showArea, so the restored label and the
        // code sent with login stay paired.
        dqbh = preferencesUtils.getString("loginCode", "");
        tvChooseArea.setText(preferencesUtils.getString("loginArea", ""));
        etUserNameEt.setText(preferencesUtils.getString("userName", ""));
        etPassWordEt.setText(preferencesUtils.getString("passWord", ""));

        showKeyboard(); //展示键盘
        // Login stays blocked until the grant callback sets isGranted; after a denial, a login tap
        // sends the user to the system settings screen instead.
        PermissionApi.requestPermissionAll(LoginActivity.this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
              isGranted = true;
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败" );
                isGranted = false;
            }
        });

        etPassWordEt.setDrawableRightListener(this);
        // Both views route to onClick below, which branches on the view id.
        loginBt.setOnClickListener(this);
        tvChooseArea.setOnClickListener(this);


        mPolicyChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if(isCheck) {
                    loginBt.setEnabled(true);
                }else{
                    loginBt.setEnabled(false);
                }
            }
        });

        //加载服务器地区列表
        onLoadAreaList();
    }

    private void policy() {
        // With the current text, policyNameStart is 3 and policyNameEnd is 16, so the first span
        // covers the first 《…》 with both brackets; privacyTextStart is 18 (one past the second 《
        // at 17) and privacyTextEnd is 30, so the second span begins after its opening bracket.
        int policyNameStart = policyText.indexOf("《");
        int policyNameEnd = policyText.indexOf("》") + 1;
        int privacyTextStart = policyText.indexOf("《",policyNameEnd) + 1;
        int privacyTextEnd = policyText.indexOf("》",privacyTextStart) + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(policyText);
        ClickableSpan policyNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each span opens the in-app HTML page, passing the page address and its title as
                // extras.
                Intent intent = new Intent(LoginActivity.this, HtmlLoadDetailActivity.class);
                intent.putExtra("url","http://www.provider.example/gov/js/xy.html");
                intent.putExtra("titleName", "服务协议");
                startActivity(intent);
            }
        };
        ClickableSpan privacyNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this,HtmlLoadDetailActivity.class);
                intent.putExtra("url","http://www.provider.example/gov/js/xy.html");
                intent.putExtra("titleName", "隐私政策");
                startActivity(intent);
            }
        };
        builder.setSpan(policyNameSpan,policyNameStart,policyNameEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps on this TextView.
        mPolicyInfoTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPolicyInfoTextTv.setText(builder);
        builder.setSpan(privacyNameSpan,privacyTextStart,privacyTextEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPolicyInfoTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        // This final setText shows the builder carrying both spans.
        mPolicyInfoTextTv.setText(builder);
    }

    private boolean isGranted = false;       //是否已经得到了相应的权限
    final String[] permissions = {
            Manifest.permission.CAMERA,                 //相机
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //写sd卡
            Manifest.permission.READ_EXTERNAL_STORAGE,  //读SD卡
            Manifest.permission.READ_CONTACTS,          //读联系人
            Manifest.permission.READ_PHONE_STATE,       //读电话
            Manifest.permission.ACCESS_FINE_LOCATION,   //获取当前的位置信息
            Manifest.permission.ACCESS_COARSE_LOCATION  //获取当前的位置信息
    };
    @Override
    protected void onResume() {
        super.onResume();
    }

    //权限回调(系统权限)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to the MPermissions library so it can dispatch it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 加载地区列表
     */
    private void onLoadAreaList() {
        mPresenter.getAreaList(this);
    }

    /***
     * 展示键盘
     */
    private void showKeyboard() {
        // The 500 ms delay gives the window time to be laid out and focused before the keyboard is
        // requested for the user name field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etUserNameEt, 0);
            }
        }, 500);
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
        // Also dismisses the progress dialog, because the presenter's onError path calls only this
        // method.
        ToastUtils.makeText(mContext, msg, true).show();
        dismissProgress();
    }

    @Override
    public void onDrawableRightClick(View view) {
        // Toggles between the visible-password and password input types and marks the field
        // selected while the text is shown.
        if (!mIsShow) {
            etPassWordEt.setSelected(true);
            etPassWordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else {
            etPassWordEt.setSelected(false);
            etPassWordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        mIsShow = !mIsShow;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_bt:
                // All three fields must be non-empty; an empty area label means no area is set, so
                // an empty area list also blocks login here.
                if ((!TextUtils.isEmpty(tvChooseArea.getText().toString()))
                        && (!"".equals(etPassWordEt.getText().toString()))
                        && (!"".equals(etUserNameEt.getText().toString()))) {

                    // Runs after the field check, so missing input is reported before missing
                    // permissions.
                    if (!isGranted) {
                        MiaxisUtils.showToast("您暂未获取到权限，不能登录, 请到应用管理设置权限");
                        startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                        return;
                    }

                    // The area code, app type "1", device brand and app version name go along with
                    // the credentials; the password is passed as typed and hashed in the
                    // presenter.
                    mPresenter.loginRequest(mContext, etUserNameEt.getText().toString(), etPassWordEt.getText().toString(),dqbh,"1", Build.BRAND, MiaxisUtils.getVersionName(mContext));
                } else {
                    ToastUtils.makeText(this, "请输入完整信息", true).show();
                }
                break;
            case R.id.tvChooseArea:
                showArea();
                break;
            default:
                break;
        }
    }

    /**
     * 展示地区列表
     */
    private void showArea() {
        // Needs onLoadAreaSucceed to have filled areas and mBeanList first; -1 opens the list with
        // no item preselected.
        new AlertDialog.Builder(this).setTitle("请选择地区").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(areas, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvChooseArea.setText(areas[which]);
                // which indexes both areas and mBeanList, because both were built in the same
                // order.
                dqbh = mBeanList.get(which).getTU_DQBH();
                // Saving the name and the code together lets initView restore a matching pair on
                // the next launch.
                preferencesUtils.putString("loginArea", areas[which]);
                preferencesUtils.putString("loginCode", dqbh);
                // The chosen area's server URL becomes the static request root and is also saved
                // under request_url in the URL preferences.
                UrlUtils.guo_rong = mBeanList.get(which).getTU_URL();//地区改变全局路由
                PreferencesUtils urlPrefs = new PreferencesUtils(LoginActivity.this, "URL");
                urlPrefs.putString("request_url", UrlUtils.guo_rong);
            }
        }).setNegativeButton("取消", null).show();
    }
    /**
     * 登录成功
     * @param tmsUser
     */
    @Override
    public void returnLoginData(TmsUserInfo tmsUser) {
        // This intent has no target; it only carries the user's name, school and photo inside the
        // event.
        Intent intent = new Intent();
        intent.putExtra("realName",tmsUser.getRealName());
        intent.putExtra("schoolName",tmsUser.getSchoolName());
        intent.putExtra("headImg",tmsUser.getPhoto());
        // Posted before the dialog, so RxBus subscribers get the user data whether or not the
        // dialog is confirmed.
        RxBus.getDefault().post(new TakePicEvent(2,intent));
        new ShowConfirmDlg(this, "登陆成功", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity opens only when the dialog's button is tapped; finish removes the
                // login screen from the back stack.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }).show();
    }

    @Override
    public void onLoadAreaSucceed(List<LoginAreaBean> areaList) {
        mBeanList = areaList;
        // Builds the display names in list order; for example, a two-item list gives areas[0] and
        // areas[1] matching mBeanList.get(0) and get(1).
        areas = new String[areaList.size()];
        for (int i = 0; i < areaList.size(); i++) {
            areas[i] = areaList.get(i).getTU_DQMC();
        }
        if (areas.length > 0) {
            //默认选中第一个
            if(TextUtils.isEmpty(tvChooseArea.getText().toString())){
                tvChooseArea.setText(areas[0]);
                dqbh = mBeanList.get(0).getTU_DQBH();
                UrlUtils.guo_rong = mBeanList.get(0).getTU_URL();//地区改变全局路由
                // Unlike showArea, this default is not written to loginArea or loginCode, so it is
                // picked again on the next launch until the user chooses an area.
                PreferencesUtils urlPrefs = new PreferencesUtils(LoginActivity.this, "URL");
                urlPrefs.putString("request_url", UrlUtils.guo_rong);
            }
        }
    }

    @Override
    public void onLoadAreaFailed(String msg) {
        // Shows either the parse-error text or the network error message sent by the presenter.
        MiaxisUtils.showToast(msg);
    }
}
