/*
 * Plain ViewPager subclass that adds nothing beyond the two standard constructors, so it behaves
 * exactly as ViewPager.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片预览用的ViewPager
 */
public class InfinteViewPager extends ViewPager {

    public InfinteViewPager(Context context) {
        super(context);
    }

    public InfinteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
