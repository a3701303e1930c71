package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.TypeConverter;

/**
 * Stores a boolean as the integer 1 or 0.
 */
public class BooleanConverter {
    @TypeConverter
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    @TypeConverter
    public static boolean toBoolean(int value) {
        return value != 0;
    }
}
