/*
 * Three int constants with values 1 to 3, plus a helper that gives a ListView a white background,
 * no vertical scroll bar and the shared selector drawable, using the given context's resources.
 */
package prironor.com.lnsinotechschool.common;

import android.content.Context;
import android.widget.ListView;

import prironor.com.school.R;

public class InitView {
    public static final int OPERATEFRESH = 1;

    public static final int OPERATEPULL = 2;

    public static final int OPERATEFIRST = 3;

    public static void initListView(Context context, ListView listView) {

        listView.setBackgroundColor(context.getResources().getColor(R.color.white));

        listView.setVerticalScrollBarEnabled(false);

        listView.setSelector(context.getResources().getDrawable(R.drawable.bg_common_selector));
    }
}
