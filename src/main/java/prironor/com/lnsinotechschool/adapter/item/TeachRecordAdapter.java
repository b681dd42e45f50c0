package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.model.TeachRecordBean;
import prironor.com.school.R;

/**
 * 学员教学日志列表适配器
 */
public class TeachRecordAdapter extends XzzBaseAdapter<TeachRecordBean> {
    public TeachRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        TeachRecordBean info = getItem(position);
        setText(holder, R.id.tv_record_subject, subjectName(info.getCRI_TRAIN_SUBJECT()));
        setText(holder, R.id.tv_record_coach, info.getCOACH_NAME());
        setText(holder, R.id.tv_record_car, info.getCAR_LICNUM());
        setText(holder, R.id.tv_record_start, info.getCRI_STARTTIME());
        setText(holder, R.id.tv_record_end, info.getCRI_ENDTIME());
        setText(holder, R.id.tv_record_duration, info.getCRI_DURATION());
        setText(holder, R.id.tv_record_mileage, info.getCRI_MILEAGE());
        setText(holder, R.id.tv_record_audit, info.getCRI_AUDIT_RESULT());
    }

    private void setText(ViewHolder holder, int id, String value) {
        TextView tv = holder.get(id);
        tv.setText(TextUtils.isEmpty(value) ? "--" : value);
    }

    private String subjectName(String subject) {
        if ("1".equals(subject)) return "科目一";
        if ("2".equals(subject)) return "科目二";
        if ("3".equals(subject)) return "科目三";
        if ("4".equals(subject)) return "科目四";
        return subject;
    }
}
