/*
 * Binds drop records into recycled rows: student name, training type, creator, auditor, three
 * money amounts, audit status and creation date, each read from a DropBean.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.DropBean;
import prironor.com.school.R;

/**
 * Binds one drop-record row. Empty fields are left blank, and money fields get a "元" suffix.
 */
public class DropAdapter extends RecycleBaseAdapter<DropBean> {
    private Context context;
    private List<DropBean> mDatas;
    public DropAdapter(Context context, List<DropBean> list, int layoutId) {
        super(context, list, layoutId);
        mDatas = list;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, DropBean item, final int position) {
        // Each view is cast to TextView, so the row layout must hold a TextView under every id
        // listed here.
        TextView dropName = (TextView) holder.findViewById(R.id.dropNameTv);
        TextView dropTrainType = (TextView) holder.findViewById(R.id.dropCxTv);
        TextView dropCreator = (TextView) holder.findViewById(R.id.dropRegisterTv);
        TextView dropAuditor = (TextView) holder.findViewById(R.id.dropAuditTv);
        TextView dropTradePrice = (TextView) holder.findViewById(R.id.dropPriceTv);
        TextView dropReceiptPrice = (TextView) holder.findViewById(R.id.dropReceiptTv);
        TextView dropRefundPrice = (TextView) holder.findViewById(R.id.dropRefundTv);
        TextView dropStatus = (TextView) holder.findViewById(R.id.dropStatusTv);
        TextView dropTime = (TextView) holder.findViewById(R.id.dropTimeTv);
        // Every field is cleared first because rows are recycled; an empty value would otherwise
        // keep the text of the record bound before.
        dropName.setText("");
        dropTrainType.setText("");
        dropCreator.setText("");
        dropAuditor.setText("");
        dropTradePrice.setText("");
        dropReceiptPrice.setText("");
        dropRefundPrice.setText("");
        dropStatus.setText("");
        dropTime.setText("");

        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves the
        // cleared field blank.
        if(!TextUtils.isEmpty(item.getNAME())){
            dropName.setText(item.getNAME());
        }

        if(!TextUtils.isEmpty(item.getTRAINTYPE())){
            dropTrainType.setText(item.getTRAINTYPE());
        }

        if(!TextUtils.isEmpty(item.getCRUSER())){
            dropCreator.setText(item.getCRUSER());
        }

        if(!TextUtils.isEmpty(item.getAUDITUSER())){
            dropAuditor.setText(item.getAUDITUSER());
        }

        // Amounts are shown as given with 元 appended, e.g. a MONEYCHARGE of 3500 shows as 3500元.
        if(!TextUtils.isEmpty(item.getMONEYCHARGE())){
            dropTradePrice.setText(item.getMONEYCHARGE() + "元");
        }

        if(!TextUtils.isEmpty(item.getMOENYR())){
            dropReceiptPrice.setText(item.getMOENYR() + "元");
        }

        if(!TextUtils.isEmpty(item.getMONEYREFUND())){
            dropRefundPrice.setText(item.getMONEYREFUND() + "元");
        }

        // Audit status "1" shows audited and "2" shows not audited. Any other value leaves the
        // status text empty.
        if(!TextUtils.isEmpty(item.getAUDITSTUATS())){
            if("1".equals(item.getAUDITSTUATS())){
                dropStatus.setText("已审核");
            }else if("2".equals(item.getAUDITSTUATS())){
                dropStatus.setText("未审核");
            }
        }

        // CRDATE is shown exactly as received, with no date formatting.
        if(!TextUtils.isEmpty(item.getCRDATE())){
            dropTime.setText(item.getCRDATE());
        }
    }
}
