/*
 * Hosts two complaint lists in swipeable tabs under a toolbar that closes the screen when its
 * navigation icon is pressed. Each tab holds a ComplaintsFragment built with its own type code.
 * The pages go to a FragmentAdapter, and the tab strip is bound to the ViewPager so that tabs and
 * pages stay in step.
 */
package prironor.com.lnsinotechschool.activity.complaints;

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

public class ComplaintsActivity extends MVPBaseActivity<ComplaintsContract.View, ComplaintsPresenter> {


    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        initViews();
        initValues();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPage);
        TextView tv = (TextView) findViewById(R.id.tv_toolbar);
        tv.setText("投诉管理");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initValues() {
        // Titles and fragments are matched by index: the first title goes with type "1" and the
        // second with type "2".
        String []titles = {"驾校投诉","教练投诉"};

        // False adds each tab without selecting it.
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]),false);

        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]),false);

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ComplaintsFragment.newInstance("1"));

        fragments.add(ComplaintsFragment.newInstance("2"));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),titles,fragments);

        mViewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter's pages and links tab selection
        // with page swipes, replacing the tabs added above.
        mTabLayout.setupWithViewPager(mViewPager);

    }


}
