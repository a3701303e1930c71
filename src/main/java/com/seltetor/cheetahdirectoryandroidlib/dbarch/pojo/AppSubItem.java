/*
 * AppSubItem is a Room entity for one cached item posted to an application, such as a file, photo,
 * link or event, with its poster, target group, status and file-bucket counters. Rows are keyed by
 * id together with application_type. Dates are kept as "yyyy-MM-dd HH:mm:ss" text and turned into
 * Date values through shared static formatters; a trailing "U" on date changes which zone is used.
 * Some values are filled lazily and cached on the instance, namely fmPostedDate by
 * getFormattedDate and tmPostedDate by getTmPostedDate, while the list-layout flags and
 * post-loaded objects are held in memory only. Full equals and hashCode cover the stored fields,
 * and simpleEquals compares just name, date and applicationId.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.helper.CrashReporter;

import app.identity2.EventStatus;

import endpoint.ContactParser;

import calendar.CalendarRow;

/**
 * The composite key means the same id may appear once per application_type; both key fields
 * default to "" so Room never sees a null key, and the index covers lookups and ordering by name,
 * date and applicationId together.
 */
@Entity(tableName = "app_items_cache",
		primaryKeys = {"id", "application_type"},
		indices = {@Index({"name", "date", "applicationId"})})
public class AppSubItem implements IListableItem
{
	@Ignore
	private static final String LOG_TAG = "SpotApp";
	@Ignore
	public static final String TYPE_ITEM = "item";
	@Ignore
	public static final String TYPE_FILE = "file";
	@Ignore
	public static final String TYPE_PHOTO = "photo";
	// Three parsers share one pattern and differ only in zone: sourceFormatter reads in a fixed
	// GMT-5 zone, formatter reads as UTC, and formatterNoTZ reads in the device zone taken once
	// when the class loads. For example, text ending in 10:00:00 read by formatter is 10:00 UTC,
	// while on a device at UTC+2 formatterNoTZ yields 08:00 UTC.
	@Ignore public static final @Nullable DateFormat sourceFormatter;
	@Ignore public static final @Nullable DateFormat formatter;
	@Ignore public static final @Nullable DateFormat formatterNoTZ;

	// Runs once per class load, so formatterNoTZ keeps the zone found at that moment even if the
	// device zone changes later.
	static
	{
		sourceFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		sourceFormatter
				.setTimeZone(TimeZone.getTimeZone("GMT-5"));

		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		formatter
				.setTimeZone(TimeZone.getTimeZone("UTC"));

		formatterNoTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		formatterNoTZ
				.setTimeZone(Calendar.getInstance().getTimeZone());
	}

	// Layout flags for list display, not persisted, so every instance built by Room or new starts
	// with each of them false.
	@Ignore private boolean isEven;
	@Ignore private boolean isFirstInDay;
	@Ignore private boolean isLastInDay;

	// Query result that flattens an AppSubItem's columns, through @Embedded, into the same row as
	// the calendar paging columns from CalendarRow.
	public static class WithCalPagingInfo extends CalendarRow
	{
		public @Embedded
		AppSubItem appSubItem;

		@Override
		public boolean equals(Object o)
		{
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			WithCalPagingInfo that = (WithCalPagingInfo) o;

			// Both sides must hold equal items, or both must hold none, before the CalendarRow
			// part is compared.
			if (appSubItem != null ? !appSubItem.equals(that.appSubItem) : that.appSubItem != null)
				return false;

			return super.equals(o);
		}

		@Override
		public int hashCode() {
			int result = super.hashCode();
			result = 31 * result + (appSubItem != null ? appSubItem.hashCode() : 0);
			return result;
		}

		/**
		 * Looser match that relies on AppSubItem.simpleEquals, that is name, date and
		 * applicationId, then on CalendarRow's own simpleEquals.
		 */
		@Override
		public boolean simpleEquals(@Nullable Object o)
		{
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			WithCalPagingInfo that = (WithCalPagingInfo) o;

			if (appSubItem != null ? !appSubItem.simpleEquals(that.appSubItem) : that.appSubItem != null)
				return false;

			return super.simpleEquals(o);
		}
	}

	public enum ITEM_TYPE
	{FILE, FB_APP, FB_LINK, WEB_LINK, OTHER}

