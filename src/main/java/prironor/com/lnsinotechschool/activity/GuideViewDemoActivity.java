/*
 * First-run guide screen that pages through three welcome images, with a circle indicator bound to
 * the pager. enterbutton leaves the guide for the login screen.
 */
package prironor.com.lnsinotechschool.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import prironor.com.lnsinotechschool.adapter.item.GuideImageAdapter;
import prironor.com.lnsinotechschool.login.LoginActivity;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.widget.indicator.CirclePageIndicator;
import prironor.com.school.R;

public class GuideViewDemoActivity extends BaseActivity<CommonPresenter,CommonModel> {

    private ArrayList<Integer> integers = new ArrayList<>();
    private GuideImageAdapter mAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator mPageIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewguidemo_layout;
    }

    @Override
    public void initView() {
        // Page order follows insertion order: page1, page2, page3.
        integers.add(R.drawable.welcom_page1);
        integers.add(R.drawable.welcom_page2);
        integers.add(R.drawable.welcom_page3);
        mAdapter = new GuideImageAdapter(this,integers);
        viewPager = (ViewPager) findViewById(R.id.guidePages);
        mPageIndicator = (CirclePageIndicator) findViewById(R.id.ad_pager_indicator);
        viewPager.setAdapter(mAdapter);
        // Bound only after the pager has its adapter, so the indicator can read the page count.
        mPageIndicator.setViewPager(viewPager);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Calls finish after starting login so that Back from login does not return to the guide.
     */
    public void enterbutton(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
