/*
 * Home screen with three bottom tabs. Their fragments are all added to R.id.fl_body once and then
 * switched by hiding and showing, never by replacing. BaseActivity.onCreate calls initView first,
 * which finds the tab layout, toolbar and right-hand text and registers on RxBus. Only after that
 * does onCreate start the push SDK (asking for permissions first when they are missing), attach or
 * restore the fragments, and ask the server for a newer app version. The selected tab index is
 * saved on rotation and restored. Picture results are sent out as TakePicEvent on RxBus, and a
 * BindImeiEvent makes the screen register the push client id with the server.
 */
package prironor.com.lnsinotechschool.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cm.rxbus.RxBus;
import com.cm.rxbus.Subscribe;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.yalantis.ucrop.UCrop;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.common.DoubleClickExitHelper;
import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.event.BindImeiEvent;
import prironor.com.lnsinotechschool.event.VersionBean;
import prironor.com.lnsinotechschool.event.item.TakePicEvent;
import prironor.com.lnsinotechschool.login.LoginActivity;
import prironor.com.lnsinotechschool.login.LoginAreaBean;
import prironor.com.lnsinotechschool.login.LoginContract;
import prironor.com.lnsinotechschool.login.LoginModel;
import prironor.com.lnsinotechschool.login.LoginPresenter;
import prironor.com.lnsinotechschool.main.fragment.MineFragment;
import prironor.com.lnsinotechschool.main.fragment.tongji.TongjiFragment;
import prironor.com.lnsinotechschool.main.fragment.tongji.tongjimore.TongjiMoreActivity;
import prironor.com.lnsinotechschool.main.work.WorkFragment;
import prironor.com.lnsinotechschool.model.TabEntity;
import prironor.com.lnsinotechschool.model.TmsUserInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.service.DownLoadService;
import prironor.com.lnsinotechschool.service.PushIntentService;
import prironor.com.lnsinotechschool.service.PushService;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.MySnackbar;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.lnsinotechschool.widget.VersionUpdateDialog;
import prironor.com.school.R;

