package ui;

import android.database.Cursor;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;

/**
 * The second line of a contact row. Lists that show groups (favourites) name the contact's groups
 * other than the one the list is for, joined by ", "; other lists show none.
 */
public final class ContactTextFormatter {

    private ContactTextFormatter() {
    }

    public static String format(ComplexContact contact, Long selectedGroupId, boolean showGroups, boolean showDividers) {
        if (!showGroups) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Cursor c = AppDatabase.shared().query(
                "SELECT g.name FROM groups g JOIN groupmember gm ON gm.groupId = g.groupId"
                        + " WHERE gm.contactId = ? AND g.groupId != ? ORDER BY g.name",
                new Object[]{contact.getContactId(), selectedGroupId == null ? -1L : selectedGroupId});
        try {
            while (c.moveToNext()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(c.getString(0));
            }
        } finally {
            c.close();
        }
        return sb.toString();
    }
}
