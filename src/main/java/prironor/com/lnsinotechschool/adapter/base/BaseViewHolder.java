/*
 * Holds one RecyclerView row's root view and caches its child views by id in a SparseArray, so
 * each id is looked up with findViewById at most once while the view is found. The setters fetch
 * views through that cache and return this, so calls can be chained. The constructor that takes an
 * adapter also installs a row click handler that reports the position with the adapter's header
 * rows taken off. Both constructors give the row full width and wrap-content height.
 */
package prironor.com.lnsinotechschool.adapter.base;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;//存放控件的容器
    private View mConvertView;//条目视图

    /**
     * Used by the header and footer holders: it sets no click handler and leaves adapter null.
     */
    protected BaseViewHolder(final View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViews = new SparseArray<View>();
        mConvertView = itemView;
    }

    private RecycleBaseAdapter adapter;

    public <T> BaseViewHolder(final View itemView, final RecycleBaseAdapter<T> adapter) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViews = new SparseArray<View>();
        mConvertView = itemView;
        // The listener is checked only here, so holders created before setOnItemClickListener get
        // no click handler; the listener itself is fetched again on every click.
        if (adapter.getItemClickListener() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts the adapter position to a data index: with 2 headers, a click at
                    // adapter position 5 reports index 3.
                    adapter.getItemClickListener().onItemClickListener(getAdapterPosition() - adapter.getHeaderViewsCount(), itemView);

                }
            });
        }
        this.adapter = adapter;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: if the caller asks for the wrong view type, the ClassCastException
        // surfaces at the caller's assignment.
        return (T) view;
    }


    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int resId) {
        // Shares the mViews cache with getView, so both methods return the same instance for an
        // id.
        View view = mViews.get(resId);
        if (view == null) {
            view = mConvertView.findViewById(resId);
            mViews.put(resId, view);
        }
        return (T) view;
    }


    /**
     * 设置TextView的值
     */
    public BaseViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }


    /**
     * 设置ImageView根据resId
     */
    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }


    /**
     * 设置ImageView根据Bitmap
     */
    public BaseViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

}
