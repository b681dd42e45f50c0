/*
 * Wraps a single-choice AlertDialog over parallel arrays of names and values. The names are shown,
 * and the value at the same index goes to the listener. All inputs are fixed in the constructor,
 * so showItem can be called again to reopen the same choice.
 */
package prironor.com.lnsinotechschool.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 单选对话框：选中后把名称写入目标 TextView，并以对应的值回调。
 */
public class ChooseItemUtils {

    public interface IChoiceItemListener {
        void choiceItem(TextView view, String value);
    }

    private Activity activity;
    private String[] names;
    private String[] values;
    private String title;
    private int checkedIndex;
    private TextView target;
    private IChoiceItemListener listener;

    /**
     * values needs an entry for every index of names, because a click uses the same index for
     * both. A checkedIndex of -1 shows no item preselected.
     */
    public ChooseItemUtils(Activity activity, String[] names, String[] values, String title, int checkedIndex,
                           TextView target, IChoiceItemListener listener) {
        this.activity = activity;
        this.names = names;
        this.values = values;
        this.title = title;
        this.checkedIndex = checkedIndex;
        this.target = target;
        this.listener = listener;
    }

    public void showItem() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Either target or listener may be null. The listener still receives
                        // target even when it is null.
                        if (target != null) {
                            target.setText(names[which]);
                        }
                        if (listener != null) {
                            listener.choiceItem(target, values[which]);
                        }
                        // The dialog closes on the first tap, so choosing an item both selects and
                        // confirms it.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
