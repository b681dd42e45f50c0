/*
 * Chart marker whose content text is refreshed with the highlighted entry's y value, truncated to
 * an integer and followed by "人".
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import prironor.com.school.R;

/**
 * Chart marker showing the selected point's count ("N人") in the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {
    private final TextView mContentTv;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContentTv = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Guards against a layout without tvContent, in which case the text is not set.
        if (mContentTv != null) {
            // The cast truncates toward zero, so y = 12.7 shows as "12人".
            mContentTv.setText((int) e.getY() + "人");
        }
        super.refreshContent(e, highlight);
    }
}
