/*
 * Reads contact names from the phone-number table instead of the contacts table. It reuses
 * ContactsFetcherHelper.fetch and forwards the result to its own listener type. Names still arrive
 * deduplicated and on the main thread.
 */
package prironor.com.lnsinotechschool.helper;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.List;

import prironor.com.lnsinotechschool.model.ContactInfo;

/**
 * 在后台线程从电话号码表（API 19 及以下）读取联系人姓名（去重），在主线程回调；无权限或失败时回调已读到的部分。
 */
public class ContactsFetcherLowVerion {

    public interface OnFetchContactsLVListener {
        void onFetcherContactsComplete(List<ContactInfo> contactList);
    }

    public void start(Context context, final OnFetchContactsLVListener listener) {
        // The inner listener only bridges two interfaces that have the same method but are
        // different types.
        ContactsFetcherHelper.fetch(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, new ContactsFetcherHelper.OnFetchContactsListener() {
                    @Override
                    public void onFetcherContactsComplete(List<ContactInfo> contactList) {
                        listener.onFetcherContactsComplete(contactList);
                    }
                });
    }
}