	public enum APP_KIND
	{XML, HTML;

		/**
		 * Matches "xml" in any letter case; every other value, null included, gives HTML.
		 */
		public static APP_KIND fromString(final String type)
		{
			if ("xml".equalsIgnoreCase(type))
				return XML;
			return HTML;
		}}

	public enum FILE_TYPE
	{PPT, DOC, DOCX, PDF, ODT, XLS, XLSX, TXT, OTHER}

	@Nullable
	private Long groupId;
	@NonNull
	private String application_type = "";
	private long applicationId;

	//individual fields
	@TypeConverters(BooleanConverter.class)
	private Boolean has_options;
	@NonNull
	private String id = "";
	@NonNull
	private String name = "";
	@Nullable
	private String image;
	@Nullable
	private String url;
	@Nullable
	private String type;
	@Nullable
	private String sub_type;
	@Nullable
	private String appKind;
	private @Nullable String extra;
	@TypeConverters(BooleanConverter.class)
	private Boolean is_registered;
	@Nullable
	private Long length_minutes;
	//posted by fields
	@Nullable
	private String postedbyId;
	@Nullable
	private String postedbyName;
	@Nullable
	private String postedbyPhoto;
	@Nullable
	private Long postedContactId;
	//events
	private @Nullable String postedToExtGroupId;
	private @Nullable String postedToGroupName;
	@Nullable
	private Long postedGroupId;


	@Nullable
	private String reminder_time_utc;
	//date!!!
	@NonNull
	private String date = "";// yyyy-MM-dd HH:mm:ss
	// When non-empty this takes priority over date in getDateInstUTC() and is the only source for
	// getTmPostedDate.
	@NonNull
	private String date_utc = "";// yyyy-MM-dd HH:mm:ss

	// Display text cached by getFormattedDate; it is computed only while this is null.
	@Nullable
	private String fmPostedDate;

	// Epoch milliseconds parsed lazily from date_utc by getTmPostedDate and then kept.
	@Nullable
	private Long tmPostedDate;
	//flags
	@Nullable
	@TypeConverters(EventStatusConverter.class)
	private EventStatus status;
	@Nullable
	@Ignore  //we do NOT store it in db!!!
	private ContactParser data;
	@Nullable
	@Ignore  //we do NOT store it in db!!!
	private IContact postLoadedContact;
	@Nullable
	@Ignore  //we do NOT store it in db!!!
	private String postLoadedPrettyDate;
	@Nullable
	@Ignore  //we do NOT store it in db!!!
	private RApplication postLoadedApplication;
	private @Nullable String description;
	private @Nullable Long numStatus;

									// file bucket fields

	private @Nullable String filebucket_item_id;
	private @Nullable String filebucket_last_comment;
	private @Nullable Long filebucket_likes;
	private @Nullable Long filebucket_comment_count;
	private @Nullable String filebucket_like_names;
	@TypeConverters(BooleanConverter.class)
	private Boolean filebucket_i_like;

	@Nullable public String getAppKind()
	{
		return appKind;
	}

	public long getApplicationId()
	{
		return applicationId;
	}

	@Nullable public String getApplication_type()
	{
		return application_type;
	}

	@Nullable public ContactParser getData()
	{
		return data;
	}

	@Nullable
	@Override
	public String getDate()
	{
		return date;
	}


	/**
	 * Parse date with the given format
	 */
	public Date getDateInstNoTZ(DateFormat formatter)
	{
		Date result = null;
		if (date != null)
		{
			try
			{
				result = formatter.parse(date);
			} catch (ParseException e)
			{
				Log.e(LOG_TAG, "date parsser error " + e.getMessage());

			}
		}
		return result;
	}

	// The trailing "U" is cut before parsing, so the caller's formatter sees the plain pattern.
	// Any failure is logged and reported with the offending text, and null is returned instead of
	// throwing.
	public Date getDateInstUTC(DateFormat formatter)
	{
		Date result = null;
		if (date != null)
		{
			String inputDate = date;
			try
			{
				//remove the U marker at the end
				if (inputDate.endsWith("U"))
				{
					inputDate = inputDate.substring(0, inputDate.length() - 1);
				}
				result = formatter.parse(inputDate);
			} catch (Exception e)
			{
				Log.e(LOG_TAG, "date parsser error " + e.getMessage());
				CrashReporter.recordExceptionWithInfo(e, ("Parsing: \'" + inputDate + "\' msg:" + e.getMessage()));
			}
		}
		return result;
	}

