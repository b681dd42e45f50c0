/*
 * Binds coach records to list rows, showing each coach's name and loading the head image through
 * GlideUtils; these rows have no click handling.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class CoachAdapter extends RecycleBaseAdapter<CoachBean> {
    private List<CoachBean> mDatas;
    private Context context;

    public CoachAdapter(Context context, List<CoachBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.context = context;
    }


    @Override
    public void convert(final BaseViewHolder holder, final CoachBean bean, int position) {
        // Any layout passed as itemLayoutId must contain tv_student and stuHeadImgIv, or these
        // lookups give nothing to bind.
        TextView tvName = (TextView) holder.getView(R.id.tv_student);
        tvName.setText(bean.getTCI_NAME());

        // 头像
        ImageView img = holder.getView(R.id.stuHeadImgIv);
        GlideUtils.showHeadImage(context, bean.getTCI_PHOTO_PATH(), img);
    }

}
