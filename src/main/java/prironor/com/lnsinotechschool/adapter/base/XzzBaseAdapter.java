/*
 * Adapts mListDatas to a ListView-style BaseAdapter, treating a null list as empty and creating an
 * ArrayList when an add method finds none. The final getView gets a row holder from the nested
 * ViewHolder, which is linked to its row through the view's tag and so is reused with recycled
 * rows. It then lets the subclass fill that holder for the position through the abstract getView.
 * Only appendList calls notifyDataSetChanged; after the other mutators the caller has to notify.
 */
package prironor.com.lnsinotechschool.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.common.InitView;

public abstract class XzzBaseAdapter<T> extends BaseAdapter {
    protected final static String TAG = "XzzBaseAdapter";
    protected Context context;
    protected int layoutId;
    protected List<T> mListDatas;//单纯ArrayList数据

    @Override
    public int getCount() {
        return mListDatas == null ? 0 : mListDatas.size();
    }

    /**
     * 移除列表数据
     */
    public void removeAllData() {
        if (mListDatas != null) {
            // Removing the list's own contents from itself leaves it empty.
            mListDatas.removeAll(mListDatas);
        }
    }

    public void remove(T object) {
        if (mListDatas != null) {
            mListDatas.remove(object);
        }
    }

    /**
     * A plain int argument picks this index overload even when T is Integer, so it removes by
     * position, not by value.
     */
    public void remove(int index) {
        if (mListDatas != null) {
            mListDatas.remove(index);
        }
    }

    /**
     * 添加的数据的集合
     */
    public void addData(List<T> data) {
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }
        mListDatas.addAll(data);
    }

    /**
     * 往集合中添加数据
     */
    public void addData(int position, T t) {
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }
        // position must lie between 0 and the current size, or add throws
        // IndexOutOfBoundsException.
        mListDatas.add(position, t);
    }

    /**
     * 往集合中添加数据
     */
    public void addData(T t) {
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }
        mListDatas.add(t);
    }

    /**
     * @param datas
     * @param dataType 0-不加载,1-下拉刷新,2-加载更多
     */
    public void appendList(List<T> datas, int dataType) {
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }
        // A load-more whose items are all present already, including an empty datas, leaves the
        // list unchanged, but notify still runs. A refresh or first load replaces the list.
        if (dataType != InitView.OPERATEPULL || !mListDatas.containsAll(datas)) {
            // For a load-more whose items are not all present, the whole batch is appended,
            // including items already in the list.
            if (datas.size() > 0) {
                switch (dataType) {
                    case InitView.OPERATEFRESH://下拉刷新
                        mListDatas.clear();
                        mListDatas.addAll(datas);
                        break;
                    case InitView.OPERATEPULL://加载更多
                        mListDatas.addAll(datas);
                        break;
                    case InitView.OPERATEFIRST:
                        mListDatas.clear();
                        mListDatas.addAll(datas);
                        break;
                    default:
                        break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // Returns null only when there is no list; a position out of range still throws.
        return mListDatas == null ? null : mListDatas.get(position);
    }

    public List<T> getDatas() {
        return mListDatas;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    public XzzBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Keeps the caller's list by reference without notifying, so later adds and removals change
     * that list.
     */
    public void setDatas(List<T> datas) {
        mListDatas = datas;
    }

    protected abstract void getView(ViewHolder viewHolder, int position);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {


        // Reuses the holder tagged on convertView when there is one; otherwise it inflates a new
        // row.
        ViewHolder viewHolder = ViewHolder.getViewHolder(context, convertView,
                parent, layoutId);

        getView(viewHolder, position);
        return viewHolder.mConvertView;
    }

    /**
     * ViewHolder集成
     */
    public static class ViewHolder {
        /**
         * The row root that getView returns to the list.
         */
        public View mConvertView;
        SparseArray<View> views;

        private ViewHolder(Context context, int layoutId, ViewGroup parent) {

            mConvertView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            views = new SparseArray<>();
            // The tag is what lets getViewHolder find this holder again when the row is recycled.
            mConvertView.setTag(this);

        }

        private static ViewHolder getViewHolder(Context context,
                                                View convertView, ViewGroup parent, int layoutId) {
            // A recycled view without a tag was not made by this holder, so a fresh row is
            // inflated in its place.
            if (convertView == null || convertView.getTag() == null) {
                return new ViewHolder(context, layoutId, parent);
            }
            return (ViewHolder) convertView.getTag();

        }

        /**
         * Same lazy lookup as the cache in BaseViewHolder: a child view is found by id once, then
         * served from views.
         */
        public <T extends View> T get(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;

        }

    }

}
