/*
 * Pairs a date with its row count for Room queries; the @Ignore fields position and header_index
 * stay out of the mapping.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.Ignore;

public class CalendarStats {
    public String main_date;

    public int rowcount;

    @Ignore
    public int position = 0;

    @Ignore
    public int header_index = 0;

    @Override
    public String toString() {
        return this.main_date + " pos:" + this.position + " count:" + this.rowcount;
    }
}
