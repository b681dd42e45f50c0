/*
 * Feeds a ViewPager from a list of prebuilt page Views, adding each one to the pager when it is
 * instantiated, removing it when it is destroyed, and using the View itself as the page key.
 */
package prironor.com.lnsinotechschool.activity.chat;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 自定义ViewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

    // 界面列表
    private List<View> pageViews;

    public ViewPagerAdapter(List<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // ViewPager要用到这个个数。
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so existing pages are kept in place after
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // 删除指定View
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // 通过pageViews获得当前position位置上的View，并添加到container上。
        ((ViewPager) container).addView(pageViews.get(position));
        // Returning the View as the key is what lets isViewFromObject match by identity.
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
