package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import androidx.room.TypeConverter;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem.ServerCheckInType;

/**
 * Stores a ServerCheckInType by its constant name. Null, and text that names no constant, read back
 * as null.
 */
public class ServerCheckInTypeConverter {
    @TypeConverter
    public static String toString(ServerCheckInType type) {
        return type == null ? null : type.name();
    }

    @TypeConverter
    public static ServerCheckInType toServerCheckInType(String value) {
        if (value == null) {
            return null;
        }
        for (ServerCheckInType type : ServerCheckInType.values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
