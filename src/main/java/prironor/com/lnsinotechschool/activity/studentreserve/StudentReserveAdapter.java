/*
 * Adapter for StudentReserveBean rows using a caller-supplied layout; its getView sets nothing on
 * the row's views.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

import android.content.Context;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;

public class StudentReserveAdapter extends XzzBaseAdapter<StudentReserveBean>
{
    public StudentReserveAdapter(Context context, int layoutId)
    {
        super(context, layoutId);
    }

    @Override
    protected void getView(ViewHolder holder, final int position)
    {

    }
}
