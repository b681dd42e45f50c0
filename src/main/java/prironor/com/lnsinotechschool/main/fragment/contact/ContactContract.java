/*
 * Pairs the contact view and presenter: the presenter is asked for the contact list with a Context
 * and answers through the view's returnContactData with a list of ContactInfo.
 */
package prironor.com.lnsinotechschool.main.fragment.contact;

import android.content.Context;

import java.util.List;

import prironor.com.lnsinotechschool.model.ContactInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class ContactContract {
    interface View extends BaseView {
        void returnContactData(List<ContactInfo> contactData);
    }

    interface Presenter extends BasePresenter<View>{
        void getContactList(Context context);
    }
}