	@Nullable
	public String getDate_utc()
	{
		return date_utc;
	}

	@Nullable public String getDescription()
	{
		return description;
	}

	@Nullable
	public String getExtra()
	{
		return extra;
	}

	// A null count reads as 0, so equals and hashCode treat a null count and 0 as the same value.
	public Long getFilebucket_comment_count()
	{
		return filebucket_comment_count == null ? 0 : filebucket_comment_count;
	}

	public @Nullable String getFilebucket_item_id()
	{
		return filebucket_item_id;
	}

	public @Nullable String getFilebucket_last_comment()
	{
		return filebucket_last_comment;
	}

	@Nullable public String getFilebucket_like_names()
	{
		return filebucket_like_names;
	}

	public Long getFilebucket_likes()
	{
		return filebucket_likes == null ? 0 : filebucket_likes;
	}

	@Nullable public String getFmPostedDate()
	{
		return fmPostedDate;
	}

	@Nullable
	public Long getGroupId()
	{
		return groupId;
	}

	/**
	 * helpful for search result delivering group name from this item
	 */
	public String getGroupName()
	{
		if (this.postLoadedApplication != null)
		{
			return this.postLoadedApplication.getGroupName();
		}
		return null;
	}

	@NonNull
	public String getId()
	{
		return id;
	}

	@Nullable public String getImage()
	{
		return image;
	}

	// A null flag reads as FALSE, so equals treats null and FALSE as equal here.
	public Boolean getIs_registered()
	{
		return is_registered == null ? Boolean.FALSE : is_registered;
	}

	@Nullable public Long getLength_minutes()
	{
		return length_minutes;
	}

	@Nullable
	@Override
	public String getName()
	{
		return name;
	}

	@Nullable public Long getNumStatus()
	{
		return numStatus;
	}

	@Nullable public RApplication getPostLoadedApplication()
	{
		return postLoadedApplication;
	}

	@Nullable public IContact getPostLoadedContact()
	{
		return postLoadedContact;
	}

	@Nullable public String getPostLoadedPrettyDate()
	{
		return postLoadedPrettyDate;
	}

	@Nullable public Long getPostedContactId()
	{
		return postedContactId;
	}

	@Nullable public Long getPostedGroupId()
	{
		return postedGroupId;
	}

	@Nullable public String getPostedToExtGroupId()
	{
		return postedToExtGroupId;
	}

	@Nullable public String getPostedToGroupName()
	{
		return postedToGroupName;
	}

	@Nullable public String getPostedbyId()
	{
		return postedbyId;
	}

	@Nullable public String getPostedbyName()
	{
		return postedbyName;
	}

	@Nullable public String getPostedbyPhoto()
	{
		return postedbyPhoto;
	}

	@Nullable public String getReminder_time_utc()
	{
		return reminder_time_utc;
	}

	// A null status reads as UNKNOWN, so equals and hashCode never see null from this getter.
	public EventStatus getStatus()
	{
		return status == null ? EventStatus.UNKNOWN : status;
	}

	// Prefers the group name stored on the item itself and falls back to the attached
	// application's group name; null when neither is present.
	public String getSubGroupName()
	{
		if (this.postedToGroupName != null)
		{
			return this.postedToGroupName;
		} else if (this.postLoadedApplication != null)
		{
			return this.postLoadedApplication.getGroupName();
		}
		return null;
	}

	@Nullable public String getSub_type()
	{
		return sub_type;
	}

	// Parses date_utc with the UTC formatter on first call and caches the milliseconds. When
	// date_utc is empty or malformed the parse throws, null is returned and the field stays null,
	// so the parse is tried again on each later call.
	public Long getTmPostedDate()
	{

		if (this.tmPostedDate == null)
		{
			try
			{
				// Both setter and this lazy path write the same field; once a value is cached,
				// later changes to date_utc do not refresh it.
				Date formatedDate = formatter.parse(this.date_utc);
				this.tmPostedDate = formatedDate.getTime();

			} catch (Exception e)
			{
				return null;
			}
		}
		return this.tmPostedDate;
	}

