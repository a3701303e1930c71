package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the full contact list of the user's directory and stores it. Every contact is recorded
 * under the sync id, so contacts the list no longer holds can be pruned afterwards.
 */
public class CalendarAdapter extends NotificationTokenHandler {
    private final long syncId;
    private final List<Contact> contacts = new ArrayList<>();

    /**
     * contactId is the user the list was asked for; the user's own contact is part of the list.
     */
    public CalendarAdapter(long syncId, Long contactId) {
        super(ResponseTag.CONTACT_TAG_NAME);
        this.syncId = syncId;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals(ResponseTag.CONTACT_TAG_NAME.getTagName())) {
            contacts.add(Records.contact(values));
        }
    }

    @Override
    public void endDocument() {
        if (isSuccessful()) {
            for (Contact contact : contacts) {
                AppDatabase.shared().contactModel().insert(contact);
            }
            SyncedModelDao.insertSyncedModels(syncId, contacts);
        }
    }

    public int getCount() {
        return contacts.size();
    }
}
