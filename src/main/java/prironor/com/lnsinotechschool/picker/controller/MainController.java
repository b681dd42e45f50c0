/*
 * Keeps a Context and an ImageView handed to the constructor, and has no methods beyond holding
 * these two references.
 */
package prironor.com.lnsinotechschool.picker.controller;

import android.content.Context;
import android.widget.ImageView;

public class MainController{
    Context context;

    ImageView imgMain;

    public MainController(Context context, ImageView iv) {
        this.context = context;
        this.imgMain = iv;
    }
}
