/*
 * Maps one element's attribute values, whose keys the parsing handler has already lower-cased,
 * onto a new database object per call. Ids go through id, so a missing one becomes -1, while
 * optional references read with getAsLong stay null.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

/**
 * Turns the attributes of one reply element (keys in lower case) into the database row it
 * describes. A missing id reads as -1.
 */
final class Records {

    /**
     * No instances; every member is static.
     */
    private Records() {
    }

    /**
     * Returns the key as a long, or -1 when ContentValues cannot supply one: "42" gives 42, while
     * an absent key or text such as "abc" makes getAsLong return null and so -1.
     */
    static long id(ContentValues v, String key) {
        Long value = v.getAsLong(key);
        return value != null ? value : -1L;
    }

    /**
     * Builds a Contact from contactid plus the name and photo fields; any missing text field is
     * null.
     */
    static Contact contact(ContentValues v) {
        Contact contact = new Contact();
        contact.setContactId(id(v, "contactid"));
        contact.setTitle(v.getAsString("title"));
        contact.setFirstName(v.getAsString("firstname"));
        contact.setMiddleName(v.getAsString("middlename"));
        contact.setLastName(v.getAsString("lastname"));
        contact.setPreferredName(v.getAsString("preferredname"));
        contact.setPhotoUrl(v.getAsString("photourl"));
        contact.setThumbnailUrl(v.getAsString("thumbnailurl"));
        // A contact read from a reply is stored as not deleted.
        contact.setIsDeleted(false);
        return contact;
    }

    static Group group(ContentValues v) {
        Group group = new Group();
        group.setGroupId(id(v, "groupid"));
        group.setName(v.getAsString("name"));
        group.setExtGroupId(v.getAsString("extgroupid"));
        // Top-level and parent ids are nullable: absent attributes leave them null rather than -1.
        group.setTopLevelGroupId(v.getAsLong("toplevelgroupid"));
        group.setParentGroupId(v.getAsLong("parentgroupid"));
        // As with contacts, groups from a reply are marked not deleted.
        group.setIsDeleted(false);
        return group;
    }

    /**
     * Every id of a membership defaults to -1, including the contact and group it joins.
     */
    static GroupMember member(ContentValues v) {
        GroupMember member = new GroupMember();
        member.setGroupMemberId(id(v, "groupmemberid"));
        member.setContactId(id(v, "contactid"));
        member.setGroupId(id(v, "groupid"));
        member.setExtUserId(v.getAsString("extuserid"));
        // Upload permissions are read as integers; a missing or non-numeric value gives null.
        member.setCanUploadFile(v.getAsInteger("canuploadfile"));
        member.setCanUploadPhoto(v.getAsInteger("canuploadphoto"));
        return member;
    }

    static AttributeType attributeType(ContentValues v) {
        AttributeType type = new AttributeType();
        type.setAttributeTypeId(id(v, "attributetypeid"));
        type.setGroupId(id(v, "groupid"));
        type.setName(v.getAsString("name"));
        type.setCategory(v.getAsString("category"));
        return type;
    }

    /**
     * Each of its four ids defaults to -1 when absent.
     */
    static Attribute attribute(ContentValues v) {
        Attribute attribute = new Attribute();
        attribute.setAttributeId(id(v, "attributeid"));
        attribute.setAttributeTypeId(id(v, "attributetypeid"));
        attribute.setContactId(id(v, "contactid"));
        attribute.setGroupId(id(v, "groupid"));
        // The attribute's text comes from "value" and its modification stamp from "modified", both
        // kept as strings.
        attribute.setValue1(v.getAsString("value"));
        attribute.setVms_modified_date(v.getAsString("modified"));
        return attribute;
    }

    /**
     * The row's own, contact and group ids default to -1.
     */
    static AttributeGroup attributeGroup(ContentValues v) {
        AttributeGroup attributeGroup = new AttributeGroup();
        attributeGroup.setAttributeGroupId(id(v, "attributegroupid"));
        attributeGroup.setContactId(id(v, "contactid"));
        attributeGroup.setGroupId(id(v, "groupid"));
        // attributeid is not passed through id, so a missing one stays null.
        attributeGroup.setAttributeId(v.getAsLong("attributeid"));
        // The private flag is read with getAsBoolean; when absent it is null.
        attributeGroup.setIsPrivate(v.getAsBoolean("private"));
        return attributeGroup;
    }

