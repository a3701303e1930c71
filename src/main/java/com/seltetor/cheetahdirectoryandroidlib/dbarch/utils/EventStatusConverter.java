/*
 * Room type converters that store EventStatus as its string form and read it back through
 * EventStatus.fromString.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.TypeConverter;

import app.identity2.EventStatus;

public class EventStatusConverter {
    @TypeConverter
    public static String toString(EventStatus value) {
        return value.asString();
    }

    @TypeConverter
    public static EventStatus toEventStatus(String name) {
        return EventStatus.fromString(name);
    }
}
