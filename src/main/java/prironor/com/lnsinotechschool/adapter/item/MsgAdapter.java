/*
 * Binds message rows from a list of drawable resource ids: each row's avatar view gets the
 * drawable for its id, and the date text is the current date.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.widget.CircleImageView;
import prironor.com.school.R;

public class MsgAdapter extends RecycleBaseAdapter<Integer> {

    private Context context;

    public MsgAdapter(Context context, List<Integer> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item, int position) {
        CircleImageView msgHead = (CircleImageView)holder.getView(R.id.msgHead);
        msgHead.setImageDrawable(context.getResources().getDrawable(item));

        TextView msgDate = (TextView)holder.getView(R.id.msgDate);
        // The date comes from the clock at bind time, not from the item, so rows bound on the same
        // day all show the same date.
        msgDate.setText(DateUtils.getCurrentChDate());
    }
}
