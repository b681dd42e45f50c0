package prironor.com.lnsinotechschool.mvp;

import android.content.Context;

/**
 * View contract whose one requirement is exposing an Android Context.
 */
public interface BaseView {

    Context getContext();
}
