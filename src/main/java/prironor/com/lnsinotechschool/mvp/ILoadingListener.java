package prironor.com.lnsinotechschool.mvp;

/**
 * Result callback for a load of T: onSuccess gets the value, and onError gets a state and a
 * message.
 */
public interface ILoadingListener<T> {

    void onSuccess(T t);

    void onError(String state, String error);
}
