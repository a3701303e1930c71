package app.result;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

/**
 * Contacts, groups and attribute types of a contact list response. The user's own contact, the
 * first one delivered, comes with the groups as a ContactAndProps.
 */
public class ContactListResult {
    private final List<Contact> contacts;
    private final List<Group> groups;
    private final List<AttributeType> attributeTypes;

    public ContactListResult(List<Contact> contacts, List<Group> groups, List<AttributeType> attributeTypes) {
        this.contacts = contacts;
        this.groups = groups;
        this.attributeTypes = attributeTypes;
    }

    // Null when the response holds no contact.
    public ContactAndProps getContactAndProps() {
        if (contacts == null || contacts.isEmpty()) {
            return null;
        }
        ContactAndProps cap = new ContactAndProps();
        cap.contact = contacts.get(0);
        cap.groups = groups;
        return cap;
    }
}
