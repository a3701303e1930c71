package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

/**
 * A synced row as recorded in synced_model: its model name, numeric id, contact and group.
 */
public interface INumId {
    String getModelName();

    long getNumId();

    long getContactId();

    long getGroupId();
}