    /**
     * Status and position types carry their own id and group id, each -1 when absent, plus a name.
     */
    static StatusType statusType(ContentValues v) {
        StatusType statusType = new StatusType();
        statusType.setStatusTypeId(id(v, "statustypeid"));
        statusType.setGroupId(id(v, "groupid"));
        statusType.setName(v.getAsString("name"));
        return statusType;
    }

    /**
     * Same shape as statusType, keyed by positiontypeid.
     */
    static PositionType positionType(ContentValues v) {
        PositionType type = new PositionType();
        type.setPositionTypeId(id(v, "positiontypeid"));
        type.setGroupId(id(v, "groupid"));
        type.setName(v.getAsString("name"));
        return type;
    }

    /**
     * All four ids default to -1 when absent.
     */
    static Position position(ContentValues v) {
        Position position = new Position();
        position.setPositionId(id(v, "positionid"));
        position.setPositionTypeId(id(v, "positiontypeid"));
        position.setGroupId(id(v, "groupid"));
        position.setContactId(id(v, "contactid"));
        // Dates stay the reply's strings; nothing here parses them.
        position.setStartDate(v.getAsString("startdate"));
        position.setEndDate(v.getAsString("enddate"));
        return position;
    }

    static PositionGroup positionGroup(ContentValues v) {
        PositionGroup group = new PositionGroup();
        group.setPositionGroupId(id(v, "positiongroupid"));
        group.setGroupId(id(v, "groupid"));
        group.setName(v.getAsString("name"));
        return group;
    }

    /**
     * Links a position group to a position type by their two ids.
     */
    static PositionMapping positionMapping(ContentValues v) {
        PositionMapping mapping = new PositionMapping();
        mapping.setPositionMappingId(id(v, "positionmappingid"));
        mapping.setPositionGroupId(id(v, "positiongroupid"));
        mapping.setPositionTypeId(id(v, "positiontypeid"));
        return mapping;
    }

    /**
     * Favorite, contact and favorite-contact ids default to -1.
     */
    static Favorite favorite(ContentValues v) {
        Favorite favorite = new Favorite();
        favorite.setFavoriteId(id(v, "favoriteid"));
        favorite.setContactId(id(v, "contactid"));
        favorite.setFavoriteContactId(id(v, "favoritecontactid"));
        // The default phone, email and SMS attribute ids are optional and stay null when absent.
        favorite.setDefaultPhoneAttributeId(v.getAsLong("phoneattributeid"));
        favorite.setDefaultEmailAttributeId(v.getAsLong("emailattributeid"));
        favorite.setDefaultSMSAttributeId(v.getAsLong("smsattributeid"));
        return favorite;
    }

    /**
     * featureid is the only field here given the -1 default.
     */
    static Feature feature(ContentValues v) {
        Feature feature = new Feature();
        feature.setFeatureId(id(v, "featureid"));
        feature.setName(v.getAsString("name"));
        feature.setValue(v.getAsString("value"));
        // integervalue and enabled are read by type; each is null when absent, as are groupid and
        // registrationid.
        feature.setIntegerValue(v.getAsInteger("integervalue"));
        feature.setGroupId(v.getAsLong("groupid"));
        feature.setRegistrationId(v.getAsLong("registrationid"));
        feature.setEnabled(v.getAsBoolean("enabled"));
        return feature;
    }

    static NotificationChannel channel(ContentValues v) {
        NotificationChannel channel = new NotificationChannel();
        // The channel id is kept as text, so it has no -1 default; a missing one is null.
        channel.setChannelId(v.getAsString("channelid"));
        channel.setName(v.getAsString("name"));
        channel.setGroupId(v.getAsLong("groupid"));
        return channel;
    }

    static NewSpot newSpot(ContentValues v) {
        NewSpot spot = new NewSpot();
        spot.setGroupId(id(v, "groupid"));
        spot.setContactId(id(v, "contactid"));
        spot.setName(v.getAsString("name"));
        spot.setContactName(v.getAsString("contactname"));
        return spot;
    }

    static RApplication application(ContentValues v) {
        RApplication application = new RApplication();
        application.setApplicationId(id(v, "applicationid"));
        application.setGroupId(id(v, "groupid"));
        application.setExtGroupID(v.getAsString("extgroupid"));
        application.setName(v.getAsString("name"));
        application.setType(v.getAsString("type"));
        application.setImage(v.getAsString("image"));
        // The viewer URL comes from the "url" attribute.
        application.setViewer_xml_url(v.getAsString("url"));
        return application;
    }
}