	@Nullable public String getType()
	{
		return type;
	}

	@Nullable public String getUrl()
	{
		return url;
	}

	// Mixes every persisted field through the getters, so null-defaulting getters such as
	// getFilebucket_likes give the same hash as explicit zeros, matching equals. Calling
	// getTmPostedDate here can parse and cache tmPostedDate as a side effect.
	@Override
	public int hashCode()
	{
		// Folds the 64-bit id into 32 bits by XOR of its high and low halves; for applicationId 5
		// the high half is 0 and the result is 5.
		int result = (int) (getApplicationId() ^ (getApplicationId() >>> 32));
		// getName and getDate are dereferenced without a null check, so name and date must not be
		// null when hashing.
		result = 31 * result + getName().hashCode();
		result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
		result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
		result = 31 * result + (getType() != null ? getType().hashCode() : 0);
		result = 31 * result + (getSub_type() != null ? getSub_type().hashCode() : 0);
		result = 31 * result + (getAppKind() != null ? getAppKind().hashCode() : 0);
		result = 31 * result + (getLength_minutes() != null ? getLength_minutes().hashCode() : 0);
		result = 31 * result + (getPostedbyId() != null ? getPostedbyId().hashCode() : 0);
		result = 31 * result + (getPostedbyName() != null ? getPostedbyName().hashCode() : 0);
		result = 31 * result + (getPostedbyPhoto() != null ? getPostedbyPhoto().hashCode() : 0);
		result = 31 * result + (getPostedToExtGroupId() != null ? getPostedToExtGroupId().hashCode() : 0);
		result = 31 * result + (getPostedToGroupName() != null ? getPostedToGroupName().hashCode() : 0);
		result = 31 * result + (getPostedContactId() != null ? getPostedContactId().hashCode() : 0);
		result = 31 * result + (getPostedGroupId() != null ? getPostedGroupId().hashCode() : 0);
		result = 31 * result + (getReminder_time_utc() != null ? getReminder_time_utc().hashCode() : 0);
		result = 31 * result + getDate().hashCode();
		result = 31 * result + getDate_utc().hashCode();
		result = 31 * result + (getFmPostedDate() != null ? getFmPostedDate().hashCode() : 0);
		result = 31 * result + (getTmPostedDate() != null ? getTmPostedDate().hashCode() : 0);
		result = 31 * result + (getIs_registered() != null ? getIs_registered().hashCode() : 0);
		result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
		result = 31 * result + (getNumStatus() != null ? getNumStatus().hashCode() : 0);
		result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
		result = 31 * result + (has_options != null ? has_options.hashCode() : 0);
		result = 31 * result + (getExtra() != null ? getExtra().hashCode() : 0);
		result = 31 * result + (getFilebucket_item_id() != null ? getFilebucket_item_id().hashCode() : 0);
		result = 31 * result + (getFilebucket_last_comment() != null ? getFilebucket_last_comment().hashCode() : 0);
		result = 31 * result + (getFilebucket_likes() != null ? getFilebucket_likes().hashCode() : 0);
		result = 31 * result + (getFilebucket_comment_count() != null ? getFilebucket_comment_count().hashCode() : 0);
		result = 31 * result + (getFilebucket_like_names() != null ? getFilebucket_like_names().hashCode() : 0);
		result = 31 * result + (filebucket_i_like != null ? filebucket_i_like.hashCode() : 0);
		return result;
	}

	public Boolean isDateInUTC()
	{
		// TextUtils.isEmpty treats both null and "" as empty, so this is true only for a non-empty
		// date_utc.
		return !TextUtils.isEmpty(this.date_utc);
	}

	// Unboxes into a Boolean for callers; the stored primitive is never null.
	public Boolean isEven()
	{
		return isEven;
	}

	// Requires the exact same class, so a subclass instance never equals a plain AppSubItem. The
	// cheap id and name checks come first so most mismatches return early.
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AppSubItem that = (AppSubItem) o;

