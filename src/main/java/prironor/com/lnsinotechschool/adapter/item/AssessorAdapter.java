/*
 * Lists assessors under sticky headers. convert fills each row's name and head image and sends
 * taps on the name to the base class's item click listener. The header methods group rows by the
 * first character of each bean's ZM value. The adapter keeps its own reference to the list it
 * passes to the base class, so header lookups index the same data as the rows.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import prironor.com.lnsinotechschool.model.AssessorBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class AssessorAdapter extends RecycleBaseAdapter<AssessorBean> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private List<AssessorBean> mDatas;
    private Context context;

    public AssessorAdapter(Context context, List<AssessorBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.context = context;
    }


    @Override
    public void convert(final BaseViewHolder holder, final AssessorBean bean, int position) {
        TextView tvName = holder.getView(R.id.tv_student);
        tvName.setText(bean.getEI_NAME());

        // 头像
        ImageView img = holder.getView(R.id.stuHeadImgIv);
        GlideUtils.showHeadImage(context, bean.getEI_PHOTO_PATH(), img);

        holder.getView(R.id.tv_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's position at the moment of the click, not the position
                // captured when the row was bound.
                getItemClickListener().onItemClickListener(holder.getPosition(), bean);
            }
        });

    }


    /**
     * Rows share a header when their ZM strings start with the same char; for example, a value
     * starting with "A" gives id 65. An empty ZM, or any exception such as an index past the end
     * of the list, gives 0.
     */
    @Override
    public long getHeaderId(int i) {
        long result = 0;
        try {
            if (!TextUtils.isEmpty(mDatas.get(i).getZM())) {
                result = mDatas.get(i).getZM().charAt(0);
            }

        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_header, viewGroup, false);
        return new android.support.v7.widget.RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int i) {
        // The root view of the header layout must be a TextView, or this cast fails.
        TextView textView = (TextView) viewHolder.itemView;

        // Shows the whole ZM string, not only its first character; a null ZM is shown as "null".
        textView.setText(String.valueOf(mDatas.get(i).getZM()));
        viewHolder.itemView.setBackgroundResource(R.color.bg_color_common);

    }

    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }
}
