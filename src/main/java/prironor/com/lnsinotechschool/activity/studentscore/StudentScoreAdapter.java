/*
 * Binds one StudentScoreBean to a row, writing name, subject, score, start and end time and ID
 * number into the row's text views, each prefixed with a Chinese label. The score's color shows
 * its sign.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import android.content.Context;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.school.R;

public class StudentScoreAdapter extends XzzBaseAdapter<StudentScoreBean>
{
    public StudentScoreAdapter(Context context, int layoutId)
    {
        super(context, layoutId);
    }

    @Override
    protected void getView(ViewHolder holder, final int position)
    {
        StudentScoreBean bean = getDatas().get(position);//取出学员预考成绩的各项数值
        String studentName = bean.getEI_USERNAME();//学员姓名EI_USERNAME String
        String subject = "科目:" + bean.getEI_KSKM();//所考科目EI_KSKM String
        // A getter returning null shows up as the label followed by null, because string
        // concatenation prints it that way.
        String studentScore = "分数:" + bean.getEI_SCORE();//成绩EI_SCORE Number
        String startTime = "开始时间:" + bean.getEI_STARTDATE();//开始时间EI_STARTDATE String
        String endTime = "结束时间:" + bean.getEI_ENDDATE();//结束时间EI_ENDDATE String
        String idCard = "身份证:" + bean.getEI_USERSFZHM();//身份证EI_USERSFZHM String
        TextView tvScore = (TextView) holder.get(R.id.studentScore);
        // Negative scores are red and zero or above is green; for example -1 is red and 0 is
        // green.
        if (bean.getEI_SCORE() < 0)
        {
            tvScore.setTextColor(context.getResources().getColor(R.color.red));
        } else
        {
            tvScore.setTextColor(context.getResources().getColor(R.color.green));
        }
        tvScore.setText(studentScore);
        ((TextView) holder.get(R.id.studentName)).setText(studentName);
        ((TextView) holder.get(R.id.subject)).setText(subject);
        ((TextView) holder.get(R.id.tvStartTime)).setText(startTime);
        ((TextView) holder.get(R.id.tvEndTime)).setText(endTime);
        ((TextView) holder.get(R.id.tvIdCard)).setText(idCard);
    }
}
