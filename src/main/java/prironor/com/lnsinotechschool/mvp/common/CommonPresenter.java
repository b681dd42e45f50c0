package prironor.com.lnsinotechschool.mvp.common;

import prironor.com.lnsinotechschool.common.BasePresenter;

/**
 * 无业务逻辑页面使用的空 Presenter。
 */
public class CommonPresenter extends BasePresenter<Object, Object> {
}
