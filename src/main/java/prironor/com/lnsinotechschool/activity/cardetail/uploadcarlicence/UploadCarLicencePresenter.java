/*
 * Presenter for the upload fragment, typed to the contract's View, adding no behaviour to
 * BasePresenterImpl.
 */
package prironor.com.lnsinotechschool.activity.cardetail.uploadcarlicence;

import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class UploadCarLicencePresenter extends BasePresenterImpl<UploadCarLicenceContract.View> implements UploadCarLicenceContract.Presenter {
}
