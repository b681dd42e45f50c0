/* Stand-in for CommonPullToRefresh's PtrFrameLayout (com.chanven.lib.cptr): a layout around one content view. Pulling the
   content down while it cannot scroll up shows a text header; released past the header's height it calls the PtrHandler's
   onRefreshBegin and stays open until refreshComplete(). With load-more enabled, swiping a RecyclerView/ListView inside to
   its end calls the OnLoadMoreListener once until loadMoreComplete(hasMore). */
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;
    private boolean mPulling;
    private boolean mSwipedUp;
    private float mDownX;
    private float mDownY;
    private int mOffset;
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mSwipedUp) {
                tryLoadMore();
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextSize(14);
        mHeader.setTextColor(0xFF666666);
        mHeader.setText("下拉刷新");
        mHeader.setVisibility(INVISIBLE);
        // Every frame here gets this one plain text header, even without PtrClassicFrameLayout; in
        // the library, PtrFrameLayout has no header of its own and PtrClassicFrameLayout adds its
        // classic header.
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
    }

    /**
     * Offsets jump straight to their new value in this stub, both here and in startRefresh, while
     * the library scrolls the header open and shut with an animation.
     */
    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
        mHeader.setText("下拉刷新");
        setOffset(0);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        setOffset(mHeaderHeight);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The list inside the content (the content itself when it is one), else the content. */
    private View getScrollTarget() {
        View content = getContentView();
        View list = findList(content);
        return list != null ? list : content;
    }

    private static View findList(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            return v;
        }
        if (v instanceof ViewGroup && v.getVisibility() == VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mHeaderHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private void tryLoadMore() {
        View target = getScrollTarget();
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mRefreshing || mOnLoadMoreListener == null
                || target == null || target.canScrollVertically(1)) {
            return;
        }
        if (target instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) target).getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
        } else if (target instanceof AbsListView && ((AbsListView) target).getCount() == 0) {
            return;
        }
        // This stub adds no load-more footer to the list, so neither the loading state nor the
        // no-more state set by loadMoreComplete is ever shown; the library appends a footer view
        // for both.
        mLoadingMore = true;
        mSwipedUp = false;
        mOnLoadMoreListener.loadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                mSwipedUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mPulling) {
                    setOffset(Math.max(0, (int) (dy / 2)));
                    mHeader.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy < 0) {
                        mSwipedUp = true;
                        tryLoadMore();
                    } else if (!mRefreshing && mPtrHandler != null
                            && mPtrHandler.checkCanDoRefresh(this, getScrollTarget(), mHeader)) {
                        mPulling = true;
                        mDownY = ev.getY();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }
}
