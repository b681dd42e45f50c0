/*
 * Binds hour-evaluation records to rows, showing the student name, evaluation time, star rating,
 * text content and a tag cloud built from a comma-separated field.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import me.next.tagview.TagCloudView;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.HoursEvaBean;
import prironor.com.lnsinotechschool.widget.ColoredRatingBar;
import prironor.com.school.R;

public class CoachEvaAdapter extends RecycleBaseAdapter<HoursEvaBean> {
    private List<HoursEvaBean> mDatas;
    private Context context;

    public CoachEvaAdapter(Context context, List<HoursEvaBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final HoursEvaBean bean, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        ColoredRatingBar rbEvaStar = holder.getView(R.id.rb_eva_star);
        TextView tvEvaContent = holder.getView(R.id.tv_eva_content);
        TagCloudView tagCloudView = holder.getView(R.id.tag_cloud_view);

        tvName.setText(bean.getTSO_NAME());
        tvTime.setText(bean.getEVALUATETIME());
        // EI_OVERALL must hold an integer string such as "4"; a value like "4.5", or null, makes
        // parseInt throw and the bind fails.
        rbEvaStar.setRating(Integer.parseInt(bean.getEI_OVERALL()));
        tvEvaContent.setText(bean.getEI_TEACHLEVEL());

        // Splitting on commas turns "a,b,c" into three tags; a null EI_SRVMANNER throws here.
        tagCloudView.setTags(Arrays.asList(bean.getEI_SRVMANNER().split(",")));
    }

}
