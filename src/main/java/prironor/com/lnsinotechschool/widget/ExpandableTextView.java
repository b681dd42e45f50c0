/*
 * Vertical LinearLayout that finds its text and toggle-button children after inflation and keeps
 * one collapsed flag. apply() pushes that flag to the text's maximum line count and to the
 * button's icon and description. setText resets the flag to collapsed, and each button tap flips
 * it.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import prironor.com.school.R;

/**
 * 可展开/收起的文本：子控件 expandable_text 显示文字，expand_collapse 按钮在显示前几行与全部之间切换。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private TextView mTextView;
    private ImageButton mButton;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both child ids must exist in the inflated layout; a missing button makes
        // setOnClickListener throw NullPointerException.
        mTextView = (TextView) findViewById(R.id.expandable_text);
        mButton = (ImageButton) findViewById(R.id.expand_collapse);
        mButton.setOnClickListener(this);
        apply();
    }

    /**
     * Call only after inflation, since mTextView is set in onFinishInflate.
     */
    public void setText(String text) {
        mCollapsed = true;
        mTextView.setText(text);
        apply();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        apply();
    }

    private void apply() {
        // Collapsed shows at most 3 lines, and expanded uses Integer.MAX_VALUE as no limit. The
        // button stays visible even when the text fits in 3 lines.
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mButton.setImageResource(mCollapsed ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
        mButton.setContentDescription(mCollapsed ? "展开" : "收起");
    }
}
