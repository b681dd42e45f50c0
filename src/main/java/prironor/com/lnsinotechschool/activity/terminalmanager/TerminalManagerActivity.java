/*
 * Hosts a terminal map tab and a terminal list tab in a pager. The order is fixed, with the map at
 * index 0 and the list at index 1. The list reports a locate request through moveto, which
 * switches to the map page and moves the map fragment to the given point. Both fragments are
 * created once and kept in fragments, so moveto can reach the map instance directly.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.widget.NoScrollViewPager;
import prironor.com.school.R;

//终端管理
public class TerminalManagerActivity extends AppCompatActivity implements  TerminalListFragment.moveToPointListener{
    private TabLayout mTabLayout;
    private NoScrollViewPager mViewPager;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_manager);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewPage);
        TextView textView= (TextView) findViewById(R.id.tv_toolbar);
        textView.setText("终端管理");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initFragment();
    }

    private void initFragment(){
        // The titles are paired with the fragments list by index, so the two orders must match.
        String[] titles={"终端地图","终端列表"};
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]),false);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]),false);

        fragments = new ArrayList<>();
        fragments.add(TerminalMapFragment.newInstance());
        // This activity becomes the list's listener for map moves.
        fragments.add(TerminalListFragment.newInstance(this));

        FragmentAdapter mAdapter=new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void moveto(String latitude, String longtitude) {
        // Index 0 is the map page, so this depends on the map fragment being added first in
        // initFragment.
        mViewPager.setCurrentItem(0);
        for(int i=0;i<fragments.size();i++)
        {
            if (fragments.get(i) instanceof TerminalMapFragment) {
                TerminalMapFragment fragment=(TerminalMapFragment)fragments.get(i);
                // Empty coordinates switch to the map tab without moving the map. Non-numeric
                // strings make parseDouble throw NumberFormatException. For example, "30.25" and
                // "120.16" become LatLng(30.25, 120.16).
                if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)){
                    fragment.moveToCurrentPos(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longtitude)));
                }
                break;
            }
        }
    }
}
