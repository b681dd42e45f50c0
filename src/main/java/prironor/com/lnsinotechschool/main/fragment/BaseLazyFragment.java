/*
 * Same setup as the plain base fragment, plus deferred loading driven by the page's visibility
 * hint. setUserVisibleHint records isVisible and, once a view exists, calls onVisible, which runs
 * the subclass's lazyLoad. A visible hint that arrives while rootView is still null is handled at
 * the end of onCreateView instead. lazyLoad therefore runs each time the page becomes visible with
 * a view present, not just once. onInvisible is an empty hook that subclasses can override for
 * hiding.
 */
package prironor.com.lnsinotechschool.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.TUtil;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.Loading;

// 懒加载
public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModel> extends Fragment
        implements View.OnClickListener {

    protected View rootView;
    protected PreferencesUtils preferencesUtils;
    public T mPresenter;
    public E mModel;
    /**
     * Holds the last hint delivered to setUserVisibleHint, true when shown and false when hidden.
     */
    protected boolean isVisible;//是否可见
    private Loading mLoading;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //检验是否获取缓存中fragment布局
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        preferencesUtils = new PreferencesUtils(getActivity(), PreferencesUtils.SCHOOL_LOGININFO);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }
        mLoading = initLoading();
        initPresenter();
        initView();
        UrlUtils.guo_rong = new PreferencesUtils(getContext(),"URL").getString("request_url","");
        // A page shown before its view existed loads now.
        if (getUserVisibleHint()) {
            onVisible();
        }
        return rootView;
    }

    public final void showProgressInfo(String msg) {
        if (mLoading != null) {
            mLoading.show(msg);
        }
    }


    public final void dismissProgress() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }


    public final Loading initLoading() {
        return new Loading(getActivity());
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super has already stored the hint, so getUserVisibleHint returns the value just passed
        // in.
        if (getUserVisibleHint()) {
            isVisible = true;
            // With no view yet, loading would touch missing widgets, so it waits for onCreateView.
            if (rootView != null) {
                onVisible();
            }
        } else {
            isVisible = false;
            // Fires on every hidden hint, even before any view exists, so overrides must not
            // assume rootView is set.
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    /**
     * Default visible action; a subclass overriding this must call lazyLoad itself or loading
     * stops.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();


    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();


    @Override
    public void onClick(View v) {

    }

}
