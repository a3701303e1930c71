package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

/**
 * The signed-in account (table useraccountdata): a single row holding the contact id, the encrypted
 * API token, the login time and the group chosen in the UI.
 */
@Entity(tableName = "useraccountdata")
public class UserAccountData {

    @PrimaryKey
    private long userAccountDataId;
    private Long myContactId;
    private String encryptedToken;
    private Long lastLogin;
    private Long chosenUIGroup;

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

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Long getChosenUIGroup() {
        return chosenUIGroup;
    }

    public void setChosenUIGroup(Long chosenUIGroup) {
        this.chosenUIGroup = chosenUIGroup;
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

    public static void updateUserData(Long contactId, String encryptedToken, Long loginTime) {
        UserAccountData data = instance();
        data.setMyContactId(contactId);
        data.setEncryptedToken(encryptedToken);
        data.setLastLogin(loginTime);
        AppDatabase.shared().userAccountData().insert(data);
    }

}
