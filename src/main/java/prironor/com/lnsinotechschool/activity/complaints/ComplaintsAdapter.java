/*
 * Binds a ComplaintsBean to each list row. It fills the complaint text, the names and the time,
 * and shows the school row only when a school name exists. The handled or unhandled state, with
 * its colour, comes from whether a school opinion is present. Pressing a row's reply button passes
 * that complaint's ID to the registered DealComplaintListener.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.school.R;

public class ComplaintsAdapter extends XzzBaseAdapter<ComplaintsBean> {


    public ComplaintsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // Looks up the bean for this position in the base adapter's list; position must be within
        // its size.
        final ComplaintsBean data = getDatas().get(position);
        TextView complaintContent = (TextView) holder.get(R.id.complaintContent);
        TextView complainterName = (TextView) holder.get(R.id.complainterNameTv);
        TextView complaintedName = (TextView) holder.get(R.id.complaintedNameTv);
        TextView complainterBelong = (TextView) holder.get(R.id.complainterBelongTv);
        TextView complainterBelongTitle = (TextView) holder.get(R.id.complainterBelongTitleTv);
        TextView complaintTime = (TextView) holder.get(R.id.complaintTimeTv);
        TextView replyComplaintSitu = (TextView) holder.get(R.id.replyComplaintSitu);
        TextView replyComplaintCt = (TextView) holder.get(R.id.replyComplaintCtTv);
        Button toReplyB = (Button) holder.get(R.id.replyComplaintTv);

        // Empty fields clear the view, so no text from a previously bound row remains.
        if (!TextUtils.isEmpty(data.getCONTENT())){
            complaintContent.setText(data.getCONTENT());
        }else {
            complaintContent.setText("");
        }
        if (!TextUtils.isEmpty(data.getSTUNAME())){
            complainterName.setText(data.getSTUNAME());
        }else {
            complainterName.setText("");
        }
        if (!TextUtils.isEmpty(data.getOBJNAME())){
            complaintedName.setText(data.getOBJNAME());
        }else {
            complaintedName.setText("");
        }
        // Visibility is set in both branches, so a recycled row never keeps the school row from an
        // earlier item.
        if (!TextUtils.isEmpty(data.getSCHNAME())){
            complainterBelong.setText(data.getSCHNAME());
            complainterBelongTitle.setVisibility(View.VISIBLE);
            complainterBelong.setVisibility(View.VISIBLE);
        }else {
            complainterBelongTitle.setVisibility(View.GONE);
            complainterBelong.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCRTIME())){
            complaintTime.setText(data.getCRTIME());
        }else {
            complaintTime.setText("");
        }

        // A non-empty school opinion marks the complaint as handled. The reply text is shown in
        // teal and the reply button is hidden. Otherwise the label is red and the reply button is
        // shown.
        if (!TextUtils.isEmpty(data.getSCHOPIONION())){
            replyComplaintCt.setVisibility(View.VISIBLE);
            replyComplaintCt.setText(data.getSCHOPIONION());
            toReplyB.setVisibility(View.GONE);
            replyComplaintSitu.setTextColor(context.getResources().getColor(R.color.color_0babd1));
            replyComplaintSitu.setText("已处理");
        }else{
            replyComplaintCt.setVisibility(View.GONE);
            toReplyB.setVisibility(View.VISIBLE);
            replyComplaintSitu.setTextColor(context.getResources().getColor(R.color.btn_red));
            replyComplaintSitu.setText("未处理");
        }

        // The click listener is set again on every bind, so a recycled button reports the ID of
        // the row now shown and not an earlier one.
        toReplyB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the click is ignored.
                if (listener!=null){
                    listener.toDealComplaint(data.getID());
                }
            }
        });
    }

    /**
     * One listener serves every row. ComplaintsFragment sets it to itself.
     */
    private DealComplaintListener listener;

    public void setDealComplaintListener(DealComplaintListener listener) {
        this.listener = listener;
    }

    public interface DealComplaintListener{
        void toDealComplaint(String complaintId);
    }
}
