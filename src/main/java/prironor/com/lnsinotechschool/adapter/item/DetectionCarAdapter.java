/*
 * Binds vehicle inspection rows that show the licence plate and one inspection date, chosen by the
 * type string given at construction.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.DetectCarBean;
import prironor.com.school.R;

public class DetectionCarAdapter extends RecycleBaseAdapter<DetectCarBean> {
    private Context context;
    private String type = "";

    public DetectionCarAdapter(Context context, List<DetectCarBean> list, int layoutId, String type) {
        super(context, list, layoutId);
        this.context = context;
        // The type is fixed once set, so showing the other date column needs a new adapter.
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, DetectCarBean item, int position) {
        ((TextView) holder.getView(R.id.tv_car_name_tv)).setText(item.getTCO_LICNUM());
        // Type "2" shows the inspection start time; any other value, including null, shows the
        // next inspection time.
        if ("2".equals(type)) {
            ((TextView) holder.getView(R.id.tv_car_time_tv)).setText(item.getTCI_INSPECTION_START_TIME());
        } else {
            ((TextView) holder.getView(R.id.tv_car_time_tv)).setText(item.getTCI_INSPECTION_NEXT_TIME());
        }
    }
}
