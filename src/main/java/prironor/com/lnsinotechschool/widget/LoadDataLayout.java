/*
 * Wraps the content children from XML plus one state panel it builds itself: a progress bar above
 * a text line, added as the last child when inflation ends. setStatus stores the status and shows
 * either all content children or the panel, with the progress bar only while loading and a message
 * for the other known states. A tap on the panel reaches the reload listener in any status except
 * loading and success, and it passes the current status so the caller can choose what to retry.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Container around content declared in XML. setStatus shows the content (11) or a centred state
 * view: 10 loading, 12 empty, 13 error, 14 no network. Tapping the empty/error/no-network view
 * calls the reload listener.
 */
public class LoadDataLayout extends FrameLayout {
    private static final int LOADING = 10;
    private static final int SUCCESS = 11;
    private static final int EMPTY = 12;
    private static final int ERROR = 13;
    private static final int NO_NETWORK = 14;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final LinearLayout mStateView;
    private final ProgressBar mProgress;
    private final TextView mStateText;
    private OnReloadListener mListener;
    /**
     * Starts as success with the panel hidden, so the content shows until setStatus is first
     * called.
     */
    private int mStatus = SUCCESS;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setClickable(true);
        mProgress = new ProgressBar(context);
        mStateText = new TextView(context);
        mStateText.setTextColor(Color.GRAY);
        mStateText.setTextSize(15);
        mStateText.setGravity(Gravity.CENTER);
        mStateView.addView(mProgress);
        mStateView.addView(mStateText);
        mStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reload while loading or while content is shown; any other status, including
                // an unknown value, is passed on.
                if (mListener != null && mStatus != LOADING && mStatus != SUCCESS) {
                    mListener.onReload(v, mStatus);
                }
            }
        });
        mStateView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so it draws on top. A LoadDataLayout built only in code is
        // never inflated, so it never gets the panel, and setStatus then only hides the content.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
    }

    public void setStatus(int status) {
        mStatus = status;
        boolean content = status == SUCCESS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the panel follows the status, so all content children hide and
            // show together.
            if (child != mStateView) {
                child.setVisibility(content ? VISIBLE : GONE);
            }
        }
        mStateView.setVisibility(content ? GONE : VISIBLE);
        mProgress.setVisibility(status == LOADING ? VISIBLE : GONE);
        // An unknown status shows the panel without a progress bar and keeps the previous text,
        // because default leaves the text unchanged. Success needs no text because the panel is
        // hidden.
        switch (status) {
            case LOADING:
                mStateText.setText("加载中…");
                break;
            case EMPTY:
                mStateText.setText("暂无数据，点击重试");
                break;
            case ERROR:
                mStateText.setText("加载失败，点击重试");
                break;
            case NO_NETWORK:
                mStateText.setText("网络不可用，点击重试");
                break;
            default:
                break;
        }
    }
}
