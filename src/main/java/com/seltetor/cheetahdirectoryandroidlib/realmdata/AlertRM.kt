/*
 * Realm-stored alert record, built either field by field or from a parsed AlertDataJSON. The JSON
 * path fills the composite key, parses the start and end dates with the shared formatter, and
 * resolves the type and subtype enums. Type and subtype are kept as private name strings behind
 * enum-typed properties, so Realm only stores strings. getInterval turns the stored interval text
 * into milliseconds through intervalSecondsFrom, and performAction opens the alert's URL in a
 * custom tab.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import android.content.Context
import app.helper.DownloadManagerHelper
import app.helper.TileNavigator
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.AlertDataJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.IntervalUnitType
import io.realm.RealmObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The class is open and has a no-argument primary constructor so Realm can create instances; each
 * secondary constructor runs it first and then assigns fields.
 */
open class AlertRM () : RealmObject() {
    var pk : String = ""
    var id : String = ""
    var groupId : Long = -1
    var extGroupId : String = ""
    var position : Int = 0
    var title : String = ""
    var desc : String? = null
    var agreeButtonTxt : String = "OK"
    var snoozeButtonTxt : String = "Snooze"
    var iconFAName : String? = null
    var iconUrl : String? = null
    var startDateStr : String? = null
    /**
     * Date(0) is the epoch; the JSON constructor replaces it only when the matching date string is
     * non-null.
     */
    var startDate : Date? = Date(0)
    var endDateStr : String? = null
    var endDate : Date? = Date(0)
    private var alertTypeStr : String = AlertType.popup.name
    private var alertSubtypeStr : String? = AlertSubtype.dis.name
    private var alertInterval : String? = null
    var url : String? = null

    /**
     * Finds the constant whose name equals the stored string; first throws NoSuchElementException
     * if the string names no constant.
     */
    var alertType : AlertType
       get() = AlertType.values().first { it.name == alertTypeStr }
       set(value) { alertTypeStr = value.name }

    /**
     * The stored string is nullable, and no constant has a null name, so reading a null subtype
     * throws NoSuchElementException.
     */
    var alertSubtype : AlertSubtype
        get() = AlertSubtype.values().first { it.name == alertSubtypeStr }
        set(value) { alertSubtypeStr = value.name }

    /**
     * The type and subtype strings are stored without being checked against the enums, so a bad
     * name only fails later, when alertType or alertSubtype is read.
     */
    constructor(
    pk : String = "",
    id : String = "",
    groupId : Long = -1,
    extGroupId : String = "",
    position : Int = 0,
    title : String = "",
    desc : String? = null,
    agreeButtonTxt : String = "OK",
    snoozeButtonTxt : String = "Snooze",
    iconFAName : String? = null,
    iconUrl: String? = null,
    startDateStr : String? = null,
    startDate : Date? = Date(0),
    endDateStr : String? = null,
    endDate : Date? = Date(0),
    alertTypeStr : String = "popup",
    alertSubtypeStr : String? = "dis",
    alertInterval : String? = null,
    url : String? = null): this() {
        this.pk = pk
        this.id = id
        this.groupId = groupId
        this.extGroupId = extGroupId
        this.position = position
        this.title = title
        this.desc = desc
        this.agreeButtonTxt = agreeButtonTxt
        this.snoozeButtonTxt = snoozeButtonTxt
        this.iconFAName = iconFAName
        this.iconUrl = iconUrl
        this.startDateStr = startDateStr
        this.startDate = startDate
        this.endDateStr = endDateStr
        this.endDate = endDate
        this.alertTypeStr = alertTypeStr
        this.alertSubtypeStr = alertSubtypeStr
        this.alertInterval = alertInterval
        this.url = url
    }

