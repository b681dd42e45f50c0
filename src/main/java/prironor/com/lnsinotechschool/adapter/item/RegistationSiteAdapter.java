/*
 * Binds each SiteInfo to a row that shows the site name, the address and an open/closed status.
 * convert first blanks all three text views and then sets only those whose source value is
 * non-empty. That way a recycled row never shows a previous site's data, whichever fields the new
 * item lacks.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.school.R;

public class RegistationSiteAdapter extends RecycleBaseAdapter<SiteInfo> {


    public RegistationSiteAdapter(Context context, List<SiteInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SiteInfo item, int position) {

        TextView siteNameTv = (TextView) holder.getView(R.id.siteNameTv);
        TextView siteAddressTv = (TextView) holder.getView(R.id.siteAddressTv);
        TextView siteStatusTv = (TextView) holder.getView(R.id.siteStatusTv);
        // Clearing up front removes the need for else branches, so each later check handles only
        // the case where a value is present.
        siteNameTv.setText("");
        siteAddressTv.setText("");
        siteStatusTv.setText("");

        if (!TextUtils.isEmpty(item.getTSP_NAME())){
            siteNameTv.setText(item.getTSP_NAME());
        }

        if (!TextUtils.isEmpty(item.getTSP_ADDRESS())){
            siteAddressTv.setText(item.getTSP_ADDRESS());
        }

        // TSP_LOGOUT "1" shows closed and "0" shows open. Any other value, null or empty leaves the
        // status text empty.
        if (!TextUtils.isEmpty(item.getTSP_LOGOUT())){
            if ("1".equals(item.getTSP_LOGOUT())){
                siteStatusTv.setText("关闭");
            }else if ("0".equals(item.getTSP_LOGOUT())){
                siteStatusTv.setText("开启");
            }

        }

    }
}
