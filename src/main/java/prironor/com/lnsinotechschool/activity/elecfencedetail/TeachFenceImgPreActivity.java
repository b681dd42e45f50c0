/*
 * Shows paper pictures full screen, one ImageFragment for each URL in the imgList extra, starting
 * at the pos extra. The pager adapter builds fragments on demand and caches them by position in
 * fragmentMap. The activity listens for page changes to track the current index and keep the
 * counter text in step.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.ImageFragment;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.widget.InfinteViewPager;
import prironor.com.school.R;

/**
 * 纸质图片预览Activity
 */

public class TeachFenceImgPreActivity extends BaseActivity<CommonPresenter, CommonModel> implements ViewPager.OnPageChangeListener {

    private InfinteViewPager viewPager;
    /**
     * This is the zero-based index of the page on screen, and the counter shows it one-based.
     */
    private int mCurrentItem = 0;
    private ImageViewAdapter mAdapter;
    /**
     * Caches fragments by position. getItem fills it and setPrimaryItem refreshes it.
     */
    private HashMap<Integer, ImageFragment> fragmentMap;
    private TextView indexTv;
    /**
     * initView replaces this with the imgList extra. Its size is both the page count and the total
     * shown in the counter.
     */
    private List<String> urlLists = new ArrayList<>();

    @Override
    public void initView() {
        viewPager = (InfinteViewPager) findViewById(R.id.viewPager);
        indexTv = (TextView) findViewById(R.id.indexTv);
        fragmentMap = new HashMap<>();
        mCurrentItem = getIntent().getIntExtra("pos", 0);
        urlLists = getIntent().getStringArrayListExtra("imgList");
        viewPager.addOnPageChangeListener(this);
        mAdapter = new ImageViewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        findViewById(R.id.backTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the pager to the start position taken from pos and fills in the counter.
        initCurrentItem();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fenceimg_pre_layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentItem = position;
        initCurrentItem();
    }

    private void initCurrentItem() {
        viewPager.setCurrentItem(mCurrentItem);
        // For example, index 2 with five URLs shows "3/5".
        indexTv.setText((mCurrentItem + 1) + "/" + urlLists.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class ImageViewAdapter extends FragmentStatePagerAdapter {
        public ImageViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is reused, so each position keeps one instance. A new fragment is
            // created only when the cache has none.
            ImageFragment fragment = fragmentMap.get(position);
            if (fragment == null) {
                fragment = ImageFragment.newInstance(urlLists.get(position));
                fragmentMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must match the list that getItem reads from, so that no position past its
            // end is requested.
            return urlLists.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                // Records the instance the pager actually shows, which can differ from the cached
                // one when fragments are restored from saved state.
                fragmentMap.put(position, (ImageFragment) object);
            }
        }

    }
}
