/*
 * Room entity for the synced_model table, recording that one model row arrived in a given sync
 * run. The static from turns a list of INumId models into one record each, tagged with the run's
 * id. Every column is part of the primary key, so one model in one run under one contact and group
 * is a single key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

import java.util.ArrayList;
import java.util.List;

/**
 * Records that one model row was delivered by a sync run (table synced_model); the DAOs delete rows
 * that the current sync did not record.
 */
@Entity(tableName = "synced_model", primaryKeys = {"sync_id", "modelName", "model_id", "contact_id", "group_id"})
public class SyncedModel {

    // Room uses the snake-case field names as column names, and the primaryKeys list repeats them
    // verbatim, so renaming a field means changing that list too.
    private long sync_id;
    // NonNull because the column is part of the key; the empty default covers the no-argument
    // constructor.
    @NonNull
    private String modelName = "";
    private long model_id;
    private long contact_id;
    private long group_id;

    public long getSync_id() {
        return sync_id;
    }

    public void setSync_id(long sync_id) {
        this.sync_id = sync_id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getModel_id() {
        return model_id;
    }

    public void setModel_id(long model_id) {
        this.model_id = model_id;
    }

    public long getContact_id() {
        return contact_id;
    }

    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    // Leaves modelName empty and every id at 0 until the setters run.
    public SyncedModel() {
    }

    public SyncedModel(long sync_id, String modelName, long model_id, long contact_id, long group_id) {
        this.sync_id = sync_id;
        this.modelName = modelName;
        this.model_id = model_id;
        this.contact_id = contact_id;
        this.group_id = group_id;
    }

    // One record per model, keyed by the model's name, id, contact and group.
    public static List<SyncedModel> from(long syncId, List<? extends INumId> models) {
        // Presized to the input. An empty list gives an empty result, and a null list throws
        // NullPointerException on size().
        List<SyncedModel> result = new ArrayList<>(models.size());
        for (INumId m : models) {
            // Each field is read straight from the model, so two models with equal name, id,
            // contact and group give records with the same primary key.
            result.add(new SyncedModel(syncId, m.getModelName(), m.getNumId(), m.getContactId(), m.getGroupId()));
        }
        return result;
    }

}
