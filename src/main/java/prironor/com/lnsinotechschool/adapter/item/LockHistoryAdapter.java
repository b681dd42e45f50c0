/*
 * Binds lock history rows that show who acted, when, and whether the record is a lock or an
 * unlock.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.model.LockHistoryBean;
import prironor.com.school.R;

public class LockHistoryAdapter extends XzzBaseAdapter<LockHistoryBean> {
    public LockHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(final ViewHolder holder, int position) {
        LockHistoryBean info = getItem(position);
        TextView operator = holder.get(R.id.tv_operator);
        TextView operateTime = holder.get(R.id.tv_operate_time);
        TextView lockUnlockStatus = holder.get(R.id.tv_lock_unlock_status);

        operator.setText(info.getTLR_USER());
        operateTime.setText(info.getTLR_OPE_DATE());

        // TextUtils.equals handles null, so only status "0" shows 解锁 in the text_2 colour; any
        // other value, including null or empty, shows 锁定 in red. Both branches set a colour, so a
        // recycled row never keeps the previous one.
        if (TextUtils.equals("0", info.getTLR_LOCK_STATUS())) {
            lockUnlockStatus.setTextColor(context.getResources().getColor(R.color.text_2));
            lockUnlockStatus.setText("解锁");
        } else {
            lockUnlockStatus.setTextColor(context.getResources().getColor(R.color.red));
            lockUnlockStatus.setText("锁定");
        }
    }
}
