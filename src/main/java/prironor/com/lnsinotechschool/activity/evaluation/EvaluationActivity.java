/*
 * Hosts the evaluation screen: a toolbar whose back navigation closes the activity, and a tab
 * strip tied to a pager holding two evaluation list pages. onCreate inflates the layout, then
 * binds views, then fills the pager.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.school.R;

/**
 *  评价管理模块
 */
public class EvaluationActivity extends MVPBaseActivity<EvaluationContract.View,EvaluationPresenter> {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_evaluation);
          // initViews must run before initValues, which reads mTabLayout and mViewPager and would
          // fail on null.
          initViews();
          initValues();
    }

    private void initViews() {
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        mTabLayout=(TabLayout) findViewById(R.id.tabLayout);
        mViewPager=(ViewPager) findViewById(R.id.viewPage);
        TextView tv_toolbar=(TextView) findViewById(R.id.tv_toolbar);
        tv_toolbar.setText("评价管理");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initValues() {
        // Titles and fragments are listed in the same order, so the first tab label goes with the
        // type "1" page and the second with the type "2" page.
        String[] strArray={"驾校评价","教练评价"};
        mTabLayout.addTab(mTabLayout.newTab().setText(strArray[0]),false);
        mTabLayout.addTab(mTabLayout.newTab().setText(strArray[1]),false);
        List<Fragment> fragmentList= new ArrayList<>();
        fragmentList.add(EvaluationFragment.newInstance("1"));
        fragmentList.add(EvaluationFragment.newInstance("2"));
        FragmentAdapter mAdapter=new FragmentAdapter(getSupportFragmentManager(),strArray,fragmentList);
        mViewPager.setAdapter(mAdapter);
        // Links the tab strip to the pager so that selecting a tab and swiping stay in step.
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
