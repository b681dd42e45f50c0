/*
 * Base screen for activities that pair a presenter and a model, both produced by TUtil.getT with
 * indices 0 and 1. onCreate sets the layout first, then builds the loading dialog and the
 * login-info preferences, then loads UrlUtils.guo_rong, and only then calls the subclass hooks
 * initPresenter and initView. Because of this order, subclass code in those hooks can already use
 * mContext, mPresenter, preferencesUtils and views from the layout. The class also offers toolbar
 * helpers, a loading dialog, a server-side menu check that answers through overridable callbacks,
 * and a way to reset the pull-to-refresh layout.
 */
package prironor.com.lnsinotechschool.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.common.TUtil;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.Loading;
import prironor.com.school.R;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements View.OnClickListener{
    public Context mContext;
    public T mPresenter;
    public E mModel;
    private Loading mLoading;
    public Toolbar mToolbar;
    public TextView tvTextRightTv;
    public TextView tvToolbarTitle;
    public Button commonTitleAddPicBtn;
    private ImageView mIvRight;
    public PtrFrameLayout ptrClassicFrameLayout;

    protected PreferencesUtils preferencesUtils;// 存储信息
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Log.e("Trace:onCreate","---->当前类"+this.getClass().getSimpleName());

        mContext = this;

        // TUtil.getT may give null, so the presenter's context is only set when a presenter was
        // produced.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        mLoading = initLoading();//容器需要调用初始化Loading

        preferencesUtils = new PreferencesUtils(mContext,PreferencesUtils.SCHOOL_LOGININFO);

        // This runs before initPresenter and initView, so subclass code started from those hooks
        // sees the stored request_url value, or an empty string when none is saved.
        UrlUtils.guo_rong = new PreferencesUtils(mContext,"URL").getString("request_url","");

        // initPresenter runs before initView, so views built in initView can already talk to a
        // wired-up presenter.
        initPresenter();
        initView();
    }
    public abstract int getLayoutId();
    public abstract void initPresenter();
    public abstract void initView();
    /**
     * The layout must contain R.id.toolbar holding an R.id.tv_toolbar text view. With a null
     * listener, the navigation button closes the screen using the slide-out animation; otherwise
     * the caller's listener replaces that behaviour.
     */
    public void initToolbar(String title, View.OnClickListener listener) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tvToolbarTitle=(TextView)mToolbar.findViewById(R.id.tv_toolbar);
        tvToolbarTitle.setText(title);
        if(listener==null){
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }else {
            mToolbar.setNavigationOnClickListener(listener);
        }
    }
    /**
     * This only changes the text after initToolbar has found the title view; before that the call
     * does nothing.
     */
    public void setTitle(String title) {
        if(tvToolbarTitle!=null){
            tvToolbarTitle.setText(title);
        }
    }

    public void initRightBtn(String text, View.OnClickListener listener) {
        commonTitleAddPicBtn=(Button)findViewById(R.id.common_title_add_pic_btn);
        commonTitleAddPicBtn.setText(text);
        commonTitleAddPicBtn.setVisibility(View.VISIBLE);
        if(listener!=null)
            commonTitleAddPicBtn.setOnClickListener(listener);
    }
    /**
     * This does nothing until initToolbar has set mToolbar. A null listener leaves any earlier
     * click handler in place.
     */
    public void showRightText(String text, View.OnClickListener listener) {
        if(mToolbar!=null){
            tvTextRightTv = (TextView)mToolbar.findViewById(R.id.txtRight);
            tvTextRightTv.setText(text);
            if(listener!=null)
                tvTextRightTv.setOnClickListener(listener);
        }

    }
    /**
     * resId becomes the image's background, not its source, and the image is made visible even
     * when no listener is given.
     */
    public void initRightIv(int resId,View.OnClickListener onClickListener){
        mIvRight=(ImageView)findViewById(R.id.ivRight);
        mIvRight.setBackgroundResource(resId);
        mIvRight.setVisibility(View.VISIBLE);
        if(onClickListener!=null)
            mIvRight.setOnClickListener(onClickListener);
    }
    //初始化loading
    public final Loading initLoading() {
        return new Loading(this);
    }

    //展示加载loading
    public final void showProgressInfo(String txt) {
        if(mLoading!=null){
            mLoading.show(txt);
        }
    }
    //结束加载loading
    public final void dismissProgress() {
        if(mLoading!=null){
            mLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //权限
    protected String verifyType;
    protected void onVerifySucceed(){}
    protected void onVerifyFailed(){}
    /**
     * Posts userId from the login preferences and id = verifyType to the showMenu endpoint.
     * Success calls onVerifySucceed. An error shows errorMsg as a toast and then calls
     * onVerifyFailed. onFailed calls neither hook, so subclasses hear nothing in that case.
     */
    protected void verifyPermission(String verifyType) {
        this.verifyType=verifyType;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO).getString("id", ""));
        stringStringMap.put("id", verifyType);
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("showMenu"),stringStringMap, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                onVerifySucceed();
            }

            @Override
            public void onError(int what, String returnCode, String errorMsg) {
                MiaxisUtils.showToast(errorMsg);
                onVerifyFailed();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true);
    }

    /**
     * ptrClassicFrameLayout must be assigned by the subclass before this is called. Any
     * operateType other than OPERATEPULL, unknown values included, takes the refresh branch: it
     * ends the refresh and turns load-more back on.
     */
    protected void resetStatus(int operateType){
        switch (operateType) {
            case InitView.OPERATEFRESH: //下拉刷新
            default:
                ptrClassicFrameLayout.refreshComplete();
                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                }
                break;
            case InitView.OPERATEPULL: //加载更多
                ptrClassicFrameLayout.loadMoreComplete(true);
                break;
        }
    }
}
