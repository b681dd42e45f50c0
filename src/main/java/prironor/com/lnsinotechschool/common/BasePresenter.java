/*
 * Holds a view and model pair; setVM stores both, then calls the onStart hook, which subclasses
 * may override.
 */
package prironor.com.lnsinotechschool.common;

import android.content.Context;

public abstract class BasePresenter<T,E> {
    public Context mContext;
    public T mView;
    public E mModel;

    public void setVM(T v,E m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
