/*
 * Shows one teaching area, received as the ElecFenceInfo in the bean extra, on three tabs: basic
 * info, the fence polygon and the paper pictures. Each tab is a fragment built from the same bean
 * and held in a NoScrollViewPager linked to the tab bar. The info fragment calls reloadPic to
 * refresh the pictures tab. Photo picker results are forwarded as a PicEvent on RxBus.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cm.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.TeachAreaInfoFragment;
import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.TeachFenceFragment;
import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.TeachFenchUploadFragment;
import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.event.item.PicEvent;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.picker.bean.Define;
import prironor.com.lnsinotechschool.widget.NoScrollViewPager;
import prironor.com.school.R;

public class ElecFencedetailActivity extends BaseActivity<CommonPresenter, CommonModel> implements TeachAreaInfoFragment.ReloadListener {

    private NoScrollViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * The order is fixed: index 0 is the info tab, 1 the fence tab and 2 the pictures tab.
     * reloadPic depends on index 2.
     */
    private List<Fragment> fragments;
    private ElecFenceInfo mBean;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar("教学区域详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewPage);
        // A limit of 3 is more than the two other pages, so all three fragments stay alive when
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        String[] titles = new String[]{"基本信息", "电子围栏", "纸质图片"};
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[2]));
        // This is read with the same key ElecFenceActivity uses. The next lines call methods on
        // it, so the extra must be present.
        mBean = (ElecFenceInfo) getIntent().getSerializableExtra("bean");
        fragments = new ArrayList<>();
        // This activity is passed as the ReloadListener, so the info tab can trigger reloadPic.
        fragments.add(TeachAreaInfoFragment.newInstance(mBean, this));
        fragments.add(TeachFenceFragment.newInstance(mBean.getRI_POLYGON()));
        fragments.add(TeachFenchUploadFragment.newInstance(mBean.getRI_ID()));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void reloadPic() {
        // The type check guards the cast in case the order of the list changes.
        if (fragments.get(2) instanceof TeachFenchUploadFragment) {
            TeachFenchUploadFragment fragment = (TeachFenchUploadFragment) fragments.get(2);
            fragment.getAreaImg();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选图结果交给基本信息页上传
        if (requestCode == Define.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            // Only successful album picks are forwarded. The Intent carrying the picked data
            // travels inside the event to any subscriber of PicEvent.
            RxBus.getDefault().post(new PicEvent(data));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teach_area_layout;
    }
}
