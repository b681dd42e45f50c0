/*
 * Binds electronic fence rows, showing each fence's name, address and an audit status word whose
 * colour depends on the status.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.school.R;

public class ElecFenceListAdapter extends XzzBaseAdapter<ElecFenceInfo> {
    public ElecFenceListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(final ViewHolder holder, int position) {
        TextView elecPlace = (TextView) holder.get(R.id.elecPlaceTv);
        final TextView elecStatus = (TextView) holder.get(R.id.elecStateTv);
        TextView elecAddress = (TextView) holder.get(R.id.elecAddressTv);

        ElecFenceInfo info = getItem(position);
        // Name and address are written on every bind, so recycled rows never keep old values for
        // them.
        elecPlace.setText(info.getRI_NAME());
        elecAddress.setText(info.getRI_ADDRESS());
        // Status "1" shows in review in blue, "2" audited in red and "0" not applied in grey;
        // comparing against the literal keeps a null status from throwing.
        if ("1".equals(info.getRI_AUDIT_STATUS())) {
            elecStatus.setText("审核中");
            elecStatus.setTextColor(context.getResources().getColor(R.color.bg_btn_color_blue));
        } else if ("2".equals(info.getRI_AUDIT_STATUS())) {
            elecStatus.setText("已审核");
            elecStatus.setTextColor(context.getResources().getColor(R.color.btn_red));
        } else if ("0".equals(info.getRI_AUDIT_STATUS())) {
            elecStatus.setText("未申请");
            elecStatus.setTextColor(context.getResources().getColor(R.color.light_gray));
        } else {
            // Any other status shows 未知 without setting a colour, so the view keeps whatever
            // colour it already had.
            elecStatus.setText("未知");
        }
    }
}
