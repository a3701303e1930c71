package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.ArrayList;
import java.util.List;

import sync.SyncWriter;

/**
 * Reads the contact list that activation returns: the user's own contact first, the groups, the
 * attribute types and the user's attributes. The root element is the record ("contactid",
 * "token"). Attribute types and attributes go to the writer once the reply is complete.
 */
public class ContactParser extends NotificationTokenHandler {
    private final SyncWriter writer;
    private final List<Contact> contacts = new ArrayList<>();
    private final List<Group> groups = new ArrayList<>();
    private final List<AttributeType> attributeTypes = new ArrayList<>();
    private final List<Attribute> attributes = new ArrayList<>();
    /** Each contact with the groups that follow it in the reply. */
    private final List<ContactAndProps> contactsWithGroups = new ArrayList<>();

    public ContactParser(SyncWriter writer) {
        super(ResponseTag.CONTACT_LIST_TAG_NAME);
        this.writer = writer;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals(ResponseTag.CONTACT_TAG_NAME.getTagName())) {
            contacts.add(Records.contact(values));
            ContactAndProps cap = new ContactAndProps();
            cap.contact = contacts.get(contacts.size() - 1);
            cap.groups = new ArrayList<>();
            contactsWithGroups.add(cap);
        } else if (name.equals(ResponseTag.GROUP_LIST_TAG_NAME.getTagName())) {
            groups.add(Records.group(values));
            if (!contactsWithGroups.isEmpty()) {
                contactsWithGroups.get(contactsWithGroups.size() - 1).groups.add(groups.get(groups.size() - 1));
            }
        } else if (name.equals(ResponseTag.ATTRIBUTE_TYPE_TAG_NAME.getTagName())) {
            attributeTypes.add(Records.attributeType(values));
        } else if (name.equals("attribute")) {
            attributes.add(Records.attribute(values));
        }
    }

    @Override
    public void endDocument() {
        if (isSuccessful()) {
            Long contactId = contacts.isEmpty() ? null : contacts.get(0).getContactId();
            writer.saveGroups(contactId, attributeTypes);
            writer.saveTasks(contactId, attributes);
        }
    }

    // The root record says whether the activation code has expired.
    public boolean isCodeExpired() {
        return !getResults().isEmpty() && "true".equalsIgnoreCase(getResults().get(0).getAsString("expired"));
    }

    public List<ContactAndProps> getContactsWithGroups() {
        return contactsWithGroups;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public List<AttributeType> getAttributeTypes() {
        return attributeTypes;
    }
}
