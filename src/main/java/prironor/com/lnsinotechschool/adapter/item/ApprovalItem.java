/*
 * Binds one approval record to a list row. bindViews looks up the row's views once, then
 * handleData fills in the student name, training time and a stage label from the model for each
 * position. setViews does nothing, so all text in the row comes from handleData.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.common.item.AdapterItem;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.school.R;

/**
 * Des: 审批管理 item
 */
public class ApprovalItem implements AdapterItem<ApprovalInfo> {

  private TextView approvalStuNameTv;
  private TextView approvalStatusTv;
  private TextView approvalPersonTv;
  private TextView approvalStudyTimeTv;
  private Button sendApprovalTv;

  @Override
  public int getLayoutResId() {
    return R.layout.list_approval_item;
  }

  @Override
  public void bindViews(View rootView) {
    initViews(rootView);
  }

  /**
   * Left empty because nothing is fixed per view; handleData sets every value that is shown.
   */
  @Override
  public void setViews() {

  }

  /**
   * An empty name or time leaves the view blank, so a reused view shows no text from another row.
   */
  @Override
  public void handleData(ApprovalInfo model, int position) {
    approvalStuNameTv.setText("");
    approvalStudyTimeTv.setText("");
    approvalStatusTv.setText("");
    if(!TextUtils.isEmpty(model.getSTUDENTNAME())){
      approvalStuNameTv.setText(model.getSTUDENTNAME());
    }

    if(!TextUtils.isEmpty(model.getTRAINTIME())){
      approvalStudyTimeTv.setText(model.getTRAINTIME());
    }

    // Only SUBJECT codes "1" to "4" map to stage labels; any other value leaves the status text
    // blank.
    if(!TextUtils.isEmpty(model.getSUBJECT())){
      if("1".equals(model.getSUBJECT())){
        approvalStatusTv.setText("第一阶段");
      }else if("2".equals(model.getSUBJECT())){
        approvalStatusTv.setText("第二阶段");
      }else if("3".equals(model.getSUBJECT())){
        approvalStatusTv.setText("第三阶段");
      }else if("4".equals(model.getSUBJECT())){
        approvalStatusTv.setText("第四阶段");
      }
    }
  }


  /**
   * Must run before handleData, or the TextView fields are still null and setText fails. The
   * layout from getLayoutResId must contain all five ids.
   */
  private void initViews(View rootView) {
    approvalStuNameTv = rootView.findViewById(R.id.approvalStuNameTv);
    approvalStatusTv = rootView.findViewById(R.id.approvalStatusTv);
    approvalPersonTv = rootView.findViewById(R.id.approvalPersonTv);
    approvalStudyTimeTv = rootView.findViewById(R.id.approvalStudyTimeTv);
    sendApprovalTv = rootView.findViewById(R.id.sendApprovalTv);
  }
}
