/*
 * Base activity for MVP screens. onCreate builds the presenter by reflection, attaches this
 * activity as its view, opens the login preferences, refreshes the shared request URL and creates
 * a Loading dialog; onDestroy detaches the presenter. The toolbar helpers depend on order:
 * initTitle must run before showRightText, which must run before setRightTx. verifyPermission
 * posts the stored user id and a type to the showMenu endpoint and reports through onVerifySucceed
 * and onVerifyFailed, which are empty hooks for subclasses to override.
 */
package prironor.com.lnsinotechschool.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import prironor.com.school.R;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {

    /**
     * Set by verifyPermission before the request is sent, so the parameterless hooks can tell
     * which type was being checked.
     */
    protected String verifyType;//当前验证的权限类型

    public TextView tv_toolbar;
    public Toolbar toolbar;
    public Button commonTitleAddPicBtn;
    public PreferencesUtils preferencesUtils;
    public PtrFrameLayout ptrClassicFrameLayout;

    public T mPresenter;

    private Loading mLoading;

    private TextView tvTextRightTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 selects the presenter from <V, T>: for a subclass declared as extends
        // MVPBaseActivity<AView, APresenter>, the arguments are [AView, APresenter] and APresenter
        // is instantiated. The subclass must extend this class directly with concrete types, and
        // the presenter needs an accessible no-argument constructor, because a null result fails
        // on the next line.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView(this);
        preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        // guo_rong is static, so each activity's onCreate overwrites it for the whole app with the
        // stored request_url, or with an empty string when none is saved.
        UrlUtils.guo_rong = new PreferencesUtils(this, "URL").getString("request_url", "");
        mLoading = this.initLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 初始化Toolbar
     *
     * @param title
     */

    public void initTitle(String title) {
        // Needs a layout already set that contains tv_toolbar and toolbar; otherwise findViewById
        // returns null and setText throws.
        tv_toolbar = (TextView) findViewById(R.id.tv_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_toolbar.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始右侧按钮
     *
     * @param text
     * @param listener
     */
    public void showRightText(String text, View.OnClickListener listener) {
        // Does nothing until initTitle has assigned toolbar, and a null listener leaves any
        // earlier click handler in place.
        if (toolbar != null) {// 如果传递了标题
            tvTextRightTv = (TextView) toolbar.findViewById(R.id.txtRight);
            tvTextRightTv.setText(text);
            if (listener != null) {
                tvTextRightTv.setOnClickListener(listener);
            }
        }
    }

    /**
     * 初始右侧按钮
     */
    public void initRightBtn(String text, View.OnClickListener listener) {
        // Unlike showRightText, this button is looked up in the whole activity layout, and
        // setVisibility shows it whatever its layout state.
        commonTitleAddPicBtn = (Button) findViewById(R.id.common_title_add_pic_btn);
        commonTitleAddPicBtn.setText(text);
        commonTitleAddPicBtn.setVisibility(View.VISIBLE);
        if (listener != null) {
            commonTitleAddPicBtn.setOnClickListener(listener);
        }
    }

    public void setRightTx(String text) {
        if (tvTextRightTv != null) {
            tvTextRightTv.setText(text);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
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
            // Reads the generic superclass of o's runtime class, takes its i-th type argument as a
            // Class and calls newInstance. The method's own T shadows the class's T and is
            // inferred from the assignment. The listed exceptions print a trace and yield null,
            // while an index past the argument count throws uncaught.
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass())).getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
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
        return new Loading(this);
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

    /**
     * operateType 2 ends a load-more. Any other value ends a refresh and re-enables load-more. The
     * subclass must assign ptrClassicFrameLayout first.
     */
    protected void resetStatus(int operateType) {
        if (operateType != InitView.OPERATEPULL) {
            ptrClassicFrameLayout.refreshComplete();
            // After every refresh, load-more is switched back on, whatever turned it off before.
            if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        } else {
            ptrClassicFrameLayout.loadMoreComplete(true);
        }
    }

    protected void verifyPermission(String type) {
        verifyType = type;
        Map<String, String> params = new HashMap<>();
        params.put("userId", new PreferencesUtils(getContext(), PreferencesUtils.SCHOOL_LOGININFO).getString("id", ""));
        params.put("id", type);
        // onSucceed calls the success hook without reading the response body, onError shows the
        // message as a toast before calling the failure hook, and onFailed runs neither hook.
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("showMenu"), params, 0, RequestMethod.POST, new HttpListener<String>() {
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
