/*
 * Shows a swipeable image gallery. Each URL in the Intent's "images" string array becomes one
 * ImageFragment page in an InfinteViewPager, and a CircleIndicator tracks the current page. It
 * uses the shared CommonPresenter and CommonModel base and sets up no presenter of its own.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.ImageFragment;
import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.widget.InfinteViewPager;
import prironor.com.school.R;

public class LookMoreImageActivity extends BaseActivity<CommonPresenter, CommonModel> {

    private CircleIndicator mIndicator;
    private InfinteViewPager viewPager;

    @Override
    public void initView() {
        initToolbar("场地多图",null);

        viewPager = (InfinteViewPager)findViewById(R.id.viewPage);
        mIndicator = (CircleIndicator)findViewById(R.id.indicator);
        // The launching Intent must carry this array; iterating over a null array would throw.
        String[] urls = getIntent().getStringArrayExtra("images");
        List<Fragment> list = new ArrayList<>();
        for (String url: urls)  {
            // Page order follows the array order.
            list.add(ImageFragment.newInstance(url));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // Bound after setAdapter so that the indicator sees the pages that were just added.
        mIndicator.setViewPager(viewPager);
    }


    @Override
    public int getLayoutId() {
        // The layout must contain the viewPage and indicator ids used in initView.
        return R.layout.activity_look_more_image;
    }

    @Override
    public void initPresenter() {

    }
}
