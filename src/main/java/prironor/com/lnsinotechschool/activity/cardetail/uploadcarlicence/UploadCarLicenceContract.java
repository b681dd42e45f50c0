/*
 * Pairs an empty view interface with an empty presenter interface bound to it, so these MVP roles
 * add nothing beyond BaseView and BasePresenter.
 */
package prironor.com.lnsinotechschool.activity.cardetail.uploadcarlicence;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class UploadCarLicenceContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
