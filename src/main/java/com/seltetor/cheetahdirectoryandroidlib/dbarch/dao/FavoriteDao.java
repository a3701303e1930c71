/*
 * Declares the Room operations on the favorite table. Inserts replace existing rows. The table can
 * be wiped. A row can be looked up by the contactId and favoriteContactId pair or by favoriteId,
 * and deleted by that pair. FavoriteDao_Impl supplies the bodies.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.List;

/**
 * Room DAO for favorite.
 */
@Dao
public abstract class FavoriteDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM favorite ")
    public abstract void removeAllData();

    /**
     * REPLACE means a row whose key collides with an inserted one is replaced instead of raising a
     * conflict error, so inserting the same favorite twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Favorite> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Favorite item);

    /** The favorite contactId keeps of favoriteContactId, or null. */
    @Query("SELECT * FROM favorite WHERE contactId = :contactId AND favoriteContactId = :favoriteContactId LIMIT 1")
    public abstract Favorite getFavorite(Long contactId, Long favoriteContactId);

    @Query("SELECT * FROM favorite WHERE favoriteId = :favoriteId LIMIT 1")
    public abstract Favorite getFavoriteByFavoriteId(Long favoriteId);

    @Query("DELETE FROM favorite WHERE contactId = :contactId AND favoriteContactId = :favoriteContactId")
    public abstract void removeByContactId(Long contactId, Long favoriteContactId);
}
