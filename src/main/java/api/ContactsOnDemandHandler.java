/*
 * Gathers each contact element below the reply's root into a list, in document order; the
 * constructor's tag only decides which elements fill getResults.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the contacts a search or group query returned.
 */
public class ContactsOnDemandHandler extends NotificationTokenHandler {
    private final List<Contact> contacts = new ArrayList<>();

    public ContactsOnDemandHandler(ResponseTag tag) {
        super(tag);
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals(ResponseTag.CONTACT_TAG_NAME.getTagName())) {
            contacts.add(Records.contact(values));
        }
    }

    /**
     * Returns the handler's own list, which grows while parsing runs.
     */
    public List<Contact> getContacts() {
        return contacts;
    }
}
