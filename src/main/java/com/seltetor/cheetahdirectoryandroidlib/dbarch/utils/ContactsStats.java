/*
 * Pairs a letter with its row count from a Room query; position is @Ignore, so Room leaves it at
 * zero.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.Ignore;

public class ContactsStats {
    public String letter;

    public int rowcount;

    @Ignore
    public int position = 0;

    @Override
    public String toString() {
        return this.letter + " pos:" + this.position + " count:" + this.rowcount;
    }
}
