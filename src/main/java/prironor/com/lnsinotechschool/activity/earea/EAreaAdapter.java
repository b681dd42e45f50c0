/*
 * List adapter for EAreaBean rows on XzzBaseAdapter, given a context and row layout; getView is
 * the per-position binding hook.
 */
package prironor.com.lnsinotechschool.activity.earea;

import android.content.Context;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;

public class EAreaAdapter extends XzzBaseAdapter<EAreaBean>{
    public EAreaAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }


    @Override
    protected void getView(XzzBaseAdapter.ViewHolder holder, final int position) {
    }

}
