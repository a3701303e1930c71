/*
 * Room DAO for the attribute table, which holds rows flagged from_vms = 1 and rows with from_vms =
 * 0 for the same contacts. Besides plain queries, deleteByAbsentFromSync first removes non-VMS
 * rows missing from a sync and then, when the owner has both kinds, keeps only the kind whose
 * vms_modified_date sorts later. insert(List, Long) writes other contacts' attributes directly and
 * filters the owner's attributes against stored copies found by id and matched by hash key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Dao
public abstract class AttributeDao extends BaseAbsDao {


    @Override
    @Query("DELETE FROM attribute ")
    public abstract void removeAllData();

    @Query("DELETE FROM attribute WHERE contactId = :contactId ")
    public abstract void removeByContactId(long contactId);

    @Query("DELETE FROM attribute WHERE attributeId = :attributeId ")
    public abstract void removeById(long attributeId);

    @Query("DELETE FROM attribute WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Attribute attribute);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Attribute> attrList);

    /**
     * LIMIT 1 without ORDER BY returns any one matching row, or null when none exist.
     */
    @Query("  SELECT a.* FROM attribute a " +
            " WHERE from_vms = 1 " +
            " AND contactId = :contactId LIMIT 1 ")
    public abstract Attribute getAnyFromVMS(long contactId);

    @Query("  SELECT a.* FROM attribute a " +
            " WHERE from_vms = 0 " +
            " AND contactId = :contactId LIMIT 1 ")
    public abstract Attribute getAnyNotFromVMS(long contactId);

    /**
     * The key is "attributeId-contactId-groupId"; rows matched by synced_model entries of either
     * model name survive, as do all from_vms = 1 rows.
     */
    @Query("   DELETE FROM attribute  " +
            " WHERE  " +
            " attribute.attributeId || '-' || attribute.contactId || '-' || attribute.groupId  " +
            " NOT IN  " +
            " (  " +
            " SELECT s.model_id || '-' ||  s.contact_id || '-' ||  s.group_id   " +
            " FROM synced_model s   " +
            " WHERE s.sync_id = :sync_id   " +
            " AND ( s.modelName = 'attribute' OR s.modelName = 'complexattribute' )  " +
            " )  " +
            " AND from_vms = 0    ")
    public abstract void _deleteByAbsentFromSyncLeavingFromVMS(long sync_id);

    @Query("   DELETE FROM attribute  " +
            " WHERE contactId = :contactId  " +
            " AND from_vms = 1 ")
    public abstract void deleteFromVMS(long contactId);

    @Query("   DELETE FROM attribute  " +
            " WHERE contactId = :contactId  " +
            " AND from_vms = 0 ")
    public abstract void deleteNotFromVMS(long contactId);

    /**
     * Case-insensitive substring match; a % or _ inside value1 acts as a LIKE wildcard.
     */
    @Query("SELECT a.*" +
            " FROM attribute a" +
            " WHERE LOWER(a.value1) LIKE '%' || LOWER(:value1) || '%' ")
    public abstract List<Attribute> getByValue1(String value1);

    @Query("SELECT a.* FROM attribute a WHERE a.attributeId IN (:attrIds)")
    public abstract List<Attribute> getByAttrIds(List<Long> attrIds);

    public void deleteByAbsentFromSync(long sync_id, long ownerCntctId) {
        _deleteByAbsentFromSyncLeavingFromVMS(sync_id);

        Attribute anyAttrFromVMS = AppDatabase.shared().attributeModel().getAnyFromVMS(ownerCntctId);
        Attribute anyAtrrNotFromVMS = AppDatabase.shared().attributeModel().getAnyNotFromVMS(ownerCntctId);

        if (anyAttrFromVMS == null || anyAtrrNotFromVMS == null)
            return;

        String vms_modified_date = anyAttrFromVMS.getVms_modified_date();
        String _modified_date = anyAtrrNotFromVMS.getVms_modified_date();

        // Without a date on either sample both kinds stay. Otherwise dates compare as strings,
        // ignoring case: with VMS date "b" and other "a" the non-VMS rows are deleted; equal
        // strings fall to the else branch, which deletes the VMS rows.
        if (vms_modified_date == null || _modified_date == null)
            return;


        // Keep only the more recently modified set of attributes
        if (vms_modified_date.compareToIgnoreCase(_modified_date) > 0)
            deleteNotFromVMS(ownerCntctId);
        else
            deleteFromVMS(ownerCntctId);

    }

    public void insert(List<Attribute> attributes, Long owner_contact_id) {
        // Null or empty input writes nothing.
        if (attributes == null || attributes.size() == 0)
            return;

        Map<String, Attribute> attributesMap = new HashMap<>();
        Set<Long> attributeIds = new HashSet<>(attributes.size());
        List<Attribute> otherAttrs = new ArrayList<>();
        for (Attribute attribute : attributes) {
            // With a null owner every attribute goes through the date filter; attributes of other
            // contacts are written at once with REPLACE. A later attribute with the same hash key
            // overwrites an earlier one in the map.
            if (owner_contact_id == null || attribute.getContactId() == owner_contact_id) {
                attributesMap.put(attribute.getHashKey(), attribute);
                attributeIds.add(attribute.getAttributeId());
            } else
                otherAttrs.add(attribute);
        }
        insertAll(otherAttrs);

        List<Long> attrIds = new ArrayList<>(attributeIds);
        // Stored rows are fetched by attributeId and then paired with incoming ones by hash key,
        // so an id hit with a different key leaves the incoming attribute in place.
        List<Attribute> attrList = getByAttrIds(attrIds);


        // Drop incoming attributes that are older than the stored ones
        for (Attribute attr : attrList) {

            Attribute attrFromVMS = attributesMap.get(attr.getHashKey());
            if (attrFromVMS != null) {

                // An incoming attribute without a date is dropped whenever a stored match exists.
                if (attrFromVMS.getVms_modified_date() == null) {
                    attributesMap.remove(attrFromVMS.getHashKey());
                    continue;
                }

                // A stored match without a date never blocks the incoming attribute.
                if (attr.getVms_modified_date() == null)
                    continue;

                // Example: stored "b" against incoming "a" drops the incoming one; equal strings
                // keep it, so it replaces the stored row.
                if (attr.getVms_modified_date().compareToIgnoreCase(attrFromVMS.getVms_modified_date()) > 0)
                    attributesMap.remove(attrFromVMS.getHashKey());
            }
        }

        List<Attribute> forSaveAttributes = new ArrayList<>(attributesMap.values());
        if (forSaveAttributes.size() > 0)
            insertAll(forSaveAttributes);
    }
}
