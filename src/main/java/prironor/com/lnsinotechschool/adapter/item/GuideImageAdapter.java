/*
 * Pages a ViewPager through a list of drawable resource ids for the guide screens. instantiateItem
 * inflates each page, adds it to the container and returns the view as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. setPrimaryItem
 * records the page in front for getPrimaryItem.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import prironor.com.lnsinotechschool.activity.GuideViewDemoActivity;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class GuideImageAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<Integer> mDatas;
    private LayoutInflater layoutInflater;
    private View mCurrentView;

    public GuideImageAdapter(Context context, ArrayList<Integer> datas) {
        this.mContext = context;
        this.mDatas = datas;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the View returned by instantiateItem, so the cast holds; the field stays
        // null until the pager first sets a primary item.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final int imageRes = mDatas.get(position);
        View view = layoutInflater.inflate(R.layout.item_show_image, container, false);
        ImageView imgSet = (ImageView) view.findViewById(R.id.image_show);
        TextView startTr = (TextView) view.findViewById(R.id.enter_tv);
        // Only the page at index 2, the third, shows the enter text; the others hide it with GONE.
        if (position == 2) {
            startTr.setVisibility(View.VISIBLE);
        } else {
            startTr.setVisibility(View.GONE);
        }
        GlideUtils.showImage(mContext, imageRes, R.drawable.default_img, R.drawable.default_img, imgSet);
        container.addView(view);
        startTr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reaches enterbutton only when the adapter's context is a
                // GuideViewDemoActivity; otherwise it does nothing.
                if(mContext instanceof GuideViewDemoActivity){
                    ((GuideViewDemoActivity)mContext).enterbutton();
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
