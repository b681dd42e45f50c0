package prironor.com.lnsinotechschool.mvp;

/**
 * Presenter 基类：mView 在 attachView 与 detachView 之间有效，之后为 null。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    public BasePresenterImpl() {
    }

    /**
     * 参数类型为 BaseView（即 V 的擦除），这样 MVPBase* 可以直接传入 this。
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
