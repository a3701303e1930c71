package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

/**
 * A DAO whose table can be emptied in one call, as AppDatabase does on logout and on clearData.
 */
public interface IRemovable {
    void removeAllData();
}
