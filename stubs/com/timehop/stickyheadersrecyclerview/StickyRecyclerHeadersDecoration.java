/* Stand-in for sticky-headers-recyclerview's StickyRecyclerHeadersDecoration: leaves room above the first row of each header
   group and draws that group's header view there; the header of the topmost group sticks to the top until the next one
   pushes it up. Header ids below 0 mean "no header". */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter mAdapter;
    private final Map<Long, RecyclerView.ViewHolder> mHeaders = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    private boolean hasNewHeader(int position) {
        long id = mAdapter.getHeaderId(position);
        return id >= 0 && (position == 0 || id != mAdapter.getHeaderId(position - 1));
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaders.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    0, header.getLayoutParams().width);
            int heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    0, header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            if (width > 0) {
                mHeaders.put(id, holder);
            }
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount() && hasNewHeader(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        boolean stickyDrawn = false;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()
                    || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            View header;
            int top;
            if (!stickyDrawn) {
                stickyDrawn = true;
                header = getHeader(parent, position);
                int childTop = (int) (child.getTop() + child.getTranslationY());
                top = hasNewHeader(position) ? Math.max(parent.getPaddingTop(), childTop - header.getHeight()) : parent.getPaddingTop();
                top = pushedUp(parent, i, position, top, header.getHeight());
            } else if (hasNewHeader(position)) {
                header = getHeader(parent, position);
                top = (int) (child.getTop() + child.getTranslationY()) - header.getHeight();
            } else {
                continue;
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    /** Moves the sticky header up when the next group's header would overlap it. */
    private int pushedUp(RecyclerView parent, int index, int position, int top, int height) {
        long id = mAdapter.getHeaderId(position);
        for (int j = index + 1; j < parent.getChildCount(); j++) {
            View next = parent.getChildAt(j);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition == RecyclerView.NO_POSITION || nextPosition >= mAdapter.getItemCount()) {
                continue;
            }
            if (hasNewHeader(nextPosition) && mAdapter.getHeaderId(nextPosition) != id) {
                int nextHeaderTop = (int) (next.getTop() + next.getTranslationY()) - getHeader(parent, nextPosition).getHeight();
                return Math.min(top, nextHeaderTop - height);
            }
        }
        return top;
    }
}
