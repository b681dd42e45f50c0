/*
 * Manages two pieces of picker UI state around a RecyclerView and a confirm button.
 * setRecyclerViewClickable attaches or detaches one touch listener, built in the constructor, that
 * swallows every touch so items can't react to repeated fast taps. setButtonTitle rewrites the
 * button text from the current selection count and the global limit in Define. Both methods use
 * the references passed to the constructor, so those must be set before either is called.
 */
package prironor.com.lnsinotechschool.picker.controller;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.Button;

import prironor.com.lnsinotechschool.picker.bean.Define;

public class PickerController {

    private RecyclerView recyclerView;
    private RecyclerView.OnItemTouchListener OnItemTouchListener;
    String bucketTitle;
    Button button;

    public PickerController(RecyclerView rv, String title, Button btn) {
        recyclerView = rv;
        bucketTitle = title;
        button = btn;
        //防止快速点击拍照的关键
        OnItemTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true claims the whole gesture for this listener, and its onTouchEvent
                // does nothing, so item views get no taps while it is attached.
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
    }

    /**
     * 防止快速点击拍照
     *
     * @param state true:允许启动拍照；false:禁止启动拍照
     */
    public void setRecyclerViewClickable(boolean state) {
        // false attaches the blocking listener and true detaches it. The same instance is used
        // both ways, so removal finds the one that was added.
        if (state)
            recyclerView.removeOnItemTouchListener(OnItemTouchListener);
        else
            recyclerView.addOnItemTouchListener(OnItemTouchListener);
    }

    /**
     * 设置下方完成按钮的数字显示
     *
     * @param num 目前选择的文档数
     */
    public void setButtonTitle(int num) {
        // With a limit of 1, or once num reaches the limit, the text is the confirm label.
        // Otherwise it shows a count: with the limit at 10 and num 3 the text is "(3/10)".
        if (Define.ALBUM_PICKER_COUNT == 1)
            button.setText("确定");
        else if (Define.ALBUM_PICKER_COUNT == num)
            button.setText("确定");
        else
            button.setText("(" + String.valueOf(num) + "/" + Define.ALBUM_PICKER_COUNT + ")");
    }

}
