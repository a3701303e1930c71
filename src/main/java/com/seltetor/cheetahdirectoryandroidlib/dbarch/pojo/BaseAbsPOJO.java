/*
 * Supplies a lower-cased simple class name as the model name (an Attribute gives "attribute") and
 * -1 ids that subclasses override.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

public class BaseAbsPOJO implements INumId {

    @Override
    public String getModelName()
    {
        return (""+getClass().getSimpleName()).toLowerCase();
    }


    @Override
    public long getNumId() {
        return -1;
    }
    @Override
    public long getContactId() {
        return -1;
    }

    @Override
    public long getGroupId() {
        return -1;
    }

}
