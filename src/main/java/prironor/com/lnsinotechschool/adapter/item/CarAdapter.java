/*
 * Binds car records to list rows. convert sets the plate number, model and driving-type text and
 * loads the car photo through GlideUtils. Taps on the row's content area go to the base class's
 * item click listener with the holder's current position and the bound bean.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class CarAdapter extends RecycleBaseAdapter<CarBean> {
    private List<CarBean> mDatas;
    private Context context;

    public CarAdapter(Context context, List<CarBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, final CarBean bean, int position) {
        TextView tvCarNum = holder.getView(R.id.tv_car_num_tv);
        tvCarNum.setText(bean.getTCO_LICNUM());

        TextView tvCarModel = holder.getView(R.id.tv_car_type_tv);
        tvCarModel.setText(bean.getTCO_MODEL());

        TextView tvCarSubject = holder.getView(R.id.tv_car_subject_tv);
        tvCarSubject.setText(bean.getTCO_PERDRITYPE());
        // A new listener is set on every bind and replaces the one from the row this holder showed
        // before, so a click always carries the current bean.
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClickListener().onItemClickListener(holder.getPosition(), bean);
            }
        });

        ImageView ivCarPhoto = holder.getView(R.id.iv_car_photo);
        GlideUtils.showImage(context, bean.getTCO_PHOTO_PATH(), ivCarPhoto);
    }
}
