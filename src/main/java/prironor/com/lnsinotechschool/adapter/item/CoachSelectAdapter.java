/*
 * Binds coach records into recycled rows for choosing a coach, filling name, sex icon, car type,
 * order count, driving age, score, VIP badge, star rating, comment count and photo from a
 * CoachBean2. Each row has two click paths. A tap on the row reports its item to the base
 * adapter's item click listener. A tap on the underlined comment count opens CoachEvaluateActivity
 * for that coach.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate.CoachEvaluateActivity;
import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.ColoredRatingBar;
import prironor.com.school.R;

/**
 * Binds one coach row. Text fields are cleared first, so an empty value leaves the text blank; an
 * empty sex, VIP, star or photo leaves the drawable, badge, rating or image as it was.
 */
public class CoachSelectAdapter extends RecycleBaseAdapter<CoachBean2> {

    private Context context;
    private List<CoachBean2> mDatas;

    public CoachSelectAdapter(Context context, List<CoachBean2> list, int layoutId) {
        super(context, list, layoutId);
        // Keeps the caller's list itself; the assignment copies only the reference.
        mDatas = list;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, final CoachBean2 item, final int position) {
        TextView coachName = (TextView) holder.getView(R.id.CoachNameTv);
        TextView coachCarType = (TextView) holder.getView(R.id.carTypeTv);
        ImageView coachHead = (ImageView) holder.getView(R.id.coach_head_iv);
        ColoredRatingBar coachStar = (ColoredRatingBar) holder.getView(R.id.coachStar_tv);
        TextView coachTradeNum = (TextView) holder.getView(R.id.TradeNumTv);
        TextView coachCommentNum = (TextView) holder.getView(R.id.commentNumTv);
        TextView coachScore = (TextView) holder.getView(R.id.scoreTv);
        ImageView coachVipIv = (ImageView) holder.getView(R.id.CoachVipIv);
        TextView coachDriveAge = (TextView) holder.getView(R.id.CoachDriveAgeTv);
        // Rows are recycled, so every text view is blanked before binding; otherwise an item with
        // an empty field would show the previous item's text.
        coachName.setText("");
        coachCarType.setText("");
        coachTradeNum.setText("");
        coachCommentNum.setText("");
        coachScore.setText("");
        coachDriveAge.setText("");

        if (!TextUtils.isEmpty(item.getNAME())) {
            coachName.setText(item.getNAME());
        }
        // Only the exact values 男 and 女 set an end icon; any other non-empty sex value leaves the
        // icon as it was.
        if (!TextUtils.isEmpty(item.getSEX())) {
            if ("男".equals(item.getSEX())) {
                coachName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.male_icon, 0);
            } else if ("女".equals(item.getSEX())) {
                coachName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.female_icon, 0);
            }
        }

        if (!TextUtils.isEmpty(item.getCARTYPE())) {
            coachCarType.setText(item.getCARTYPE());
        }

        if (!TextUtils.isEmpty(item.getORDERNUM())) {
            // Counts and scores are shown unparsed with a unit word added, e.g. an ORDERNUM of 12
            // shows as 12笔 and a DRIVEAGE of 5 as 驾龄5年.
            coachTradeNum.setText(item.getORDERNUM() + "笔");
        }

        if (!TextUtils.isEmpty(item.getDRIVEAGE())) {
            coachDriveAge.setText("驾龄" + item.getDRIVEAGE() + "年");
        }

        if (!TextUtils.isEmpty(item.getSCORE())) {
            coachScore.setText(item.getSCORE() + "分");
        }

        if (!TextUtils.isEmpty(item.getVIP())) {
            // VIP "1" shows the VIP badge; any other non-empty value shows the non-VIP badge.
            if ("1".equals(item.getVIP())) {
                coachVipIv.setImageDrawable(context.getResources().getDrawable(R.drawable.isvip));
            } else {
                coachVipIv.setImageDrawable(context.getResources().getDrawable(R.drawable.isnotvip));
            }
        }

        if (!TextUtils.isEmpty(item.getSTAR())) {
            // STAR must parse as a float, such as 4.5; a non-numeric string makes parseFloat throw
            // NumberFormatException while the row is bound.
            coachStar.setRating(Float.parseFloat(item.getSTAR()));
        }

        if (!TextUtils.isEmpty(item.getCOUNT())) {
            // Html.fromHtml renders the count underlined so it reads as a link, e.g. 8 becomes an
            // underlined 8条学员评价.
            coachCommentNum.setText(Html.fromHtml("<u>" + item.getCOUNT() + "条学员评价</u>"));
        }

        if (!TextUtils.isEmpty(item.getPHOTO())) {
            GlideUtils.showHeadImage(mContext, item.getPHOTO(), coachHead);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.getPosition() is read at click time, so the reported position follows
                // moves made after binding, while item is the object captured when the row was
                // bound.
                getItemClickListener().onItemClickListener(holder.getPosition(), item);
            }
        });

        coachCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a CI_OUT_ID there is no value for the "id" extra, so a toast is shown
                // instead of opening the activity.
                if (TextUtils.isEmpty(item.getCI_OUT_ID())) {
                    MiaxisUtils.showToast("该教练数据异常，无法查看评价");
                } else {
                    Intent intent = new Intent(context, CoachEvaluateActivity.class);
                    intent.putExtra("id", item.getCI_OUT_ID());
                    context.startActivity(intent);
                }
            }
        });
    }

}
