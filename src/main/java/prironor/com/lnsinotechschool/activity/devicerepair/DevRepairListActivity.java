/*
 * Shows a device repair list in three tabs, one DevRepairListFragment per status, kept in a
 * ViewPager that is linked to a TabLayout. The right toolbar icon asks the presenter for the coach
 * list, and the result comes back in returnCoachListData. Picking a coach in the dialog stores its
 * id in mOutId and reloads only the tab at mCurrentPage, which onPageSelected keeps up to date.
 * The activity is registered on RxBus from initView until onDestroy, so each DevRepairBean event
 * reloads the visible tab. The repair button opens ApplyRepairActivity and passes along the chosen
 * coach id.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.rxbus.RxBus;
import com.cm.rxbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.applyrepair.ApplyRepairActivity;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerContract;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerModel;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerPresenter;
import prironor.com.lnsinotechschool.fragment.ChooseCoachFragment;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * 设备报修列表
 */

public class DevRepairListActivity extends BaseActivity<CoachManagerPresenter, CoachManagerModel> implements CoachManagerContract.View, ViewPager.OnPageChangeListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mToRepair;
    /**
     * Replaced by each non-empty coach list that arrives, and handed to the chooser dialog.
     */
    private List<CoachBean> mBeanList = new ArrayList<>();
    /**
     * The same list object is given to FragmentPairAdapter, so replacements the adapter writes
     * into it are seen here, and fragments.get(mCurrentPage) reaches the instance that is
     * attached.
     */
    private List<DevRepairListFragment> fragments = new ArrayList<>();
    /**
     * Coach id picked in the dialog; it stays an empty string until a coach is chosen, and is used
     * both as the reload filter and as the coachOutId extra.
     */
    private String mOutId = "";
    /**
     * Index of the selected tab, changed only in onPageSelected; it starts at 0 to match the first
     * page, because no selection callback arrives for the initial page.
     */
    private int mCurrentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev_pair_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Must run before any event is posted, or onEvent misses it; it is paired with unRegister
        // in onDestroy.
        RxBus.getDefault().register(this);
        // The click shows the progress text and sends the coach request; the reply arrives through
        // the CoachManagerContract.View callbacks below.
        initRightIv(R.drawable.choose_person, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("请稍后…");
                loadCoachList();
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTvtoolbarView = (TextView) findViewById(R.id.tv_toolbar);
        mTvtoolbarView.setText("报修列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager)findViewById(R.id.viewPage);
        mToRepair = (TextView) findViewById(R.id.toRePair);

        // The status arguments "0", "1" and "2" must stay in the same order as titles, because the
        // adapter pairs fragment and title by the same index.
        fragments.add(DevRepairListFragment.newInstance("0"));
        fragments.add(DevRepairListFragment.newInstance("1"));
        fragments.add(DevRepairListFragment.newInstance("2"));

        CharSequence[] titles = { "待处理", "已派单", "处理完成" };
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[2]));
        // With only three pages, a limit of 3 keeps every page retained once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        FragmentPairAdapter adapter = new FragmentPairAdapter(getSupportFragmentManager(),titles,fragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager removes the tabs added above and builds new ones from the adapter's
        // getPageTitle, so the titles array is the one that shows.
        mTabLayout.setupWithViewPager(mViewPager);

        mToRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DevRepairListActivity.this,ApplyRepairActivity.class);
                // If no coach has been chosen yet, the extra is the empty string.
                intent.putExtra("coachOutId",mOutId);
                startActivity(intent);
            }
        });
        // Added after the adapter is set, so onPageSelected fires only on later page changes;
        // mCurrentPage relies on its initial value of 0 for the first page.
        mViewPager.addOnPageChangeListener(this);
    }

    private void loadCoachList() {
        // Area, district and school ids come from saved preferences; name, idcard and mobile are
        // always sent as empty strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("name", "");
        map.put("idcard", "");
        map.put("mobile", "");
        mPresenter.getCoachList(mContext, map);
    }

    @Override
    public void showLoading(String msg) {
        showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        MiaxisUtils.showToast(msg);
    }

    @Override
    public void returnCoachListData(List<CoachBean> list) {
        // A null or empty list shows a toast instead of the dialog, and mBeanList keeps its
        // previous content.
        if (list != null && list.size() > 0) {
            mBeanList = list;
            ChooseCoachFragment.showDlg(getSupportFragmentManager(), mBeanList, new ChooseCoachFragment.ChooseNameListener() {
                @Override
                public void chooseCoachName(String idNo, String name) {
                    mOutId = idNo;
                    // Only the visible tab is reloaded with the new coach; the other tabs keep
                    // their earlier filter until they are reloaded themselves.
                    fragments.get(mCurrentPage).reLoad(idNo);
                }
            });
        } else {
            showErrorTip("暂无数据");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages and titles are matched by index, so titles must have at least as many entries as the
     * fragment list, or getPageTitle throws.
     */
    public class FragmentPairAdapter extends FragmentPagerAdapter{
        private CharSequence[] mTitle;
        private List<DevRepairListFragment> fragments;

        public FragmentPairAdapter(FragmentManager fm,CharSequence[] charSequences,List<DevRepairListFragment> fragments) {
            super(fm);
            this.mTitle = charSequences;
            this.fragments = fragments;
        }

        @Override
        public DevRepairListFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment that the FragmentManager restored instead
            // of calling getItem. Writing it back into the shared list keeps the activity's reLoad
            // calls aimed at the fragment actually on screen.
            DevRepairListFragment fragment = (DevRepairListFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }

    /**
     * Any DevRepairBean posted on the bus reloads the visible tab with the chosen coach filter.
     */
    @Subscribe
    public void onEvent(DevRepairBean bean){
        // Paging restarts at page 1; mOutId is used as it stands, including the empty string when
        // no coach has been picked.
        fragments.get(mCurrentPage).reLoad(mOutId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering events to a destroyed activity.
        RxBus.getDefault().unRegister(this);
    }
}
