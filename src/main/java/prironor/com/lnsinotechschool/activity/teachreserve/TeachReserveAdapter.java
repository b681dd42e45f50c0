/*
 * Adapter for the teach-reserve list. Its getView binds nothing, so each row shows the item layout
 * as inflated, with no bean fields filled in.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import android.content.Context;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;

public class TeachReserveAdapter extends XzzBaseAdapter<TeachReserveBean>{
    public TeachReserveAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void getView(final ViewHolder holder, int position) {
    }
}
