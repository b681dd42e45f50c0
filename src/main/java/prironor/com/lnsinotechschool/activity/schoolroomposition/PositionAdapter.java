/*
 * Binds each PoiInfo in the list to an item row by writing its address and name into two text
 * views that the holder looks up by id.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.school.R;

/**
 * 理论教室-重置打卡位置，adapter
 */
public class PositionAdapter extends XzzBaseAdapter<PoiInfo> {


    public PositionAdapter(Context mContext, int layoutRes) {
        super(mContext, layoutRes);
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        PoiInfo data = getItem(position);
        TextView address = (TextView) holder.get(R.id.address);
        TextView name = (TextView) holder.get(R.id.name);

        // Fields go straight to setText, so a null address or name leaves that row's text empty.
        address.setText(data.address);
        name.setText(data.name);
    }
}
