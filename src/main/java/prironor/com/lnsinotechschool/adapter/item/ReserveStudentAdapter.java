/*
 * Binds reserved-student StudentBean rows showing name, phone and head photo. Taps on the row
 * content go to the base adapter's item-click listener. The constructor also keeps its own copies
 * of the context and list, and that context is the one GlideUtils uses to load the photo.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class ReserveStudentAdapter extends RecycleBaseAdapter<StudentBean> {

    private Context context;
    private List<StudentBean> mDatas;

    public ReserveStudentAdapter(Context context, List<StudentBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final StudentBean item, int position) {

        ((TextView) holder.getView(R.id.tv_student)).setText(item.getTSO_NAME());
        // An empty or null phone shows a fixed placeholder instead of a blank line.
        if (TextUtils.isEmpty(item.getTSO_PHONE())) {
            ((TextView) holder.getView(R.id.tv_student_phone)).setText("暂无联系方式");
        } else {
            ((TextView) holder.getView(R.id.tv_student_phone)).setText(item.getTSO_PHONE());
        }
        ImageView headImgIv = (ImageView) holder.getView(R.id.stuHeadImgIv);
        GlideUtils.showHeadImage(context, item.getTSO_PHOTO_PATH(), headImgIv);
        // Each bind sets a new listener, replacing the one from the row's earlier item. At tap
        // time the listener reads the holder's current position, but it passes the item captured
        // in this bind. getItemClickListener() is dereferenced directly, so a listener must be
        // registered before any row is tapped.
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClickListener().onItemClickListener(holder.getPosition(), item);
            }
        });
    }

}
