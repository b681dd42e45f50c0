/*
 * Shows a short snackbar on the given view with the snackbar's view painted black.
 */
package prironor.com.lnsinotechschool.widget;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short snackbar with a black background and white text.
 */
public class MySnackbar {

    public static void makeSnackBarBlack(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.BLACK);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }
}
