package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

/**
 * An item shown in a list under its name and date.
 */
public interface IListableItem {
    String getName();

    String getDate();
}
