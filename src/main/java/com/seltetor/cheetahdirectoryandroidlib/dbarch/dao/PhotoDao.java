/*
 * Declares Room access to the photo table, and the implementing class runs this query text.
 * Batches of photos overwrite conflicting rows, reads go by contact or by photo id, and
 * removeAllData empties the table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;

import java.util.List;

/**
 * Room DAO for photo.
 */
@Dao
public abstract class PhotoDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Photo> photos);

    @Override
    @Query("DELETE FROM photo ")
    public abstract void removeAllData();

    @Query("SELECT * FROM photo WHERE contactId = :contactId")
    public abstract List<Photo> getPhotosByContactId(Long contactId);

    @Query("SELECT * FROM photo WHERE photoId = :photoId")
    public abstract Photo getPhotoByPhotoId(long photoId);
}
