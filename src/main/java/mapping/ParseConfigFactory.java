package mapping;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import app.identity2.AppIdentity;
import app.types.AppType;

/**
 * The parse configuration of an item class for the kind of application it comes from: the events
 * of a calendar and the posts of a feed are "item" elements read as AppSubItem, the events of a
 * check-in application "checkin" elements read as CheckInItem. Any other pairing has none (null).
 */
public abstract class ParseConfigFactory {

    public static ParseConfig create(Class classType, AppType appType, AppIdentity config) {
        if (classType == AppSubItem.class && (appType == AppType.CALENDAR || appType == AppType.FEED)) {
            return new ParseConfig("item", ParseConfigFactory::subItem);
        }
        if (classType == CheckInItem.class && (appType == AppType.SELF_CHECK_IN || appType == AppType.SELF_CHECK_IN_ADMIN)) {
            return new ParseConfig("checkin", v -> checkInItem(v, appType == AppType.SELF_CHECK_IN_ADMIN));
        }
        return null;
    }

    private static AppSubItem subItem(ContentValues v) {
        AppSubItem item = new AppSubItem();
        item.setId(v.getAsString("id"));
        item.setName(v.getAsString("name"));
        item.setType(v.getAsString("type"));
        item.setSub_type(v.getAsString("sub_type"));
        item.setUrl(v.getAsString("url"));
        item.setImage(v.getAsString("image"));
        item.setDate(v.getAsString("date"));
        // date_utc is a NOT NULL column; an item without one keeps the entity's "" (no UTC date)
        item.setDate_utc(v.getAsString("date_utc") == null ? "" : v.getAsString("date_utc"));
        item.setDescription(v.getAsString("description"));
        item.setPostedbyId(v.getAsString("postedby_id"));
        item.setPostedbyName(v.getAsString("postedby_name"));
        item.setPostedbyPhoto(v.getAsString("postedby_photo"));
        item.setPostedGroupId(v.getAsLong("postedto_group_id"));
        item.setPostedToGroupName(v.getAsString("postedto_group_name"));
        item.setFilebucket_item_id(v.getAsString("filebucket_item_id"));
        item.setFilebucket_comment_count(v.getAsLong("comment_count"));
        item.setLength_minutes(v.getAsLong("length_minutes"));
        item.setIs_registered(v.getAsBoolean("is_registered"));
        item.setReminder_time_utc(v.getAsString("reminder_time_utc"));
        return item;
    }

    private static CheckInItem checkInItem(ContentValues v, boolean admin) {
        CheckInItem item = new CheckInItem();
        item.setRegistrationId(v.getAsLong("registration_id"));
        item.setName(v.getAsString("name"));
        item.setDate(v.getAsString("date"));
        // date_utc is a NOT NULL column; an item without one keeps the entity's "" (no UTC date)
        item.setDate_utc(v.getAsString("date_utc") == null ? "" : v.getAsString("date_utc"));
        item.setCheck_in_time_utc(v.getAsString("check_in_time_utc"));
        item.setCheck_in_end_time_utc(v.getAsString("check_in_end_time_utc"));
        item.setCheck_out_time_utc(v.getAsString("check_out_time_utc"));
        item.setReminder_time_utc(v.getAsString("reminder_time_utc"));
        item.setReminder_out_time_utc(v.getAsString("reminder_out_time_utc"));
        item.setLatitude(v.getAsDouble("latitude"));
        item.setLongitude(v.getAsDouble("longitude"));
        item.setRadius(v.containsKey("radius") ? v.getAsLong("radius") : 0L);
        item.setCode(v.getAsString("code"));
        item.setIs_registered(v.getAsBoolean("is_registered"));
        item.setIs_checked_in(v.getAsBoolean("is_checked_in"));
        item.setIs_checked_out(v.getAsBoolean("is_checked_out"));
        item.setRequire_check_in_beacon(v.getAsBoolean("require_check_in_beacon"));
        item.setRequire_check_out_beacon(v.getAsBoolean("require_check_out_beacon"));
        item.setRequire_check_in_gps(v.getAsBoolean("require_check_in_gps"));
        item.setRequire_check_out_gps(v.getAsBoolean("require_check_out_gps"));
        item.setAutomatic_beacon(v.getAsBoolean("automatic_beacon"));
        item.setIs_admin(admin); // an event of the check-in admin application, as its admin sees it
        item.setIs_end_user(!admin);
        return item;
    }
}
