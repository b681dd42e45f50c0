/*
 * Binds classroom records to list rows. It copies the bean's text fields into the row's views and
 * maps the type code to a label. It also maps the audit status code to a label and colour: blue
 * for pending, green for passed and red for failed. The codes match the ones the add screen and
 * the filter dialog produce, so new codes need a case here or they show as blank.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.school.R;

public class SchoolRoomAdapter extends RecycleBaseAdapter<SchoolRoomBean> {
    /**
     * Kept only to look up the status colours from resources.
     */
    private Context context;
    public SchoolRoomAdapter(Context context, List<SchoolRoomBean> mList, int item_listview) {
        super(context, mList, item_listview);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolRoomBean item, int position) {
        // 教室名称
        ((TextView) helper.getView(R.id.schoolRoomName)).setText(item.getTR_NAME());
        ((TextView) helper.getView(R.id.schoolRoomAddress)).setText(item.getTR_ADDRESS());
        ((TextView) helper.getView(R.id.schoolRoomOneNum)).setText(item.getTR_CURRENT_STUNUM());
        ((TextView) helper.getView(R.id.schoolRoomStartTime)).setText(item.getTR_STARTTIME());
        ((TextView) helper.getView(R.id.schoolRoomEndTime)).setText(item.getTR_ENDTIME());
        ((TextView) helper.getView(R.id.schoolRoomSchoolName)).setText(item.getJXMC());
        ((TextView) helper.getView(R.id.schoolRoomArea)).setText(item.getTR_AREA());
        // A null type is switched on as "null". Codes other than "1".."4" clear the type text.
        switch (String.valueOf(item.getTR_TYPE())) {
            // Same type codes as the add screen's spinner, index plus one.
            case "1":
                ((TextView) helper.getView(R.id.schoolRoomType)).setText("理论教室");
                break;
            case "2":
                ((TextView) helper.getView(R.id.schoolRoomType)).setText("模拟训练室");
                break;
            case "3":
                ((TextView) helper.getView(R.id.schoolRoomType)).setText("通用");
                break;
            case "4":
                ((TextView) helper.getView(R.id.schoolRoomType)).setText("教具教室");
                break;
            default:
                ((TextView) helper.getView(R.id.schoolRoomType)).setText("");
                break;
        }

        // The same rules apply here. The codes "0", "1" and "2" are the filter dialog's
        // status codes.
        switch (String.valueOf(item.getTR_AUDIT_STATUS())) {
            case "0":
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setTextColor(context.getResources().getColor(R.color.app_blue));
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setText("待审核");
                break;
            case "1":
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setTextColor(context.getResources().getColor(R.color.app_green));
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setText("审核通过");
                break;
            case "2":
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setTextColor(context.getResources().getColor(R.color.red));
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setText("审核不通过");
                break;
            default:
                ((TextView) helper.getView(R.id.schoolRoomStatus)).setText("");
                break;
        }
    }
}
