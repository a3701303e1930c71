/*
 * Room row for the "application" table that is also an Item and a GroupInfo and can cross Android
 * component boundaries as a Parcelable. Columns keep the stored strings. The @Ignore fields exist
 * only at runtime: a cached AppType parsed from type, a cached decoded name, the selection flag,
 * the group name, the URL with hash, the error text and the uid. getName and getApplicationType
 * compute their value on first use and keep it. writeToParcel and the Parcel constructor must
 * agree on field order, and a few fields are not carried across. WithGroupName receives joined
 * query rows, and the comparator orders rows by their raw names.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.types.AppType;

import java.util.Comparator;
import java.util.Date;

import app.model.GroupInfo;
import app.model.Item;

import app.helper.NetworkUtils;
import app.helper.DateUtils;

import app.types.ItemType;

@Entity(tableName = "application")
public class RApplication extends BaseAbsPOJO implements Parcelable, Item, GroupInfo {

    /**
     * Primary key; it stays -1 until it is set or loaded by Room.
     */
    @PrimaryKey
    @ColumnInfo(name = "applicationId")
    private long applicationId=-1;
    @ColumnInfo(name = "groupId")
    private long groupId;

    @ColumnInfo(name = "extGroupId")
    private String extGroupID;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "type")
    private String type;

    /**
     * Filled on the first getApplicationType call and carried through the parcel, so a copy may
     * arrive with it already set or still null.
     */
    @Ignore
    private AppType _applicationType;

    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "reg_url")
    private String reg_url;
    @ColumnInfo(name = "viewer_xml_url")
    private String viewer_xml_url;
    @ColumnInfo(name = "viewer_hash")
    private String viewer_hash;
    @ColumnInfo(name = "timestamp")
    private String timestamp;
    @ColumnInfo(name = "expiration_time")
    private String expiration_time;

    @Ignore
    private String groupName;

    /**
     * Holds NetworkUtils.decode(name); null means it has not been decoded yet, and setName resets
     * it.
     */
    @Ignore
    private String _name;
    @Ignore
    private boolean isSelected=false;

    @Ignore
    public String errorObtainingHash;

    @Ignore
    private String urlWithHash;

    @Ignore
    private String uid;

    public RApplication(){

    }

    public AppType getApplicationType() {
        // Parses type with AppType.fromString only while the cache is empty; later calls return
        // the kept value without parsing again.
        if (_applicationType==null){
            _applicationType = AppType.fromString(type);
        }
        return _applicationType;
    }

    public Date getExpirationTimeAsDate() {
        // Parses expiration_time again on each call; nothing is cached.
        return DateUtils.parseUtcDate(expiration_time);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getExtGroupID() {
        return extGroupID;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        // If decode returns null, the cache stays empty and the next call decodes again.
        if (_name!=null){
            return _name;
        }
        _name = NetworkUtils.decode(name);
        return _name;
    }

    public String getReg_url() {
        return reg_url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getViewer_hash() {
        return viewer_hash;
    }

    public String getViewer_xml_url() {
        return viewer_xml_url;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getNumId() {
        return applicationId;
    }

    @Override
    public Long getGroupID() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setExtGroupID(String extGroupID) {
        this.extGroupID = extGroupID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
        // Clearing the cache makes the next getName call decode the new raw value instead of
        // returning the old one.
        this._name = null;
    }

    public void setReg_url(String reg_url) {
        this.reg_url = reg_url;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewer_xml_url(String viewer_xml_url) {
        this.viewer_xml_url = viewer_xml_url;
    }

    public void setViewer_hash(String viewer_hash) {
        this.viewer_hash = viewer_hash;
    }

    public String getUrlWithHash() {
        return urlWithHash;
    }

    public void setUrlWithHash(String urlWithHash) {
        this.urlWithHash = urlWithHash;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "RApplication{" +
                "applicationId=" + applicationId +
                ", groupId=" + groupId +
                ", extGroupID='" + extGroupID + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", _applicationType=" + _applicationType +
                ", image='" + image + '\'' +
                ", reg_url='" + reg_url + '\'' +
                ", viewer_xml_url='" + viewer_xml_url + '\'' +
                ", viewer_hash='" + viewer_hash + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", expiration_time='" + expiration_time + '\'' +
                ", groupName='" + groupName + '\'' +
                ", _name='" + _name + '\'' +
                ", isSelected=" + isSelected +
                ", errorObtainingHash='" + errorObtainingHash + '\'' +
                ", urlWithHash='" + urlWithHash + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    /**
     * Parcelable requires this creator; it rebuilds instances through the Parcel constructor
     * below.
     */
    public static final Creator<RApplication> CREATOR = new Creator<RApplication>() {
        @Override
        public RApplication createFromParcel(Parcel in) {
            return new RApplication(in);
        }

        @Override
        public RApplication[] newArray(int size) {
            return new RApplication[size];
        }
    };

    @Override
    public String getModelName() {
        return "application";
    }


    @Override
    public ItemType getNMIType() {
        return ItemType.AppItem;
    }

    /**
     * Alias that returns the same raw image string as getImage.
     */
    public String getImageLink() {
        return getImage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(applicationId);
        dest.writeLong(groupId);
        dest.writeString(extGroupID);
        dest.writeString(name);
        dest.writeString(type);
        // Written as a Serializable object; it may be null if getApplicationType was never called
        // on the sender.
        dest.writeSerializable(_applicationType);
        dest.writeString(image);
        dest.writeString(viewer_xml_url);
        dest.writeString(viewer_hash);
        dest.writeString(timestamp);
        dest.writeString(expiration_time);
        dest.writeString(urlWithHash);
        dest.writeString(uid);
    }


    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch would shift every later
     * value.
     */
    public RApplication(Parcel in) {
        this.applicationId = in.readLong();
        this.groupId = in.readLong();
        this.extGroupID = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this._applicationType = (AppType) in.readSerializable();
        this.image = in.readString();
        this.viewer_xml_url = in.readString();
        this.viewer_hash = in.readString();
        this.timestamp = in.readString();
        this.expiration_time = in.readString();
        this.urlWithHash = in.readString();
        this.uid = in.readString();

    }

    public static class WithGroupName{

        @Embedded
        public RApplication application;
        public String groupName;
    }

    public static class RApplicationComparator implements Comparator<RApplication>{

        @Override
        public int compare(RApplication o1, RApplication o2) {
            // If either side is null, the two compare as equal.
            if (o1==null || o2==null){
                return 0;
            }
            // Compares the stored raw name with String.compareTo, which is case-sensitive, not the
            // decoded value from getName.
            return o1.name.compareTo(o2.name);
        }
    }
}