    constructor(json: AlertDataJSON, groupId : Long, extGroupId : String) : this() {
        this.id = json.id
        this.groupId = groupId
        this.extGroupId = extGroupId
        // The key joins group and alert ids: groupId 3, extGroupId "ab" and id "7" give "3_ab_7".
        this.pk = pkFrom(groupId, extGroupId, json.id)
        this.title = json.title
        this.desc = json.description
        this.iconFAName = json.icon?.iconFAName
        this.iconUrl = json.icon?.iconUrl
        this.startDateStr = json.startDateStr
        this.endDateStr = json.endDateStr
        // parse throws ParseException for text not in yyyy-MM-dd HH:mm:ss form; a null string
        // leaves the Date(0) default.
        startDateStr?.let {
            startDate = dateFormatter.parse(it)
        }
        endDateStr?.let {
            endDate = dateFormatter.parse(it)
        }
        // A missing config or type name falls back to slider, not the popup field default; a
        // non-null name that matches no constant makes valueOf throw.
        alertType = AlertType.nullValueOf(json.config?.alertType) ?: AlertType.slider
        alertSubtype = AlertSubtype.nullValueOf(json.config?.alertSubType) ?: AlertSubtype.dis
        alertInterval = json.config?.alertInterval
        url = json.action?.url
    }

    /**
     * Returns milliseconds: the parsed interval when one is stored, else 60000.
     */
    fun getInterval() : Long {
        alertInterval?.let { return intervalSecondsFrom(it) }
        return defaultMinInterval
    }

    fun performAction(context: Context) {
        // Does nothing when parseHttpUri yields null; any exception from launchUrl is caught and
        // ignored.
        TileNavigator.parseHttpUri(url)?.let { url ->
            val customTabsIntent = DownloadManagerHelper.createCustomTabsBuilder().build()
            try {
                customTabsIntent.launchUrl(context, url)
            } catch (ex: Exception) { }
        }
    }

    override fun toString(): String {
        return """
        AlertRM(
            pk='$pk', 
            id=$id, 
            groupId=$groupId, 
            extGroupId='$extGroupId', 
            position=$position, 
            title='$title', 
            desc=$desc, 
            agreeButtonTxt='$agreeButtonTxt', 
            snoozeButtonTxt='$snoozeButtonTxt', 
            iconFAName=$iconFAName, 
            iconUrl=$iconUrl, 
            startDateStr=$startDateStr, 
            startDate=$startDate, 
            endDateStr=$endDateStr, 
            endDate=$endDate, 
            alertTypeStr='$alertTypeStr', 
            alertSubtypeStr=$alertSubtypeStr, 
            alertInterval=$alertInterval, 
            url=$url)
        """.trimMargin().trimIndent()
    }

    companion object {
        /**
         * 60000 milliseconds, returned by every fallback in intervalSecondsFrom and by
         * getInterval.
         */
        const val defaultMinInterval = 1 * 60 * 1000L // 1 minute

        fun pkFrom(groupId : Long, extGroupId : String, id : String) : String {
            return "${groupId}_${extGroupId}_${id}"
        }

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        /**
         * Returns milliseconds, not seconds: the first run of digits times the unit's seconds
         * times 1000. For "5m" with "m" resolving to MINUTE: 5 * 60 * 1000 = 300000.
         */
        fun intervalSecondsFrom(interval: String) :Long {
            val intPattern = Pattern.compile("\\d+")
            var value = try {
                val intMatcher = intPattern.matcher(interval)
                // With no digits, find returns false and group throws IllegalStateException; that,
                // or a number too large for toInt, ends in the default.
                intMatcher.find()
                intMatcher.group().toInt()
            } catch (ex: Exception) {
                return  defaultMinInterval
            }
            // The unit is the first s, m, h or d anywhere in the text, found separately from the
            // digits.
            val unitPattern = Pattern.compile("[smhd]")
            val unit = try {
                val unitMatcher = unitPattern.matcher(interval)
                unitMatcher.find()
                unitMatcher.group()
            } catch (ex: Exception) {
                return  defaultMinInterval
            }
            // When fromText returns null, control falls through to the one-minute default.
            IntervalUnitType.fromText(unit)?.let {
                return (when (it) {
                    IntervalUnitType.SECOND -> 1
                    IntervalUnitType.MINUTE -> 60
                    IntervalUnitType.HOUR -> 60 * 60
                    IntervalUnitType.DAY -> 60 * 60 * 24
                } * value)*1000L
            }
            return defaultMinInterval
        }
    }
}
