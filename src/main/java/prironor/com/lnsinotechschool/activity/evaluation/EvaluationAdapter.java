/*
 * Binds one EvaluationBean to a row of the evaluation list inside XzzBaseAdapter's getView hook.
 * Each text view falls back to a placeholder text when its field is null or empty, the rating bar
 * shows the parsed STAR value or zero, and the school row and tag cloud are shown or hidden
 * depending on the record.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Arrays;

import me.next.tagview.TagCloudView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.school.R;

public class EvaluationAdapter extends XzzBaseAdapter<EvaluationBean> {
    public EvaluationAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    protected void getView(ViewHolder holder, int position) {
        EvaluationBean evaluationBean=getItem(position);
        TextView evaSchoolName=(TextView)holder.get(R.id.evaSchoolName);
        RatingBar evaRatingBar=(RatingBar) holder.get(R.id.evaRatingBar);
        TextView evaTime=(TextView) holder.get(R.id.evaTime);
        TextView evaCoachName=(TextView) holder.get(R.id.evaCoachName);
        TextView evaStudentName=(TextView) holder.get(R.id.evaStudentName);
        TextView evaContent=(TextView) holder.get(R.id.evaContent);
        TagCloudView evaTagView=(TagCloudView) holder.get(R.id.evaTagView);
        LinearLayout schoolLi=(LinearLayout) holder.get(R.id.schoolLi);
        //判断加载驾校名称就是驾校评价还是加载教练名称就是教练评价
        if ("1".equals(evaluationBean.getPART())){
            schoolLi.setVisibility(View.VISIBLE);
        }else{
            schoolLi.setVisibility(View.GONE);
        }
        //驾校名称
        if (!TextUtils.isEmpty(evaluationBean.getSCHNAME())) {
            evaSchoolName.setText(evaluationBean.getSCHNAME());
        } else {
            evaSchoolName.setText("暂无");
        }
        //评分数量
        if (!TextUtils.isEmpty(evaluationBean.getSTAR())) {
            // STAR is parsed as a float, so "4.5" gives a rating of 4.5; a non-numeric value
            // throws NumberFormatException out of getView.
            evaRatingBar.setRating(Float.parseFloat(evaluationBean.getSTAR()));
        } else {
            evaRatingBar.setRating(0);
        }
        //评价内容
        if (!TextUtils.isEmpty(evaluationBean.getEI_TEACHLEVEL())) {
            evaContent.setText(evaluationBean.getEI_TEACHLEVEL());
        } else {
            evaContent.setText("暂无");
        }
        //学员名称
        if (!TextUtils.isEmpty(evaluationBean.getSTUDENTNAME())) {
            evaStudentName.setText(evaluationBean.getSTUDENTNAME());
        } else {
            evaStudentName.setText("暂无");
        }
        //加载教练名称
        if (!TextUtils.isEmpty(evaluationBean.getOBJNAME())) {
            evaCoachName.setText(evaluationBean.getOBJNAME());
        } else {
            evaCoachName.setText("暂无");
        }
        //评价时间
        if (!TextUtils.isEmpty(evaluationBean.getCRTIME())) {
            evaTime.setText(evaluationBean.getCRTIME());
        } else {
            evaTime.setText("暂无");
        }
        //服务态度
        if (!TextUtils.isEmpty(evaluationBean.getEI_SRVMANNER())) {
            evaTagView.setVisibility(View.VISIBLE);
            // Tags come from splitting on commas: "a,b" gives two tags, and since String.split
            // drops trailing empty strings "a,b," also gives two, while "a,,b" gives three with an
            // empty middle one.
            evaTagView.setTags(Arrays.asList(evaluationBean.getEI_SRVMANNER().split(",")));
        } else {
            evaTagView.setVisibility(View.GONE);
        }

    }
}
