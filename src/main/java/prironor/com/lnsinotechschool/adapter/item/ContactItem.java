/*
 * Fills a contact list row: bindViews looks up the name TextView once, then handleData writes each
 * ContactInfo's name into it, so bindViews must run before handleData.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.view.View;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.common.item.AdapterItem;
import prironor.com.lnsinotechschool.model.ContactInfo;
import prironor.com.school.R;

public class ContactItem implements AdapterItem<ContactInfo> {
    private TextView contactNameTv;
    @Override
    public void bindViews(View root) {
        contactNameTv = root.findViewById(R.id.contact_tv);
    }

    /**
     * Left empty because the row needs no setup beyond finding its one view.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ContactInfo contactInfo, int position) {
        contactNameTv.setText(contactInfo.getName());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_contact_item;
    }
}
