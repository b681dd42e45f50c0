package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.TrainPriceBean;
import prironor.com.school.R;

/**
 * 培训价格列表：班型、车型、价格、各模式（编码译成文字）和服务内容。
 */
public class TrainPriceAdapter extends RecycleBaseAdapter<TrainPriceBean> {
    private static final String[] CHARGE_CODES = {"1", "2", "3", "9"};
    private static final String[] TIME_CODES = {"1", "2", "3"};
    private static final String[] PAY_CODES = {"1", "2", "9"};
    private static final String[] MODE_CODES = {"1", "2", "9"};
    private static final String[] SUBJECT_CODES = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public TrainPriceAdapter(Context context, List<TrainPriceBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, TrainPriceBean item, int position) {
        holder.setText(R.id.tvClassName, text(item.getCSI_CLASSCURR()));
        holder.setText(R.id.tvPrice, text(item.getCSI_PRICE()) + "元");
        holder.setText(R.id.tvCarType, "车型：" + text(item.getCSI_VEHICLETYPE()));
        holder.setText(R.id.tvChargeMode, "收费模式：" + label(R.array.charge_modes_1, CHARGE_CODES, item.getCSI_CHARGEMODE())
                + "    付费模式：" + label(R.array.pay_mode_1, PAY_CODES, item.getCSI_PAYMODE()));
        holder.setText(R.id.tvTrainMode, "培训时段：" + label(R.array.trainning_time_1, TIME_CODES, item.getCSI_TRAINNINGTIME())
                + "    培训模式：" + label(R.array.trainning_mode_1, MODE_CODES, item.getCSI_TRAINNINGMODE()));
        holder.setText(R.id.tvSubject, "培训部份：" + label(R.array.trainning_subject, SUBJECT_CODES, item.getCSI_SUBJECT()));
        holder.setText(R.id.tvService, "服务内容：" + text(item.getCSI_SERVICE()));
    }

    private String label(int arrayId, String[] codes, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String[] labels = mContext.getResources().getStringArray(arrayId);
        for (int i = 0; i < codes.length && i < labels.length; i++) {
            if (codes[i].equals(code)) {
                return labels[i];
            }
        }
        return text(code);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
