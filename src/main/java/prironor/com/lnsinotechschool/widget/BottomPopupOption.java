/*
 * Builds and shows a full-width option sheet at the bottom of an Activity window. Callers set the
 * item texts and the listener, then call showPopupWindow, which builds a new vertical list of
 * buttons on each call and reports the tapped index to the listener. The last button, Cancel, only
 * closes the sheet. An item tap does not close the sheet by itself, so it stays open until the
 * listener calls dismiss, the user taps outside it or presses back.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 底部弹出的选项菜单：每个选项一个按钮，最后是“取消”。
 */
public class BottomPopupOption {
    private final Context mContext;
    /**
     * Starts empty, so a showPopupWindow call made before setItemText shows only Cancel.
     */
    private String[] mItems = new String[0];
    private PopupWindow mPopupWindow;
    /**
     * May be null; item taps are then ignored.
     */
    private onPopupWindowItemClickListener mListener;

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    public BottomPopupOption(Context context) {
        mContext = context;
    }

    /**
     * The array reference is stored as passed and takes effect at the next showPopupWindow.
     */
    public void setItemText(String... items) {
        mItems = items;
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        mListener = listener;
    }

    public void showPopupWindow() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mItems.length; i++) {
            // Per-iteration copy of i, so each click listener reports its own button's index, for
            // example 0 for the first item.
            final int position = i;
            content.addView(newButton(mItems[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            }));
        }
        content.addView(newButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // A focusable window lets the back key close it. The background drawable together with
        // setOutsideTouchable lets a tap outside dismiss it.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        View anchor = ((Activity) mContext).getWindow().getDecorView();
        // mPopupWindow is replaced on every call, and dismiss only closes the latest window.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing before the first show or when the sheet is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(mContext);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
