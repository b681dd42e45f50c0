package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.JsonPlanInfo;
import prironor.com.school.R;

/**
 * 教练计划网格：每格显示时间、科目和已约/可约人数；选中的计划（FLAG）高亮，约满的计划置灰。
 * 点击时回调 state=约满，istate="-1" 表示还可预约（"0" 表示已满）。
 */
public class TraineeMyCoachPlanAdapter extends RecycleBaseAdapter<JsonPlanInfo> {
    private ClickStatePressListener mStateListener;

    public interface ClickStatePressListener {
        void statePressCallback(int position, boolean state, String istate);
    }

    public TraineeMyCoachPlanAdapter(Context context, List<JsonPlanInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setStateListener(ClickStatePressListener listener) {
        mStateListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, JsonPlanInfo item, final int position) {
        final boolean full = isFull(item);
        String km = "2".equals(item.getKM()) ? "科目二" : "3".equals(item.getKM()) ? "科目三" : "";
        holder.setText(R.id.tvPlanTime, TextUtils.isEmpty(item.getTASKTIME()) ? "计划" + (position + 1) : item.getTASKTIME());
        holder.setText(R.id.tvPlanKm, km);
        holder.setText(R.id.tvPlanNum, full ? "已约满" : "已约" + count(item.getPI_HAV_NUM()) + "/" + count(item.getPI_NUM()));
        int color = item.isFLAG() ? R.color.plan_item_selected : full ? R.color.plan_item_full : R.color.plan_item_normal;
        holder.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext, color));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStateListener != null) {
                    mStateListener.statePressCallback(position, full, full ? "0" : "-1");
                }
            }
        });
    }

    private static boolean isFull(JsonPlanInfo item) {
        return count(item.getPI_NUM()) > 0 && count(item.getPI_HAV_NUM()) >= count(item.getPI_NUM());
    }

    private static int count(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
