/*
 * Binds payment order rows with the order id, student name, amount, payee, audit status and
 * payment time from each PayOrderBean.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.model.PayOrderBean;
import prironor.com.school.R;

public class PayAdapter extends XzzBaseAdapter<PayOrderBean> {
    public PayAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(final ViewHolder holder, int position) {
        PayOrderBean info = getItem(position);
        TextView orderNoTv = holder.get(R.id.tv_order_no);
        TextView studentNameTv = holder.get(R.id.tv_student_name);
        TextView priceTv = holder.get(R.id.tv_price);
        TextView payeeTv = holder.get(R.id.tv_payee);
        TextView statusTv = holder.get(R.id.tv_status);
        TextView payTimeTv = holder.get(R.id.tv_pay_time);

        // The amount is joined as given, e.g. a MONEY of 200 shows as 200元.
        String price = info.getMONEY() + "元";
        String status = info.getAUDITSTATUS();
        // "0" is pending and "1" is approved. Any other value, including null, is shown as
        // rejected. The view's original text colour is restored first and only the rejected
        // branch replaces it.
        if (statusTv.getTag(R.id.tv_status) == null) {
            // The view's own id serves as the tag key, and the first bind saves the colours before
            // any branch changes them; later binds of a recycled row read that saved original
            // back.
            statusTv.setTag(R.id.tv_status, statusTv.getTextColors());
        }
        statusTv.setTextColor((ColorStateList) statusTv.getTag(R.id.tv_status));
        if (TextUtils.equals("0", status)) {
            statusTv.setText("待审核");
        } else if (TextUtils.equals("1", status)) {
            statusTv.setText("审核通过");
        } else {
            statusTv.setTextColor(context.getResources().getColor(R.color.red));
            statusTv.setText("拒绝");
        }

        // The remaining fields are set on every bind, so no value from an order bound earlier
        // stays in a recycled row.
        orderNoTv.setText(info.getORDER_ID());
        studentNameTv.setText(info.getRO_USER_NAME());
        priceTv.setText(price);
        payeeTv.setText(info.getCRUSERNAME());
        payTimeTv.setText(info.getCRTIME());
    }
}
