package prironor.com.lnsinotechschool.mvp;

/**
 * Presenter contract for a view type V: attachView links the pair and detachView releases it.
 */
public interface BasePresenter<V extends BaseView> {

    /**
     * 进行V和P的绑定
     *
     * @param view
     */
    void attachView(V view);

    /**
     * 进行V和P的解绑
     */
    void detachView();
}