		if (getApplicationId() != that.getApplicationId()) return false;
		if (!getName().equals(that.getName())) return false;
		if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null)
			return false;
		if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
			return false;
		if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
			return false;
		if (getSub_type() != null ? !getSub_type().equals(that.getSub_type()) : that.getSub_type() != null)
			return false;
		if (getAppKind() != null ? !getAppKind().equals(that.getAppKind()) : that.getAppKind() != null)
			return false;
		if (getLength_minutes() != null ? !getLength_minutes().equals(that.getLength_minutes()) : that.getLength_minutes() != null)
			return false;
		if (getPostedbyId() != null ? !getPostedbyId().equals(that.getPostedbyId()) : that.getPostedbyId() != null)
			return false;
		if (getPostedbyName() != null ? !getPostedbyName().equals(that.getPostedbyName()) : that.getPostedbyName() != null)
			return false;
		if (getPostedbyPhoto() != null ? !getPostedbyPhoto().equals(that.getPostedbyPhoto()) : that.getPostedbyPhoto() != null)
			return false;
		if (getPostedToExtGroupId() != null ? !getPostedToExtGroupId().equals(that.getPostedToExtGroupId()) : that.getPostedToExtGroupId() != null)
			return false;
		if (getPostedToGroupName() != null ? !getPostedToGroupName().equals(that.getPostedToGroupName()) : that.getPostedToGroupName() != null)
			return false;
		if (getPostedContactId() != null ? !getPostedContactId().equals(that.getPostedContactId()) : that.getPostedContactId() != null)
			return false;
		if (getPostedGroupId() != null ? !getPostedGroupId().equals(that.getPostedGroupId()) : that.getPostedGroupId() != null)
			return false;
		if (getReminder_time_utc() != null ? !getReminder_time_utc().equals(that.getReminder_time_utc()) : that.getReminder_time_utc() != null)
			return false;
		// name and date are compared without null checks, relying on their "" defaults.
		if (!getDate().equals(that.getDate())) return false;
		if (!getDate_utc().equals(that.getDate_utc())) return false;
		if (getFmPostedDate() != null ? !getFmPostedDate().equals(that.getFmPostedDate()) : that.getFmPostedDate() != null)
			return false;
		// getTmPostedDate may parse date_utc on either side, so comparing can fill that cache.
		if (getTmPostedDate() != null ? !getTmPostedDate().equals(that.getTmPostedDate()) : that.getTmPostedDate() != null)
			return false;
		if (getIs_registered() != null ? !getIs_registered().equals(that.getIs_registered()) : that.getIs_registered() != null)
			return false;
		if (getStatus() != that.getStatus()) return false;
		if (getNumStatus() != null ? !getNumStatus().equals(that.getNumStatus()) : that.getNumStatus() != null)
			return false;
		if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
			return false;
		if (has_options != null ? !has_options.equals(that.has_options) : that.has_options != null)
			return false;
		if (getExtra() != null ? !getExtra().equals(that.getExtra()) : that.getExtra() != null)
			return false;
		if (getFilebucket_item_id() != null ? !getFilebucket_item_id().equals(that.getFilebucket_item_id()) : that.getFilebucket_item_id() != null)
			return false;
		if (getFilebucket_last_comment() != null ? !getFilebucket_last_comment().equals(that.getFilebucket_last_comment()) : that.getFilebucket_last_comment() != null)
			return false;
		if (getFilebucket_likes() != null ? !getFilebucket_likes().equals(that.getFilebucket_likes()) : that.getFilebucket_likes() != null)
			return false;
		if (getFilebucket_comment_count() != null ? !getFilebucket_comment_count().equals(that.getFilebucket_comment_count()) : that.getFilebucket_comment_count() != null)
			return false;
		if (getFilebucket_like_names() != null ? !getFilebucket_like_names().equals(that.getFilebucket_like_names()) : that.getFilebucket_like_names() != null)
			return false;
		return filebucket_i_like != null ? filebucket_i_like.equals(that.filebucket_i_like) : that.filebucket_i_like == null;
	}

	// Identity check used for list matching, for example to decide whether two rows show the same
	// post. Two items with equal name, date and applicationId match even when status or counters
	// differ.
	public boolean simpleEquals(AppSubItem o)
	{
		if (this == o) return true;
		if (o == null) return false;

		AppSubItem that = o;

		if (!getName().equals(that.getName())) return false;
		if (!getDate().equals(that.getDate())) return false;
		if (getApplicationId() != that.getApplicationId()) return false;

		return true;
	}

	public Boolean isFilebucket_i_like()
	{
		return filebucket_i_like == null ? Boolean.FALSE : filebucket_i_like;
	}

	public Boolean isFirstInDay()
	{
		return isFirstInDay;
	}

	public Boolean isHas_options()
	{
		return has_options == null ? Boolean.FALSE : has_options;
	}

	public Boolean isLastInDay()
	{
		return isLastInDay;
	}

	public void setAppKind(String appKind)
	{
		this.appKind = appKind;
	}

	public void setApplicationId(long applicationId)
	{
		this.applicationId = applicationId;
	}

	public void setApplication_type(String application_type)
	{
		this.application_type = application_type;
	}

	public void setData(ContactParser data)
	{
		this.data = data;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setDate_utc(String date_utc)
	{
		this.date_utc = date_utc;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	// The argument is unboxed into a primitive, so passing null throws a NullPointerException; the
	// same holds for setFirstInDay and setLastInDay.
	public void setEven(Boolean even)
	{
		isEven = even;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public void setFilebucket_comment_count(Long filebucket_comment_count)
	{
		this.filebucket_comment_count = filebucket_comment_count;
	}

	public void setFilebucket_i_like(Boolean filebucket_i_like)
	{
		this.filebucket_i_like = filebucket_i_like;
	}

	public void setFilebucket_item_id(String filebucket_item_id)
	{
		this.filebucket_item_id = filebucket_item_id;
	}

	public void setFilebucket_last_comment(String filebucket_last_comment)
	{
		this.filebucket_last_comment = filebucket_last_comment;
	}

	public void setFilebucket_like_names(String filebucket_like_names)
	{
		this.filebucket_like_names = filebucket_like_names;
	}

	public void setFilebucket_likes(Long filebucket_likes)
	{
		this.filebucket_likes = filebucket_likes;
	}

	public void setFirstInDay(Boolean firstInDay)
	{
		isFirstInDay = firstInDay;
	}

	public void setFmPostedDate(String fmPostedDate)
	{
		this.fmPostedDate = fmPostedDate;
	}

	public void setGroupId(Long groupId)
	{
		this.groupId = groupId;
	}

	public void setHas_options(Boolean has_options)
	{
		this.has_options = has_options;
	}

	// Part of the primary key, so it must not be null.
	public void setId(@NonNull String id)
	{
		this.id = id;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setIs_registered(Boolean is_registered)
	{
		this.is_registered = is_registered;
	}

	public void setLastInDay(Boolean lastInDay)
	{
		isLastInDay = lastInDay;
	}

	public void setLength_minutes(Long length_minutes)
	{
		this.length_minutes = length_minutes;
	}

	// equals and hashCode dereference name, so a null set here must be replaced, as ensureNotNulls
	// does, before those are used.
	public void setName(String name)
	{
		this.name = name;
	}

	public void setNumStatus(Long numStatus)
	{
		this.numStatus = numStatus;
	}

	public void setPostLoadedApplication(RApplication postLoadedApplication)
	{
		this.postLoadedApplication = postLoadedApplication;
	}

	public void setPostLoadedContact(@Nullable IContact postLoadedContact)
	{
		this.postLoadedContact = postLoadedContact;
	}

	public void setPostLoadedPrettyDate(@Nullable String postLoadedPrettyDate)
	{
		this.postLoadedPrettyDate = postLoadedPrettyDate;
	}

	public void setPostedContactId(Long postedContactId)
	{
		this.postedContactId = postedContactId;
	}

	public void setPostedGroupId(Long postedGroupId)
	{
		this.postedGroupId = postedGroupId;
	}

	public void setPostedToExtGroupId(String postedToExtGroupId)
	{
		this.postedToExtGroupId = postedToExtGroupId;
	}

	public void setPostedToGroupName(String postedToGroupName)
	{
		this.postedToGroupName = postedToGroupName;
	}

	public void setPostedbyId(String postedbyId)
	{
		this.postedbyId = postedbyId;
	}

	public void setPostedbyName(String postedbyName)
	{
		this.postedbyName = postedbyName;
	}

	public void setPostedbyPhoto(String postedbyPhoto)
	{
		this.postedbyPhoto = postedbyPhoto;
	}

	public void setReminder_time_utc(String reminder_time_utc)
	{
		this.reminder_time_utc = reminder_time_utc;
	}

	public void setStatus(EventStatus status)
	{
		this.status = status;
	}

	public void setSub_type(String sub_type)
	{
		this.sub_type = sub_type;
	}

	// Overrides the lazy value from getTmPostedDate; passing null makes the next getter call parse
	// date_utc again.
	public void setTmPostedDate(Long tmPostedDate)
	{
		this.tmPostedDate = tmPostedDate;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	// Short log form showing only date, name, reminder and status; other fields are left out.
	@Override
	public String toString()
	{
		return "[" + date + "] " + name + " reminder: [" + reminder_time_utc + "] status: [" + status + "]";
	}

	// Replaces a null name or date with "", so the unchecked getName().equals and
	// getDate().hashCode calls cannot fail on this instance.
	private static void ensureNotNulls(AppSubItem o)
	{
		if (o.name == null)
		{
			o.name = "";
		}
		if (o.date == null)
		{
			o.date = "";
		}
	}

	// Returns 0 both for null and for text Long.parseLong rejects; for example "42" gives 42,
	// while "12a" gives 0.
	private static long getLongFromString(String s)
	{
		if (s == null)
		{
			return 0;
		} else
		{
			try
			{
				return Long.parseLong(s);
			} catch (final NumberFormatException nfe)
			{
				//just ignore
			}
			return 0;
		}
	}

	// Zone-aware parse that does not need a formatter from the caller, using this class's static
	// formatters.
	public Date getDateInstUTC()
	{
		Date result = null;
		// Picks date_utc when it has text, otherwise date. For example, with date_utc "" and date
		// ending in "U", date is used, its "U" is removed and UTC is chosen; empty text on both
		// sides skips parsing and returns null.
		String workingDate = TextUtils.isEmpty(date_utc) ? this.date : this.date_utc;
		if (!TextUtils.isEmpty(workingDate))
		{
			String inputDate = workingDate;
			try
			{
				//remove the U marker at the end
				if (inputDate.endsWith("U"))
				{
					inputDate = inputDate.substring(0, inputDate.length() - 1);
				}
				// The zone choice depends on date_utc being empty and on the text before the
				// marker is stripped. A date_utc value or a marked date is read as UTC, while an
				// unmarked fallback to date is read in the device zone captured when the class loaded.
				result = TextUtils.isEmpty(date_utc) && !workingDate.endsWith("U") ?
						formatterNoTZ.parse(inputDate) : formatter.parse(inputDate);
			} catch (Exception e)
			{
				// Parse failures do not propagate; the caller gets null and the raw input is
				// recorded for diagnosis.
				Log.e(LOG_TAG, "date parsser error " + e.getMessage());
				CrashReporter.recordExceptionWithInfo(e, ("Parsing: \'" + inputDate + "\' msg:" + e.getMessage()));
			}
		}
		return result;
	}

	/**
	 * Format date using display formatters
	 *
	 * @param ctu - class with prepared formatters
	 * @return formatted date
	 */
	public String getFormattedDate(CTU ctu)
	{
		// Computes only once: a cached fmPostedDate is returned as is, and changing date later
		// does not refresh it unless fmPostedDate is reset to null first.
		if (this.fmPostedDate == null && this.date != null)
		{
			// Always parses date as UTC, after any "U" marker is removed, regardless of whether
			// the marker was present.
			Date instUTC = getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);

			// A "U"-marked date is shown in the device zone, and an unmarked one is shown in UTC,
			// so an unmarked date parsed as UTC comes out unshifted.
			DateFormat formatter = this.date.endsWith("U") ?
					ctu.displayFullMonthFormatterNoTZ :
					ctu.displayFullMonthFormatterUTC;

			// If parsing failed, nothing is cached and null is returned, so the next call tries
			// again.
			if (instUTC != null)
			{
				// Lowercases the meridiem marker, so a result such as "10:00 AM" becomes "10:00
				// am".
				this.fmPostedDate = formatter.format(instUTC).replace("AM", "am").replace("PM", "pm");
			}
		}
		return this.fmPostedDate;
	}
}
