package app.result;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

import java.util.List;

/**
 * The contacts that a search or group query on the server returned.
 */
public class ContactsOnDemandResult {
    private final List<Contact> contacts;

    public ContactsOnDemandResult(List<Contact> contacts) {
        this.contacts = contacts;
    }
}
