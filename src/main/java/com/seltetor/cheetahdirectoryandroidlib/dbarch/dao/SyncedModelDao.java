package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import java.util.List;

/**
 * Room DAO for synced_model, the record of what each sync delivered.
 */
@Dao
public abstract class SyncedModelDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<SyncedModel> syncedModels);

    // Records each model as delivered by the sync syncId.
    public static void insertSyncedModels(long syncId, List models) {
        AppDatabase.shared().syncedModelDao().insert(SyncedModel.from(syncId, models));
    }

    @Override
    @Query("DELETE FROM synced_model ")
    public abstract void removeAllData();
}
