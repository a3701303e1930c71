package app.result;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

/**
 * Contacts, groups and attribute types of a contact list response. The user's own contact, the
 * first one delivered, comes with the groups as a ContactAndProps. As the answer to an activation
 * code it also tells whether the code has expired, and lists the contacts to choose from when the
 * code matched more than one.
 */
public class ContactListResult {
    private final List<Contact> contacts;
    private final List<Group> groups;
    private final List<AttributeType> attributeTypes;
    private final boolean codeExpired;
    private final List<ContactAndProps> contactsWithGroups;

    public ContactListResult(List<Contact> contacts, List<Group> groups, List<AttributeType> attributeTypes, boolean codeExpired,
                             List<ContactAndProps> contactsWithGroups) {
        this.contacts = contacts;
        this.groups = groups;
        this.attributeTypes = attributeTypes;
        this.codeExpired = codeExpired;
        this.contactsWithGroups = contactsWithGroups;
    }

    public boolean isCodeExpired() {
        return codeExpired;
    }

    // The contacts the code matched, each with its groups; null when it matched one or none.
    public List<ContactAndProps> getContacts() {
        if (contactsWithGroups == null || contactsWithGroups.size() < 2) {
            return null;
        }
        return contactsWithGroups;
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
