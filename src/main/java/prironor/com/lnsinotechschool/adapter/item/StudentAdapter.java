/*
 * Binds StudentBean rows showing a student's name, ID card number and head photo. This adapter
 * sets no click handling. Every bind writes both text views, so recycled rows keep no old text,
 * and the photo loads through GlideUtils with the context kept by the constructor.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class StudentAdapter  extends RecycleBaseAdapter<StudentBean> {

    private Context context;
    private List<StudentBean> mDatas;

    public StudentAdapter(Context context, List<StudentBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final StudentBean item, int position) {

        // Name and ID are set when non-empty. A null or "" value clears the view's text.
        if (!TextUtils.isEmpty(item.getTSO_NAME())){
            ((TextView) holder.getView(R.id.tv_student)).setText(item.getTSO_NAME());
        } else {
            ((TextView) holder.getView(R.id.tv_student)).setText("");
        }
        if (!TextUtils.isEmpty(item.getTSO_IDCARD())){
            ((TextView) holder.getView(R.id.tv_student_identity)).setText(item.getTSO_IDCARD());

        } else {
            ((TextView) holder.getView(R.id.tv_student_identity)).setText("");
        }
        // The photo path is passed as-is, with no empty check here, so GlideUtils is responsible
        // for any missing-path handling.
        ImageView headImgIv = (ImageView) holder.getView(R.id.stuHeadImgIv);

        GlideUtils.showHeadImage(context, item.getTSO_PHOTO_PATH(), headImgIv);

    }

    /**
     * Builds a color with alpha 150, a random hue from 0 to 358 degrees (nextInt(359)) and full
     * saturation and value. A new SecureRandom is created on each call.
     */
    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

}
