/*
 * Reads contact display names from a content provider table on a new background thread and keeps
 * each distinct non-null name once, in the query's name order. It then hands the list to the
 * listener on the main thread. start reads the main contacts table; fetch is package-visible so
 * the phone-table reader can reuse it. Any exception, including a missing read permission, ends
 * the read early, and the names gathered so far are still delivered.
 */
package prironor.com.lnsinotechschool.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.model.ContactInfo;

/**
 * 在后台线程从联系人表（API 20 及以上）读取联系人姓名（去重），在主线程回调；无权限或失败时回调已读到的部分。
 */
public class ContactsFetcherHelper {

    public interface OnFetchContactsListener {
        void onFetcherContactsComplete(List<ContactInfo> contactList);
    }

    public void start(Context context, OnFetchContactsListener listener) {
        fetch(context, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.DISPLAY_NAME, listener);
    }

    /** 在后台线程读取某个联系人表的姓名列（去重），在主线程回调。 */
    static void fetch(Context context, final Uri table, final String nameColumn, final OnFetchContactsListener listener) {
        // The application context is kept rather than the caller's, so the thread does not hold
        // the calling screen in memory.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ContactInfo> contacts = new ArrayList<>();
                List<String> names = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Only the name column is requested, sorted by that column. A null cursor ends
                    // the loop at once and yields an empty list.
                    cursor = appContext.getContentResolver().query(table, new String[]{nameColumn}, null, null, nameColumn);
                    while (cursor != null && cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        // Duplicates are dropped by exact text. A name on three rows, such as one
                        // contact with three numbers in the phone table, is added once, from the
                        // first row.
                        if (name != null && !names.contains(name)) {
                            names.add(name);
                            ContactInfo info = new ContactInfo();
                            info.setName(name);
                            contacts.add(info);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The listener is called exactly once, on the main thread, whether the read
                // finished or failed partway.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFetcherContactsComplete(contacts);
                    }
                });
            }
        }).start();
    }
}
