/*
 * Shows header views, then the data rows, then footer views in one RecyclerView. getItemViewType
 * gives header and footer rows the type position * 100000 and records it, so that
 * onCreateViewHolder can recognise such a type and divide it back into an index into the view
 * lists. Other rows get their type from getAdvanceViewType and are inflated from mItemLayoutId.
 * Binding skips header and footer rows and passes each data row to the subclass's convert with its
 * index in mDatas.
 */
package prironor.com.lnsinotechschool.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.common.InitView;

public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;//上下文
    protected List<T> mDatas;//存放数据的集合
    protected final int mItemLayoutId;//布局文件的id
    protected LayoutInflater mInflater;

    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFooterViews = new ArrayList<>();
    /**
     * Filled by getItemViewType on each call, so these lists can hold repeated values;
     * onCreateViewHolder only checks membership.
     */
    private ArrayList<Integer> mHeaderViewTypes = new ArrayList<>();
    private ArrayList<Integer> mFooterViewTypes = new ArrayList<>();

    protected RecycleBaseAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mItemLayoutId = itemLayoutId;

    }

    /**
     * Does not notify the adapter, so the new row appears only after a later refresh.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (mHeaderViews.size() > 0 && position < mHeaderViews.size()) {
            // A header at position 2 gets type 200000, and onCreateViewHolder turns that back into
            // header index 2; the first header gets type 0.
            mHeaderViewTypes.add(viewType = position * 100000);
            return viewType;
        } else if (mFooterViews.size() > 0 && position > getAdvanceCount() - 1 + mHeaderViews.size()) {
            mFooterViewTypes.add(viewType = position * 100000);
            return viewType;
        } else if (mHeaderViews.size() > 0) {
            return getAdvanceViewType(position - (mHeaderViews.size()));
        } else {
            return getAdvanceViewType(position);
        }

    }

    /**
     * Returns the same type for every data row. Subclasses can override this for several layouts,
     * but a type that equals a recorded header or footer code is taken for that header or footer.
     */
    public int getAdvanceViewType(int position) {
        return 1;
    }

    private int getAdvanceCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    private void onBindAdvanceViewHolder(BaseViewHolder holder, int position) {

        convert(holder, mDatas.get(position), position);
    }

    //绑定数据
    public abstract void convert(BaseViewHolder holder, T t, int position);

    protected BaseViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's layout params come from the BaseViewHolder
        // constructor.
        View convertView = mInflater.inflate(mItemLayoutId, null);
        return new BaseViewHolder(convertView, this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (mHeaderViewTypes.contains(viewType)) {
            return new HeaderHolder(mHeaderViews.get(viewType / 100000));
        } else if (mFooterViewTypes.contains(viewType)) {
            // With 2 headers and 5 items, the footer at position 8 has type 800000, and 8 - 5 - 2
            // = 1 selects the second footer.
            int index = (viewType / 100000) - getAdvanceCount() - mHeaderViews.size();
            return new FooterHolder(mFooterViews.get(index));
        } else {
            return onCreateAdvanceViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header and footer rows are not bound: they show their views as they were added.
        if (mFooterViews.size() > 0 && position > getAdvanceCount() - 1 + mHeaderViews.size()) {
            return;
        } else if (mHeaderViews.size() > 0) {
            if (position < mHeaderViews.size()) {
                return;
            } else {
                onBindAdvanceViewHolder(holder, position - mHeaderViews.size());
            }
        } else {
            onBindAdvanceViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Each branch adds only the non-empty parts, so the result is always the data count plus
        // the header and footer counts.
        if (mHeaderViews.size() > 0 && mFooterViews.size() > 0) {
            itemCount = getAdvanceCount() + mHeaderViews.size() + mFooterViews.size();
        } else if (mHeaderViews.size() > 0) {
            itemCount = getAdvanceCount() + mHeaderViews.size();
        } else if (mFooterViews.size() > 0) {
            itemCount = getAdvanceCount() + mFooterViews.size();
        } else {
            itemCount = getAdvanceCount();
        }
        return itemCount;
    }

    /**
     * changeDataByType later clears and appends to the list set here or in the constructor, so
     * that list must be modifiable and non-null.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param datas    数据源，list
     * @param dataType 1-下拉刷新,2-加载更多,3-重新绑定数据
     */
    public void changeDataByType(List<T> datas, int dataType) {

        // Empty input on load-more leaves the list as it is, while empty input on refresh or first
        // load clears it. An unknown dataType changes nothing, but the notify below still runs.
        if (datas.size() > 0) {
            switch (dataType) {
                case InitView.OPERATEFRESH://下拉刷新
                    mDatas.clear();
                    mDatas.addAll(datas);
                    break;
                case InitView.OPERATEPULL://加载更多
                    mDatas.addAll(datas);
                    break;
                case InitView.OPERATEFIRST:
                    mDatas.clear();
                    mDatas.addAll(datas);
                    break;
                default:
                    break;
            }
        } else if (datas.size() == 0 && (dataType == InitView.OPERATEFRESH || dataType == InitView.OPERATEFIRST)) {//数据源为0重新绑定数据，下拉刷新
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Built through the protected constructor, so header and footer rows never get the item click
     * handler.
     */
    class HeaderHolder extends BaseViewHolder {
        public HeaderHolder(View headerView) {
            super(headerView);
        }
    }

    class FooterHolder extends BaseViewHolder {
        public FooterHolder(View footerView) {
            super(footerView);
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }


    public interface OnItemClickListener {
        /**
         * position is the data index without the headers, and o is the clicked row's view.
         */
        void onItemClickListener(int position, Object o);
    }

    protected OnItemClickListener mItemClickListener;

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mItemClickListener = listener;

    }

}
