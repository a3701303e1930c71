/*
 * Reads and updates a local SQLite cache of applications, their cached sub items, contacts and
 * group members, and keeps reminders and file bucket like and comment data in step with it. Most
 * methods take the read lock from ReadWriteLockManager, run either SQL text on the db handle
 * inherited from BaseDao or a DAO from AppDatabase.shared(), and release the lock in finally.
 * Values enter the SQL as plain numbers, as literals quoted by DatabaseUtils.sqlEscapeString, or
 * as parenthesised lists built by the companion helpers for IN clauses. saveAppItems runs reminder
 * rescheduling, deletion and insertion in a fixed order that the sub item data depends on.
 */
package app.identity

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.util.Log

import androidx.core.util.Pair

import app.feed.FeedItem
import app.helper.CrashReporter
import app.helper.NetworkUtils
import app.helper.ReadWriteLockManager
import app.types.AppType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.orhanobut.logger.Logger

/**
 * Holds no state of its own besides the inherited db; each locked section pairs lockRead with
 * unlockRead in finally, so a query that throws still releases the lock.
 */
class ApplicationProvider : BaseDao() {
    /**
     * Get the distinct months (yyyy-mm) of the calendar items.
     *
     * @param applicationIds The calendar applications to look at or all if null.
     */
    fun loadCalendarMonths(applicationIds: LongArray?): List<String> {
        // With null ids this string is built but never appended; a non-null empty array yields IN
        // (), which SQLite accepts and which matches no row.
        val ids = longArrayToSql(applicationIds)
        // SQLite's substr with a start of 0 returns one character fewer than the given length, so
        // substr(date, 0, 8) keeps the first seven characters, and a value stored as yyyy-mm-dd
        // yields its yyyy-mm prefix. Type matching is case-insensitive here through LOWER.
        val sql = ("\n" +
                "            SELECT DISTINCT substr(app_items_cache.date, 0, 8) \n" +
                "            FROM app_items_cache \n" +
                "            JOIN application ON app_items_cache.applicationId = application.applicationId \n" +
                "            WHERE LOWER(application.type) = 'calendar' \n" +
                "            " +
                (if (applicationIds != null) " AND application.applicationId IN $ids " else "") +
                " \n" +
                "            ORDER BY app_items_cache.date\n" +
                "        ")
        var cursor: Cursor? = null
        val months: MutableList<String>

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(sql)
            months = ArrayList()

            // DISTINCT has already removed repeated months, so the list keeps each month once, in
            // cursor order.
            while (cursor.moveToNext()) {
                months.add(cursor.getString(0))
            }
        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }

