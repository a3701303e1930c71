package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import android.database.Cursor;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import app.prefs.PreferencesManager;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.realm.Realm;

/**
 * The signed-in account (table useraccountdata): a single row holding the contact id, the encrypted
 * API token, the user's top group, the group chosen in the UI, the user's prospective status letter
 * and whether the row still has to be sent to the server.
 */
@Entity(tableName = "useraccountdata")
public class UserAccountData {

    @PrimaryKey
    private long userAccountDataId;
    private Long myContactId;
    private String encryptedToken;
    private Long topGroupId;
    private Long chosenUIGroup;
    private String prospectiveStatus;
    private boolean dirty;

    public long getUserAccountDataId() {
        return userAccountDataId;
    }

    public void setUserAccountDataId(long userAccountDataId) {
        this.userAccountDataId = userAccountDataId;
    }

    public Long getMyContactId() {
        return myContactId;
    }

    public void setMyContactId(Long myContactId) {
        this.myContactId = myContactId;
    }

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public Long getTopGroupId() {
        return topGroupId;
    }

    public void setTopGroupId(Long topGroupId) {
        this.topGroupId = topGroupId;
    }

    public Long getChosenUIGroup() {
        return chosenUIGroup;
    }

    public void setChosenUIGroup(Long chosenUIGroup) {
        this.chosenUIGroup = chosenUIGroup;
    }

    public String getProspectiveStatus() {
        return prospectiveStatus;
    }

    public void setProspectiveStatus(String prospectiveStatus) {
        this.prospectiveStatus = prospectiveStatus;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Ignore
    private static final long ROW_ID = 1;

    // The stored row, or an empty one while nobody is signed in.
    public static UserAccountData instance() {
        UserAccountData data = AppDatabase.shared().userAccountData().getUserAccountData();
        if (data == null) {
            data = new UserAccountData();
            data.setUserAccountDataId(ROW_ID);
        }
        return data;
    }

    public static void updateUserData(Long contactId, String encryptedToken, Long topGroupId) {
        UserAccountData data = instance();
        data.setMyContactId(contactId);
        data.setEncryptedToken(encryptedToken);
        data.setTopGroupId(topGroupId);
        AppDatabase.shared().userAccountData().insert(data);
    }

    // Signed in to a group: the contact and the group, before the token arrives.
    public static void updateUserData(Long contactId, Long topGroupId) {
        UserAccountData data = instance();
        data.setMyContactId(contactId);
        data.setTopGroupId(topGroupId);
        AppDatabase.shared().userAccountData().insert(data);
    }

    // The user's prospective status letter (ProspectiveStatus) in the top group.
    public static void updateUserDataWithStatus(Long topGroupId, String statusLetter) {
        UserAccountData data = instance();
        data.setTopGroupId(topGroupId);
        data.setProspectiveStatus(statusLetter);
        AppDatabase.shared().userAccountData().insert(data);
    }

    public static void updateUserDataWithDirtyFlag(boolean dirty) {
        UserAccountData data = instance();
        data.setDirty(dirty);
        AppDatabase.shared().userAccountData().insert(data);
    }

    // Nobody is signed in any more.
    public static void reset() {
        AppDatabase.shared().userAccountData().deleteUserAccountData();
    }

    /**
     * A member whose every group status is prospective is prospective overall.
     */
    public enum ProspectiveStatus {
        Prospective("P"), Member("M");

        private final String statusLetter;

        ProspectiveStatus(String statusLetter) {
            this.statusLetter = statusLetter;
        }

        public String getStatusLetter() {
            return statusLetter;
        }
    }

    // True while nobody is signed in.
    public boolean isEmpty() {
        return myContactId == null;
    }

    public boolean isTokenEmpty() {
        return encryptedToken == null || encryptedToken.isEmpty();
    }

    // Prospective when the user has group statuses and all of them are "Prospective".
    public ProspectiveStatus getOverallStatus() {
        Cursor cursor = AppDatabase.shared().getOpenHelper().getReadableDatabase().query(
                "SELECT COUNT(*), SUM(LOWER(name) = 'prospective') FROM status WHERE contactId = ?", new Object[]{myContactId});
        try {
            cursor.moveToFirst();
            int all = cursor.getInt(0);
            return all > 0 && cursor.getInt(1) == all ? ProspectiveStatus.Prospective : ProspectiveStatus.Member;
        } finally {
            cursor.close();
        }
    }

    // Keeps the group the user chose in the UI (the home page's group) in the stored row.
    public static void updateUserDataWithUIChosenGroup(Long groupId) {
        UserAccountData data = instance();
        data.setChosenUIGroup(groupId);
        AppDatabase.shared().userAccountData().insert(data);
    }

    // Prospective in all of the user's groups.
    public boolean isProspective() {
        return getOverallStatus() == ProspectiveStatus.Prospective;
    }

    /**
     * The lowercased titles of the group's home page tiles (its menu items); empty when the group's
     * home page is not stored.
     */
    public Set<String> getMenuItemNamesForGroupIdLowercased(Long groupId) {
        Set<String> names = new HashSet<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            GroupDataRM groupData = realm.where(GroupDataRM.class).equalTo("groupId", groupId).findFirst();
            if (groupData != null) {
                for (TileDataRM tile : groupData.getTileItems()) {
                    names.add(tile.getTitle().toLowerCase(Locale.ROOT));
                }
            }
        } finally {
            realm.close();
        }
        return names;
    }

    // The user's external id in the group, as kept in the preferences.
    public String getExtUserIdForGroupId(Long groupId) {
        return new PreferencesManager().getExtUserIdInGroup(String.valueOf(groupId));
    }
}