public  class MainActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    private Toolbar toolbar;
    private DoubleClickExitHelper mHelper;

    private WorkFragment mWorkFragment;
    private TongjiFragment mTongjiFragment;
    private MineFragment mMineFragment;

    private CommonTabLayout tabLayout;
    private TextView txtRight;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //图标id
    private int[] mIconUnselectIds = {
            R.drawable.home_bottom_tab_icon_ding_normal,
            R.drawable.home_bottom_tab_icon_work_normal,
            R.drawable.home_bottom_tab_icon_mine_normal};

    private int[] mIconSelectIds = {
            R.drawable.home_bottom_tab_icon_ding_highlight,
            R.drawable.home_bottom_tab_icon_work_highlight,
            R.drawable.home_bottom_tab_icon_mine_highlight};
    //底部tab标题
    private String[] mTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPush();
        // tabLayout is only assigned inside initView, which super.onCreate has already run, so
        // these calls depend on that order.
        tabLayout.measure(0, 0);
        initFragment(savedInstanceState);
        checkUpdate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // This assumes TUtil produced a LoginPresenter; a null presenter would throw here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mHelper = new DoubleClickExitHelper(this);

        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        txtRight = (TextView)findViewById(R.id.txtRight);
        mTitles = getResources().getStringArray(R.array.buttom_group_name);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        initTab();
        // The title "消息" is only an initial value; SwitchTo replaces it as soon as a tab is shown.
        initToolbar("消息", null);
        //注册事件
        RxBus.getDefault().register(this);
        // txtRight is visible only on the statistics tab (position 1), so this click handler can
        // only be reached from there.
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TongjiMoreActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
    /**
     * The service class handed to PushManager.initialize on every path through initPush and
     * onRequestPermissionsResult.
     */
    private Class userPushService = PushService.class;
    private void initPush() {
        boolean hasPermissionStorage = (getPackageManager().checkPermission
                (Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean hasPermissionPhone = (getPackageManager().checkPermission
                (Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // && binds tighter than ||, so a missing phone-state permission triggers the request on
        // any SDK level, while a missing storage permission only counts on M and above. When the
        // request is made, the push SDK is started later from onRequestPermissionsResult.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !hasPermissionStorage || !hasPermissionPhone) {//缺少sd卡或电话权限
            requestPermission();//申请读写sd卡、电话和相机权限
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }

        // 注册 PushIntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        // 个推扩展 so 文件路径（未使用）
        new File(getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext2.so");
    }
    private void requestPermission() {
        // Request code 0 is the value onRequestPermissionsResult matches. The array order
        // (storage, phone, camera) sets the grantResults indexes 0, 1 and 2.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}, 0);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                Log.e("PermissionsResult", "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                        + "functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int currentTabPosition = 0;
        // After re-creation the fragment manager has already restored the three fragments, so they
        // are looked up by the same tags instead of being added again, which would stack
        // duplicates in fl_body.
        if (savedInstanceState != null) {
            mWorkFragment = (WorkFragment) getSupportFragmentManager().findFragmentByTag("workFragment");
            mTongjiFragment = (TongjiFragment) getSupportFragmentManager().findFragmentByTag("tongjiFragment");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
            currentTabPosition = savedInstanceState.getInt(Finallay.HOME_CURRENT_TAB_POSITION);
        } else {
            mWorkFragment = new WorkFragment();
            mTongjiFragment = new TongjiFragment();
            mMineFragment = new MineFragment();
            transaction.add(R.id.fl_body, mWorkFragment, "workFragment");
            transaction.add(R.id.fl_body, mTongjiFragment, "tongjiFragment");
            transaction.add(R.id.fl_body, mMineFragment, "mineFragment");
        }
        // On a restore, the commit goes through with an empty transaction; the visible fragment is
        // then chosen by SwitchTo.
        transaction.commit();
        SwitchTo(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * Each case hides the other two fragments and shows its own in one transaction.
     * commitAllowingStateLoss lets a switch go through even after state has been saved. Positions
     * outside 0 to 2 change nothing. Tab 0 needs a saved login id. Example: with id "" the
     * transaction is never committed, and the user is sent to login instead.
     */
    private void SwitchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0: //工作
                txtRight.setVisibility(View.GONE);

                String id = preferencesUtils.getString("id", "");
                if (!TextUtils.isEmpty(id)) {
                    setTitle("工作");
                    transaction.hide(mTongjiFragment);
                    transaction.hide(mMineFragment);
                    transaction.show(mWorkFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    goLogin();
                }
                break;
            case 1: //统计
                txtRight.setVisibility(View.VISIBLE);

                setTitle("统计");
                transaction.hide(mWorkFragment);
                transaction.hide(mMineFragment);
                transaction.show(mTongjiFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2: //我的
                txtRight.setVisibility(View.GONE);

                setTitle("我的");
                transaction.hide(mTongjiFragment);
                transaction.hide(mWorkFragment);
                transaction.show(mMineFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }
    /**
     * MainActivity is not finished, so it stays in the back stack under the login screen.
     */
    public void goLogin() {
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        MiaxisUtils.showToast("请重新登录");
    }
    /**
     * 底部菜单初始化
     */
    private void initTab() {
        // Tab positions follow the order of R.array.buttom_group_name, and SwitchTo takes them as
        // 0 work, 1 statistics and 2 mine.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {//底部菜单点击事件
            @Override
            public void onTabSelect(int position) {
                SwitchTo(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Save current tab position.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read back by initFragment when savedInstanceState is not null.
        if (tabLayout != null) {
            outState.putInt(Finallay.HOME_CURRENT_TAB_POSITION, tabLayout.getCurrentTab());
        }
    }
    @Override
    public void showLoading(String title) {
        showProgressInfo(title);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    /**
     * This also closes the loading dialog, so a failed request does not leave it on screen.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtils.makeText(mContext, msg, true).show();
        dismissProgress();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so subscribers only ever get successful
        // picture results.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // The TakePicEvent type values 0, 1 and 3 let subscribers tell capture, pick and crop
            // apart. Only the pick and crop events carry the result intent.
            case 16192: //拍照
                //发送广播通知图片增加了
                RxBus.getDefault().post(new TakePicEvent(0));
                break;
            case 16193: //选择图片
                RxBus.getDefault().post(new TakePicEvent(1, data));
                break;
            case UCrop.REQUEST_CROP: //裁剪
                RxBus.getDefault().post(new TakePicEvent(3, data));
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every back press shows the exit hint. Whether the press is consumed, and whether the app
        // exits, is decided by DoubleClickExitHelper. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MySnackbar.makeSnackBarBlack(toolbar, getString(R.string.exit_app));
            return mHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    //最新版本检测
    private void checkUpdate() {
        // Posts kind = "" with what = 1. On success the top-level JSON's "body" string is parsed
        // again as a VersionBean. For example, server code "12" against local code 11 opens the
        // update dialog, while equal codes do nothing. A missing body or a non-numeric version
        // code throws inside the try, and then no dialog appears.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("kind", "");
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("getVersion"), stringStringMap, 1, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String json = response.get().toString();
                    String body = JSON.parseObject(json).getString("body");
                    VersionBean versionBean = JSON.parseObject(body, VersionBean.class);
                    String mDownloadUrl = versionBean.getVI_DOWNPATH();
                    int serverVersionCode = Integer.parseInt(versionBean.getVI_VERSION_CODE());
                    //获取当前应用的版本号
                    int localVersionCode = MiaxisUtils.getVersionCode(AppManager.getInstance());
                    if (serverVersionCode > localVersionCode) {
                        downApp(versionBean.getVI_VERSION(), versionBean.getVI_CONTENT(), mDownloadUrl);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int what, String returnCode, String errorMsg) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    /**
     * 下载新版本
     */
    private void downApp(String newVersionName, String news, final String mDownloadUrl) {
        // The dialog is given the installed version name, the new version name and the release
        // notes. Only its OK button starts DownLoadService with the download URL.
        new VersionUpdateDialog(this, MiaxisUtils.getVersionName(AppManager.getInstance()), newVersionName, news, new VersionUpdateDialog.OnSelectListener() {
            @Override
            public void onBtnOk() {
                DownLoadService.startDownloadFile(MainActivity.this,mDownloadUrl);
            }
        });
    }


    //接受绑定消息
    @Subscribe
    public void onEvent(BindImeiEvent event) {
        // userImei is the login id followed directly by the client id; for example, id "7" and
        // client "abc" give "7abc". It is stored only after saveAppImei succeeds, so a failed call
        // leaves the previous value in place.
        final PreferencesUtils preferences = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        final String userId = preferences.getString("id", "");
        final String userImei = userId + event.getClientId();

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user", preferences.getString("id", ""));
        stringStringMap.put("imei", event.getClientId());
        stringStringMap.put("kind", "1");
        NoHttpUtils.getInstance().sendComplexForm(MainActivity.this, UrlUtils.getUrl("saveAppImei"), stringStringMap, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                preferences.putString("userImei",userImei);
            }

            @Override
            public void onError(int what, String returnCode, String errorMsg) {
                MiaxisUtils.showToast(errorMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the RxBus registration in initView, so no events reach the screen after it
        // is destroyed.
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Required by LoginContract.View; this screen does nothing with area or login results.
     */
    @Override
    public void onLoadAreaSucceed(List<LoginAreaBean> areaList) {

    }

    @Override
    public void onLoadAreaFailed(String msg) {

    }

    @Override
    public void returnLoginData(TmsUserInfo tmsUser) {

    }
}