        return months
    }

    /**
     * Get the distinct sub types of the calendar items.
     *
     * @param applicationIds The calendar applications to look at or all if null.
     */
    fun loadCalendarSubTypes(applicationIds: LongArray?): List<String>? {
        val ids = longArrayToSql(applicationIds)
        // Here the type comparison has no LOWER, so it is case-sensitive, and rows are ordered by
        // app_items_cache.type rather than by the selected column.
        val sql = ("\n" +
                "            SELECT DISTINCT app_items_cache.sub_type \n" +
                "            FROM app_items_cache \n" +
                "            JOIN application ON app_items_cache.applicationId = application.applicationId \n" +
                "            WHERE application.type = 'calendar' \n" +
                "            " +
                (if (applicationIds != null) " AND application.applicationId IN $ids " else "") +
                "\n" +
                "            ORDER BY app_items_cache.type \n" +
                "        ")
        // Stays null only if db.query returns null; a query with no rows gives an empty list.
        var subTypes: MutableList<String>? = null
        var cursor: Cursor? = null

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(sql)

            if (cursor != null) {
                subTypes = ArrayList()

                while (cursor.moveToNext()) {
                    subTypes.add(cursor.getString(0))
                }
            }
        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }

        return subTypes
    }

    /**
     * Get the feed sub groups of the given applications or of all if null.
     */
    fun loadFeedSubGroups(applicationIds: LongArray?): List<String> {
        try {
            ReadWriteLockManager.getInstance().lockRead()
            // A null array picks the DAO overload with no id filter instead of passing an empty
            // list.
            return if (applicationIds == null) AppDatabase.shared().appSubItemModel().loadFeedSubGroups()
            else AppDatabase.shared().appSubItemModel().loadFeedSubGroups(applicationIds)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Get the first and last name of a contact.
     *
     * @param contactId The id of the contact.
     * @return The first name and the last name, each null if not found.
     */
    fun getContactName(contactId: Long): Pair<String?, String?> {
        // contactId is a Long, so concatenating it puts only digits and a possible minus sign into
        // the SQL.
        val query = ("\n" +
                "            SELECT firstName, lastName \n" +
                "            FROM contact \n" +
                "            WHERE contactId = " + contactId + "\n" +
                "        ")
        var firstName: String? = null
        var cursor: Cursor? = null
        val lastName: String?

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(query)

            // When no contact has that id, both halves of the returned pair stay null; NULL
            // columns in a found row also come back as null.
            if (cursor != null && cursor.moveToFirst()) {
                firstName = cursor.getString(0)
                lastName = cursor.getString(1)
            } else {
                lastName = null
            }
        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }

        val pair = Pair.create(firstName, lastName)
        return pair
    }

    /**
     * Get the applications of a group having one of the given types and,
     * if names are given, one of the given names.
     */
    fun getApplicationsByGroupIdAndTypes(
        groupId: Long?, types: Array<AppType>,
        names: List<String>?
    ): List<RApplication> {
        // Each AppType is reduced to its type string, the value the DAO compares against.
        val typeNames = types.map { it.type }
        val applications: List<RApplication>

        try {
            ReadWriteLockManager.getInstance().lockRead()
            val applicationDao = AppDatabase.shared().applicationModel()

            // groupId is nullable in the signature but both branches assert it with !!, so a null
            // groupId throws NullPointerException after the lock is taken; finally still releases
            // it.
            applications = if (names == null) {
                applicationDao.getApplicationByGroupIdAndType(groupId!!, typeNames)
            } else {
                applicationDao.getApplicationsByGroupIdAndTypesAndNames(groupId!!, typeNames, names)
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }

        return applications
    }

    /**
     * Get those of the given application ids that exist in the database.
     */
    fun getExistingApplicationIds(applicationIds: Array<Long>?): Array<Long> {
        // The capacity is only a sizing hint; the result holds just the ids found, in cursor
        // order, each once because of DISTINCT.
        val ids = ArrayList<Long>(applicationIds?.size ?: 0)
        val sql = (" \n" +
                "                SELECT DISTINCT a.applicationId\n" +
                "                FROM application AS a \n" +
                "                WHERE a.applicationId IN (" + NetworkUtils.join(applicationIds?.toList()) + ")\n" +
                "        ")
        var cursor: Cursor? = null

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(sql)

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0))
                }
            }
        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }

        return ids.toTypedArray()
    }

    /**
     * Get the spot app types of the given applications or of all if null.
     */
    fun loadSpotAppTypes(applicationIds: LongArray?): List<String> {
        try {
            ReadWriteLockManager.getInstance().lockRead()
            return if (applicationIds == null) AppDatabase.shared().appSubItemModel().loadSpotAppTypes()
            else AppDatabase.shared().appSubItemModel().loadSpotAppTypes(applicationIds)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Marks an application cache item for a refetch.
     *
     * @param applicationId The application id of the item to update or all if null.
     */
    fun markAppCacheStale(applicationId: String?) {
        // Without a WHERE clause the UPDATE sets need_update on every app_cache row, which is what
        // a null applicationId selects.
        var sql = ("\n" +
                "            UPDATE app_cache \n" +
                "            SET need_update = 1 \n" +
                "            ")

        if (applicationId != null) {
            // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so
            // the column is compared with a text literal.
            sql += "WHERE applicationId = " + DatabaseUtils.sqlEscapeString(applicationId)
        }

        sql += "\n        "
        sql = sql.trimMargin()

        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Set the contact ids and photos of the post items by matching the
     * extuserid of each poster to the members of the group.
     *
     * @param comments The comments to fill with photo data.
     * @param groupId The group id of the application comments.
     */
    fun fillPosterDetails(comments: MutableList<FeedItem?>, groupId: Long) {
        // Returning early avoids building and running a query with an empty IN list.
        if (comments.isEmpty()) {
            return
        }

        // Keys are extuserids and values are a list of comment indexes to represent
        // all comments for a particular extuserid.
        val commentAuthor = HashMap<String, MutableList<Int>>()
        val authors: MutableList<String> = ArrayList(comments.size)

        // For comments posted by A, B, A the map becomes A to [0, 2] and B to [1], while authors
        // holds A, B, A; a null entry in comments throws at the !! below.
        for (i in comments.indices) {
            val post = comments.get(i)

            if (commentAuthor.get(post!!.posted_by_id) == null) {
                commentAuthor.put(post.posted_by_id, ArrayList<Int>())
            }

            commentAuthor.get(post.posted_by_id)!!.add(i)
            authors.add(post.posted_by_id)
        }
        // The subquery keeps one photo row per contactId among rows with a non-null photoUrl, and
        // the inner join drops members with no such row, so their comments are left unchanged.
        // Author ids are quoted with sqlEscapeString before listToSql joins them.
        val sql = ("\n" +
                "            SELECT groupmember.extUserId, groupmember.contactId, photo.photoUrl\n" +
                "            FROM groupmember\n" +
                "                JOIN (SELECT * FROM photo WHERE photoUrl IS NOT NULL GROUP BY contactId)\n" +
                "            photo ON groupmember.contactId = photo.contactId\n" +
                "            WHERE groupmember.groupId = " + groupId + "\n" +
                "            AND extUserId IN " + listToSql(authors.map { DatabaseUtils.sqlEscapeString(it) }) + "\n" +
                "        ")
        var cursor: Cursor? = null

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(sql)

            while (cursor != null && cursor.moveToNext()) {
                val extUserId = cursor.getString(0)
                val contactId = cursor.getLong(1)
                val photoUrl = cursor.getString(2)

                // Each returned member updates every comment index recorded for its extUserId,
                // passing contactId to setCreatedAt and photoUrl to setThumbUrl.
                if (commentAuthor.get(extUserId) != null) {
                    for (index in commentAuthor.get(extUserId)!!) {
                        comments.get(index)!!.setCreatedAt(contactId)
                        comments.get(index)!!.setThumbUrl(photoUrl)
                    }
                }
            }
        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    // Delete existing app sub items and insert new ones.
    fun saveAppItems(
        subItems: MutableList<AppSubItem>?, applicationId: Long,
        subItemUrl: String
    ) {
        // Reminders of the items already cached are rescheduled before deleteSubItems removes
        // those items, because rescheduleReminders reads them from the cache; swapping the two
        // calls would leave nothing to reschedule.
        rescheduleReminders(applicationId, subItemUrl)
        deleteSubItems(applicationId)

        // Looked up after the delete, so if the application is missing or subItems is null or
        // empty, the method ends with the old items removed and nothing inserted.
        val application: RApplication? = AppDatabase.shared()
            .applicationModel().getApplicationByApplicationId(applicationId)

        if (subItems != null && !subItems.isEmpty() && application != null) {
            Logger.d("${subItems.size} AppSubItems to insert in serializeAppItems")
            val appSubItemDao = AppDatabase.shared().appSubItemModel()

            // Cancel alarm reminders for the new items
            ReminderScheduler.cancelReminders(subItems)

            // Each new item is stamped with its application's id, type and group, the columns
            // other queries here filter or join on.
            for (subItem in subItems) {
                subItem.applicationId = applicationId
                subItem.application_type = application.type
                subItem.groupId = application.groupId
            }

            try {
                ReadWriteLockManager.getInstance().lockRead()
                appSubItemDao.insert(subItems)
                Logger.d("${subItems.size} AppSubItems inserted successfully")
            } catch (e: SQLException) {
                Log.e(
                    "ApplicationProvider",
                    "Failed to insert data for table [app_items_cache]",
                    e
                )
                Logger.e(e, "SQLException in serializeAppItems")
                CrashReporter.logErrorWithTrace("SQLException in serializeAppItems", e)
            } finally {
                ReadWriteLockManager.getInstance().unlockRead()
            }
        }
    }

    // Reschedule the reminders of the cached sub items that have a reminder time
    private fun rescheduleReminders(applicationId: Long, subItemUrl: String) {
        // The cached items are loaded before the read lock is taken; the lock covers only the
        // scheduling loop.
        val cachedSubItems: List<AppSubItem?> =
            AppDatabase.shared().appSubItemModel().loadAppSubItems(applicationId)

        try {
            ReadWriteLockManager.getInstance().lockRead()

            // Items without reminder_time_utc are skipped; a null item, or a null name on an item
            // that has a reminder time, throws NullPointerException.
            for (subItem in cachedSubItems) {
                val name = subItem!!.name
                val timeUtc = subItem.reminder_time_utc

                if (timeUtc != null) {
                    ReminderScheduler.schedule(name!!, timeUtc)
                }
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    // Delete sub items belonging to a parent
    private fun deleteSubItems(applicationId: Long) {
        try {
            ReadWriteLockManager.getInstance().lockRead()
            AppDatabase.shared().appSubItemModel().deleteBy(applicationId)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * The id of the calendar item of that name (the event an event's reminder names), null if none.
     */
    fun findCalendarItemId(name: String): String? =
        db.query("SELECT id FROM app_items_cache WHERE application_type = 'calendar' AND name = ?", arrayOf(name))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Update file bucket comment count.
     */
    fun updateCommentCount(filebucket_item_id: String, commentCount: Int) {
        // commentCount is an Int and enters the SQL as digits; every row with that
        // filebucket_item_id gets the same count, and an SQLException is only logged.
        val sql = ("\n" +
                "            UPDATE app_items_cache \n" +
                "            SET filebucket_comment_count = " + commentCount + "\n" +
                "            WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + "\n" +
                "        ")

        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)
        } catch (e: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", e)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * The increment happens inside SQL, so it starts from the value currently stored; a NULL count
     * stays NULL, since NULL + 1 is NULL in SQL. Failures are logged and swallowed.
     */
    fun incrementCommentCount(filebucketItemId: String?) {
        val sql = ("\n" +
                "            UPDATE app_items_cache\n" +
                "            SET filebucket_comment_count = filebucket_comment_count + 1 \n" +
                "            WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(
            filebucketItemId
        ) + "\n" +
                "        ")

        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)
        } catch (e: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", e)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Renames the id on every row carrying the old one, so later updates keyed by the new id find
     * those rows; if no row has the old id nothing changes.
     */
    fun updateFileBucketItemId(oldFileBucketItemId: String, fileBucketItemId: String) {
        val sql = ("\n" +
                "            UPDATE app_items_cache\n" +
                "            SET filebucket_item_id = " + DatabaseUtils.sqlEscapeString(
            fileBucketItemId
        ) + "\n" +
                "            WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(
            oldFileBucketItemId
        ) + "\n" +
                "        ")

        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)
        } catch (e: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", e)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Update file bucket last comment
     */
    fun updateLastComment(filebucket_item_id: String, lastComment: String?) {
        // The comment text goes through sqlEscapeString, so quotes inside it are doubled rather
        // than ending the literal.
        val sql = ("\n" +
                "            UPDATE app_items_cache \n" +
                "            SET filebucket_last_comment = " + DatabaseUtils.sqlEscapeString(
            lastComment
        ) + " \n" +
                "            WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + " \n" +
                "        ")

        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)
        } catch (e: SQLException) {
            Log.e("ApplicationProvider", "Failed to update last comment", e)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }
    }

    /**
     * Updates file bucket likes and the names of people who like an item.
     *
     * @param filebucket_item_id The file bucket item id.
     * @param contactId The id of the contact who liked the item.
     * @param like True if the contact likes the item, false if he no longer likes it.
     * @return The contact's surname and first name. Empty if no contact has been found.
     */
    fun updateLikes(filebucket_item_id: String, contactId: Long, like: Boolean): String {
        // The contact lookup runs in its own locked section, and the lock is released before the
        // update statements are built.
        val query = ("\n" +
                "            SELECT firstName, lastName \n" +
                "            FROM contact \n" +
                "            WHERE contactId = " + contactId + "\n" +
                "        ")
        var cursor: Cursor? = null

        var name: String? = null
        var firstName: String? = null

        try {
            ReadWriteLockManager.getInstance().lockRead()
            cursor = db.query(query)

            if (cursor != null && cursor.moveToFirst()) {
                firstName = cursor.getString(0)
                name = cursor.getString(1)
            }

        } finally {

            cursor?.close()
            ReadWriteLockManager.getInstance().unlockRead()
        }

        // A contact with first name Jane and last name Doe gives name "Doe, Jane" and likedName
        // "Doe, Jane; ". If either part is missing both are empty, and a like then only changes
        // the counters.
        name = if (name != null && firstName != null) "$name, $firstName" else ""
        val likedName = name + (if (!name.isEmpty()) "; " else "")

        var sql: String?
        var sqlRemovedExtraSemicolon: String? = null

        // A like adds one to filebucket_likes, sets filebucket_i_like to 1 and prepends likedName
        // to the stored list, treating a NULL list as empty.
        if (like) {
            sql = "\n" +
                    "                UPDATE app_items_cache\n" +
                    "                SET filebucket_likes = filebucket_likes + 1,\n" +
                    "                filebucket_i_like = 1,\n" +
                    "                filebucket_like_names = " + DatabaseUtils.sqlEscapeString(likedName) + "|| IfNull(filebucket_like_names,'') \n" +
                    "                WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + "\n" +
                    "        "
        } else {
            // Unliking removes every whole entry "name; " from the list. For example, "Doe,
            // Jane; Roe, Rick; " becomes "Roe, Rick; " when the contact is "Doe, Jane".
            sql = "\n" +
                    "                UPDATE app_items_cache\n" +
                    "                SET filebucket_likes = filebucket_likes - 1,\n" +
                    "                filebucket_i_like = 0,\n" +
                    "                filebucket_like_names = substr(REPLACE('; ' || IfNull(filebucket_like_names,''), '; ' || " + DatabaseUtils.sqlEscapeString(name) + " || '; ', '; '), 3)\n" +
                    "                WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + "\n" +
                    "        "
        }

        // For an unlike, the first UPDATE and the two cleanup UPDATEs below run in order on the
        // same rows, each working on the result of the one before.
        try {
            ReadWriteLockManager.getInstance().lockRead()
            db.execSQL(sql)

            if (!like) {

                // Remove extra ";"
                sqlRemovedExtraSemicolon = "\n" +
                        "                    UPDATE app_items_cache \n" +
                        "                    SET \n" +
                        "                    filebucket_like_names = substr(REPLACE('; ' || IfNull(filebucket_like_names,''), '; ' || " + DatabaseUtils.sqlEscapeString(name) + " || ';', '; '), 3) \n" +
                        "                    WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + "\n" +
                        "                "
                // This pass removes the name when it is followed by a semicolon with no space
                // after it; the '; ' prefix and substr(..., 3) work as in the first pass.
                db.execSQL(sqlRemovedExtraSemicolon)

                // Remove the name when it ends the list without any separator
                sqlRemovedExtraSemicolon = "\n" +
                        "                    UPDATE app_items_cache\n" +
                        "                    SET \n" +
                        "                    filebucket_like_names = CASE WHEN substr('; ' || IfNull(filebucket_like_names,''), -length(" + DatabaseUtils.sqlEscapeString(name) + ") - 2) = '; ' || " + DatabaseUtils.sqlEscapeString(name) + "\n" +
                        "                    THEN substr(filebucket_like_names, 1, length(filebucket_like_names) - length(" + DatabaseUtils.sqlEscapeString(name) + ")) ELSE filebucket_like_names END \n" +
                        "                    WHERE filebucket_item_id = " + DatabaseUtils.sqlEscapeString(filebucket_item_id) + "\n" +
                        "                "
                // When the list ends with the name and no separator, the last length(name)
                // characters are cut: "Roe, Rick; Doe, Jane" becomes "Roe, Rick; ", and a list of
                // only "Doe, Jane" becomes empty. The prepended '; ' requires a separator or the
                // list start before the name, so a longer name that merely ends the same way is
                // not cut.
                db.execSQL(sqlRemovedExtraSemicolon)
            }
        } catch (e: SQLException) {
            // An SQLException in any statement is logged and swallowed, so statements of an unlike
            // that already ran stay applied and name is still returned.
            Log.e("ApplicationProvider", "Failed to update last comment", e)
        } finally {
            ReadWriteLockManager.getInstance().unlockRead()
        }

        // Returns "lastName, firstName" or an empty string, whether or not any row was updated.
        return name
    }

    companion object {
        /**
         * Elements are joined unquoted, so they must already be SQL literals: the quoted strings
         * 'a' and 'b' give ('a', 'b'). A null element is written as the text null, and a null or
         * empty list gives ().
         */
        fun listToSql(list: List<String?>?): String {
            var result = "()"

            if (list != null && !list.isEmpty()) {
                result = "("

                for (i in 0..<list.size - 1) {
                    result += list.get(i) + ", "
                }

                result += list.get(list.size - 1) + ")"
            }

            return result
        }

        /**
         * Joins like listToSql, with elements in the set's iteration order; a null or empty set
         * gives ().
         */
        fun setToSql(set: MutableSet<String?>?): String {
            var result = "()"

            if (set != null && !set.isEmpty()) {
                val array = set.toTypedArray<String?>()
                result = "("

                for (i in 0..<array.size - 1) {
                    result += array[i] + ", "
                }

                result += array[array.size - 1] + ")"
            }

            return result
        }

        fun longArrayToSql(ids: LongArray?): String {
            // A null or empty array gives "()", and [1, 2, 3] gives "(1, 2, 3)".
            if (ids == null || ids.isEmpty()) {
                return "()"
            } else {
                var result = "("

                for (i in 0..<ids.size - 1) {
                    result += ids[i].toString() + ", "
                }

                result += ids[ids.size - 1].toString() + ")"

                return result
            }
        }

        /**
         * Returns a sql-compatible set expression for IN queries.
         */
        @JvmStatic
        fun toSqlSet(coll: MutableSet<String?>?): String {
            // Only forwards to setToSql; the @JvmStatic above lets Java call it as a static method
            // of ApplicationProvider.
            return setToSql(coll)
        }
    }
}
