/*
 * Lighter base screen for activities with no presenter or model. onCreate sets the layout, creates
 * the loading dialog and the login-info preferences, and then calls the subclass initView, so
 * views and preferencesUtils are ready inside it. Toolbar title, right-text and loading helpers
 * work the same way as in BaseActivity, but URL loading, the permission check and the refresh
 * reset are not included.
 */
package prironor.com.lnsinotechschool.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.Loading;
import prironor.com.school.R;

public abstract class CommonActivity extends AppCompatActivity implements View.OnClickListener{

    public Context mContext;
    private Loading mLoading;
    public Toolbar mToolbar;
    public TextView tvToolbarTitle;
    public TextView tvTextRightTv;
    protected PreferencesUtils preferencesUtils;// 存储信息
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        mLoading = initLoading();//容器需要调用初始化Loading
        preferencesUtils = new PreferencesUtils(mContext, PreferencesUtils.SCHOOL_LOGININFO);
        initView();
    }
    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * R.id.toolbar and its R.id.tv_toolbar child must exist in the layout. A null listener makes
     * the back arrow finish the screen with the slide animation.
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
                    CommonActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }else {
            mToolbar.setNavigationOnClickListener(listener);
        }
    }
    /**
     * This is a no-op until initToolbar has run.
     */
    public void setTitle(String title) {
        if(tvToolbarTitle!=null){
            tvToolbarTitle.setText(title);
        }
    }
    /**
     * This needs mToolbar from initToolbar; without it the call does nothing. A null listener
     * keeps any earlier click handler.
     */
    public void showRightText(String text, View.OnClickListener listener) {
        if(mToolbar!=null){

            tvTextRightTv = (TextView)mToolbar.findViewById(R.id.txtRight);
            tvTextRightTv.setText(text);
            if(listener!=null)
                tvTextRightTv.setOnClickListener(listener);
        }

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
}
