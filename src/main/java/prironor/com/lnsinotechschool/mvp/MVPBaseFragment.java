/*
 * Fragment counterpart of MVPBaseActivity with the same lifecycle: onCreate reflects the presenter
 * from the second type argument, attaches this fragment, loads the login preferences, refreshes
 * UrlUtils.guo_rong and builds a Loading on the host activity, and onDestroy detaches. resetStatus
 * and verifyPermission behave as in the activity, and onClick is an empty View.OnClickListener
 * method for subclasses to override.
 */
package prironor.com.lnsinotechschool.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.Loading;

public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * Starts empty and is replaced by each verifyPermission call before its request goes out.
     */
    protected String verifyType = "";//当前要验证的权限类型

    public T mPresenter;
    public PtrFrameLayout ptrClassicFrameLayout;
    protected PreferencesUtils preferencesUtils;

    private Loading mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same precondition as the activity: the subclass must extend this class directly with a
        // concrete presenter that has an accessible no-argument constructor, or mPresenter is null
        // and attachView throws.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView(this);
        // onCreate follows onAttach, so getActivity and getContext are non-null here.
        preferencesUtils = new PreferencesUtils(getActivity(), PreferencesUtils.SCHOOL_LOGININFO);
        UrlUtils.guo_rong = new PreferencesUtils(getContext(), "URL").getString("request_url", "");
        mLoading = this.initLoading();
    }

    /**
     * Needs ptrClassicFrameLayout assigned by the subclass; any type but OPERATEPULL ends a
     * refresh and re-enables load-more, while OPERATEPULL ends a load-more.
     */
    protected void resetStatus(int operateType) {
        if (operateType != InitView.OPERATEPULL) {
            ptrClassicFrameLayout.refreshComplete();
            if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        } else {
            ptrClassicFrameLayout.loadMoreComplete(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached, so verifyPermission, which reads
        // preferences through it, must run only while attached.
        return super.getContext();
    }

    /**
     * 通过反射生成对象
     *
     * @param o
     * @param i
     * @param <T>
     * @return
     */
    public <T> T getInstance(Object o, int i) {
        try {
            // Two InstantiationException catches are needed because the support
            // Fragment.InstantiationException is a separate unchecked type, while newInstance
            // throws the checked java.lang one.
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass())).getActualTypeArguments()[i]).newInstance();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 进度
     *
     * @return
     */
    public final Loading initLoading() {
        // Builds the dialog on the host activity, so it must be called while attached, as onCreate
        // does.
        return new Loading(getActivity());
    }

    public final void showProgressInfo(String content) {
        if (mLoading != null) {
            mLoading.show(content);
        }
    }

    public final void dismissProgress() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
    }

    protected void verifyPermission(String type) {
        verifyType = type;
        Map<String, String> params = new HashMap<>();
        params.put("userId", new PreferencesUtils(getContext(), PreferencesUtils.SCHOOL_LOGININFO).getString("id", ""));
        params.put("id", type);
        // Same request as in the activity, sent with the host activity as context; onFailed
        // triggers neither hook.
        NoHttpUtils.getInstance().sendComplexForm(getActivity(), UrlUtils.getUrl("showMenu"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                onVerifySucceed();
            }

            @Override
            public void onError(int what, String code, String error) {
                MiaxisUtils.showToast(error);
                onVerifyFailed();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true);
    }

    protected void onVerifySucceed() {
    }

    protected void onVerifyFailed() {
    }
}
