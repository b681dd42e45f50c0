/*
 * Shows the students booked on one plan as a two-line list of name and phone, inside a container
 * sized to part of the screen. On create it sizes the container, wires MySimpleAdapter to
 * mReserveList and sets up a morph transition on Lollipop and later. If the intent carries a
 * non-empty "planId", it also sets the loading status and asks the presenter for that plan's
 * students. The presenter answers through onLookStuSucceed or onLookStuFailed, and both clear
 * mReserveList first. A non-empty result fills the list and hands it to the adapter, while an
 * empty result or a failure shows status 13.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.JsonHaveReserve;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.MorphButtonToDialog;
import prironor.com.lnsinotechschool.widget.MorphDialogToButton;
import prironor.com.school.R;

/*
查看预约学员：
* */

public class LookReserveStuActivity extends MVPBaseActivity<LookReserveStuContract.View, LookReserveStuPresenter> implements LookReserveStuContract.View {

    private LoadDataLayout mLoadDataLayout;
    private LinearLayout mContainer;
    private RecyclerView mRecyclerView;
    /**
     * The same list is given to the adapter at construction and again through setDatas after each
     * successful load.
     */
    private List<JsonHaveReserve> mReserveList = new ArrayList<>();
    /**
     * Bound to the platform's two-line item layout.
     */
    private MySimpleAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookreservestu_layout);
        mContainer = (LinearLayout) findViewById(R.id.container);

        ViewGroup.LayoutParams mLayoutParams = mContainer.getLayoutParams();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 得到屏幕宽和高
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // 容器宽取屏幕宽的0.9，高取屏幕高的0.6
        mLayoutParams.width = (int) (width * 0.9);
        mLayoutParams.height = (int) (height * 0.6);
        // For example, a 1080 by 1920 display gives a 972 by 1152 container, and the int cast
        // drops any fraction.
        mContainer.setLayoutParams(mLayoutParams);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        mLoadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        // The built-in simple_list_item_2 layout provides the text1 and text2 views that convert
        // fills.
        mAdapter = new MySimpleAdapter(this, mReserveList, android.R.layout.simple_list_item_2);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager1);
        mRecyclerView.setAdapter(mAdapter);
        // ArcMotion and the window's shared-element transitions exist only from API 21, which is
        // why this call is guarded and the method is marked @TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransitionsButton(this, mContainer);
        }
        String planId = getIntent().getStringExtra("planId");
        // If planId is missing or empty, no request is sent and the loading status is never set.
        if (!TextUtils.isEmpty(planId)) {
            mLoadDataLayout.setStatus(10);
            Map<String, String> mParams = new HashMap<>();
            mParams.put("planId", planId);
            mPresenter.onLookStudent(mParams);
        }

    }


    private class MySimpleAdapter extends RecycleBaseAdapter<JsonHaveReserve> {

        public MySimpleAdapter(Context mContext, List<JsonHaveReserve> mData, int layoutId) {
            super(mContext, mData, layoutId);
        }

        @Override
        public void convert(BaseViewHolder holder, JsonHaveReserve data, int position) {
            // Each row shows the student's USERNAME on the first line and TEL on the second.
            TextView mTextView1 = holder.getView(android.R.id.text1);
            TextView mTextView2 = holder.getView(android.R.id.text2);
            mTextView1.setText(data.getUSERNAME());
            mTextView2.setText(data.getTEL());
        }
    }


    /**
     * Builds an enter transition that morphs from button to dialog and a return transition that
     * morphs back. Both share one arc path with 50 degree minimum angles, the fast-out-slow-in
     * interpolator and the red color resource. Both are then installed on the activity's window.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setupSharedElementTransitionsButton(@NonNull Activity activity, @Nullable View view) {

        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
        int color = ContextCompat.getColor(activity, R.color.red);
        Interpolator easeInOut = AnimationUtils.loadInterpolator(activity,
                android.R.interpolator.fast_out_slow_in);

        MorphButtonToDialog enterTransition = new MorphButtonToDialog(color);
        enterTransition.setPathMotion(arcMotion);
        enterTransition.setInterpolator(easeInOut);

        MorphDialogToButton returnTransition = new MorphDialogToButton(color);
        returnTransition.setPathMotion(arcMotion);
        returnTransition.setInterpolator(easeInOut);
        // With a null view no target is added, so the transitions are not restricted to one view.
        if (view != null) {
            enterTransition.addTarget(view);
            returnTransition.addTarget(view);
        }
        activity.getWindow().setSharedElementEnterTransition(enterTransition);
        activity.getWindow().setSharedElementReturnTransition(returnTransition);
    }

    @Override
    public void onLookStuSucceed(List<JsonHaveReserve> results) {
        // The list is cleared before the result is checked, so a previous load's rows are dropped
        // on both outcomes.
        mReserveList.clear();
        if (results != null && results.size() > 0) {
            mLoadDataLayout.setStatus(11);
            mReserveList.addAll(results);
            mAdapter.setDatas(mReserveList);
        } else {
            // An empty result uses the same status as a failed request.
            mLoadDataLayout.setStatus(13);
        }
    }

    @Override
    public void onLookStuFailed(String msg) {
        mReserveList.clear();
        // The toast is skipped when the message is empty, but status 13 is set regardless.
        mLoadDataLayout.setStatus(13);
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
    }
}
