/*
 * Loads the device contacts for the contact view, choosing one of two fetcher helpers by the
 * runtime Android version. Each path starts its fetcher and waits for the completion callback,
 * which forwards the list unchanged to the view held in mView.
 */
package prironor.com.lnsinotechschool.main.fragment.contact;

import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.List;

import prironor.com.lnsinotechschool.helper.ContactsFetcherHelper;
import prironor.com.lnsinotechschool.helper.ContactsFetcherLowVerion;
import prironor.com.lnsinotechschool.model.ContactInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class ContactPresenter extends BasePresenterImpl<ContactContract.View> implements ContactContract.Presenter {
    @Override
    public void getContactList(Context context) {
        // The comparison is strictly greater than KITKAT, so API 19 and below take the low-version
        // fetcher and API 20 and up use ContactsFetcherHelper.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getPhoneContactHighVersion(context);
        } else {
            getPhoneContactLowVersion(context);
        }
    }

    private void getPhoneContactHighVersion(Context context) {
        ContactsFetcherHelper contactsFetcherHelper = new ContactsFetcherHelper();
        contactsFetcherHelper.start(context, new ContactsFetcherHelper.OnFetchContactsListener() {
            @Override
            public void onFetcherContactsComplete(List<ContactInfo> contactList) {
                // mView comes from the base presenter and is used as it is, so a view needs to be
                // attached by the time the fetch completes.
                mView.returnContactData(contactList);
            }
        });
    }

    private void getPhoneContactLowVersion(Context context) {
        ContactsFetcherLowVerion contactsFetcherLowVerion = new ContactsFetcherLowVerion();
        contactsFetcherLowVerion.start(context, new ContactsFetcherLowVerion.OnFetchContactsLVListener() {
            @Override
            public void onFetcherContactsComplete(List<ContactInfo> contactList) {
                // This forwards the list the same way as the other path, so the view gets one
                // callback shape whichever fetcher ran.
                mView.returnContactData(contactList);
            }
        });
    }

    private HashSet removeDuplicate(List list) {
        HashSet set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return set;
    }
}
