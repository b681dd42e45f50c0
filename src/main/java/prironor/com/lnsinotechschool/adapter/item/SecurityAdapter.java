/*
 * Binds SecurityBean rows showing a name and a head photo, and supplies sticky section headers
 * through StickyRecyclerHeadersAdapter. Rows are grouped by the first character of ZM: adjacent
 * rows with the same header id share one header, and that header displays ZM. Taps on the name
 * text go to the base adapter's item-click listener with the row's current position.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.security.SecureRandom;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.SecurityBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class SecurityAdapter  extends RecycleBaseAdapter<SecurityBean> implements StickyRecyclerHeadersAdapter<RecyclerView
    .ViewHolder> {

    private Context context;
    private List<SecurityBean> mDatas;

    public SecurityAdapter(Context context, List<SecurityBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final SecurityBean item, int position) {

        ((TextView) holder.getView(R.id.tv_student)).setText(item.getSI_NAME());
        ImageView headImgIv = (ImageView) holder.getView(R.id.stuHeadImgIv);

        GlideUtils.showHeadImage(context, item.getSI_PHOTO_PATH(), headImgIv);

        holder.getView(R.id.tv_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClickListener().onItemClickListener(holder.getPosition(), item);
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of ZM's first character; for example, "A" gives 65
        // and "B" gives 66. ZM must be non-null and non-empty for every position, otherwise this
        // throws.
        return mDatas.get(position).getZM().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_header, parent, false);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(mDatas.get(position).getZM()));
        holder.itemView.setBackgroundResource(R.color.bg_color_common);
    }

    /**
     * Returns a color with alpha 150 and full saturation and value. Its hue comes from
     * nextInt(359), which gives 0 to 358 degrees. A new SecureRandom is created on every call.
     */
    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }


}
