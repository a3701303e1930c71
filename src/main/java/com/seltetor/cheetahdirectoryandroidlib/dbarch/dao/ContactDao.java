package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

/**
 * Room DAO for contact.
 */
@Dao
public abstract class ContactDao extends BaseAbsDao {

    /**
     * REPLACE overwrites the stored row of the same contact.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Contact contact);

    /**
     * Returns null when no contact has that id.
     */
    @Query("SELECT * FROM contact WHERE contactId = :contactId")
    public abstract Contact getContactByContactId(long contactId);

    /** How many contacts are members of the group. */
    @Query("SELECT COUNT(DISTINCT contactId) FROM groupmember WHERE groupId = :groupId")
    public abstract int countContactsInGroup(Long groupId);

    @Override
    @Query("DELETE FROM contact ")
    public abstract void removeAllData();

    /**
     * Deletes the contacts that the sync sync_id did not deliver.
     */
    @Override
    @Query("DELETE FROM contact WHERE contactId NOT IN (SELECT s.model_id FROM synced_model s WHERE s.sync_id = :sync_id AND s.modelName = 'contact')")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
