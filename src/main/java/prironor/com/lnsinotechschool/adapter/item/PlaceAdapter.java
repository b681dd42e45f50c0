/*
 * Binds each PlaceInfo in a RecyclerView list to a row with three text views: name, address and
 * training vehicle type. The base RecycleBaseAdapter supplies the holder and calls convert for
 * each bound position. convert looks each view up by id and writes all three on every call, so a
 * recycled row never keeps text from an earlier item.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.school.R;

public class PlaceAdapter extends RecycleBaseAdapter<PlaceInfo> {


    public PlaceAdapter(Context context, List<PlaceInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PlaceInfo item, int position) {

        TextView placeNameTv = (TextView) holder.getView(R.id.placeNameTv);
        TextView placeAddressTv = (TextView) holder.getView(R.id.placeAddressTv);
        TextView carTypeTv = (TextView) holder.getView(R.id.carTypeTv);
        // Each field is written when it is non-empty; a null or "" value clears the view's
        // text.
        if (!TextUtils.isEmpty(item.getNAME())){
            placeNameTv.setText(item.getNAME());
        } else {
            placeNameTv.setText("");
        }
        if (!TextUtils.isEmpty(item.getADDRESS())){
            placeAddressTv.setText(item.getADDRESS());
        } else {
            placeAddressTv.setText("");
        }
        // The vehicle type is shown after a fixed label prefix. An empty type clears the view
        // entirely, so no bare label is left behind.
        if (!TextUtils.isEmpty(item.getTRAINTYPE())){
            carTypeTv.setText("培训车型:" + item.getTRAINTYPE());
        } else {
            carTypeTv.setText("");
        }

    }
}
