/*
 * Fills one row of a repair-request list from the DevRepairBean at the given position. Each text
 * field gets a label prefix and falls back to a "暂无" text when its value is empty. The
 * handling-time row is shown or hidden according to the request's status.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.school.R;

public class DevRepairAdapter extends XzzBaseAdapter<DevRepairBean> {
    public DevRepairAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(ViewHolder holder, int position) {

        DevRepairBean bean=getDatas().get(position);
        TextView dealTime=holder.get(R.id.dealTime);
        TextView devTime=holder.get(R.id.devTime);
        TextView devCarNum=holder.get(R.id.devCarNum);
        TextView devContent=holder.get(R.id.devContent);
        TextView devOtherCon=holder.get(R.id.devOtherCon);

        // Label spacing differs: car number, reason and remark add a space after the colon, so car
        // number "A123" reads "车牌号: A123" while handling time "10:00" reads "处理时间:10:00".
        String dealTimeText=TextUtils.isEmpty(bean.getAR_TIME())?"处理时间:暂无":"处理时间:"+bean.getAR_TIME();
        String devTimeText=TextUtils.isEmpty(bean.getAR_CRDATE())?"报修时间:暂无":"报修时间:"+bean.getAR_CRDATE();
        String devCarNumText=TextUtils.isEmpty(bean.getAR_CARNUM())?"车牌号:暂无":"车牌号: "+bean.getAR_CARNUM();
        String devContentText=TextUtils.isEmpty(bean.getAR_REASON())?"故障描述:暂无":"故障描述: "+bean.getAR_REASON();
        String devOtherConText=TextUtils.isEmpty(bean.getAR_REMARK())?"其它描述:暂无":"其它描述: "+bean.getAR_REMARK();

        //状态为0或1时不显示处理时间
        if ("0".equals(bean.getAR_STATUS())){
            dealTime.setVisibility(View.GONE);
        }else if ("1".equals(bean.getAR_STATUS())){
            dealTime.setVisibility(View.GONE);
        }else {
            // Any status other than "0" or "1", including null, shows the handling-time row.
            // Visibility is set in every branch, so a reused row never keeps an earlier row's
            // state.
            dealTime.setVisibility(View.VISIBLE);
            // In this branch an empty time shows "暂无处理时间", not dealTimeText's "处理时间:暂无".
            if (TextUtils.isEmpty(bean.getAR_TIME())){
                dealTime.setText("暂无处理时间");
            }else {
                dealTime.setText(dealTimeText);
            }
        }
        devTime.setText(devTimeText);
        devCarNum.setText(devCarNumText);
        devContent.setText(devContentText);
        devOtherCon.setText(devOtherConText);
    }
}
