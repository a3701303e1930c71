package com.seltetor.cheetahdirectoryandroidlib.realmdata

import android.net.Uri
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.TileDataJSON
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One tile of a group's home page, as the group data JSON gives it (networking/homepage
 * TileDataJSON). A tile opens its url (in the browser its browserType names), else its app view,
 * else its submenu tiles. Top-level tiles are the ones the home page shows first, in position
 * order. The browser type is stored as its constant name, as AlertRM stores its enums.
 */
open class TileDataRM(
    @PrimaryKey var pk: String = "",
    @JvmField var id: Int = 0,
    var groupId: Long = -1,
    var extGroupId: String = "",
    var position: Int = 0,
    @JvmField var isTopLevel: Boolean = false,
    var title: String = "",
    var iconFAName: String = "",
    var view: String? = null,
    private var urlStr: String? = null,
    private var browserTypeStr: String? = null
) : RealmObject() {

    private var submenuItems: RealmList<TileDataRM> = RealmList()

    val url: Uri?
        get() = urlStr?.let { Uri.parse(it) }

    val browserType: BrowserType?
        get() = BrowserType.values().firstOrNull { it.name.equals(browserTypeStr, ignoreCase = true) }

    /**
     * A tile the app makes itself (the home page's default tile): its label, code and icon are
     * the title, view and icon of a tile; status is its position. It is top level.
     */
    constructor(status: Int, label: String, groupId: Long = -1, fontAwesomeIcon: String, code: String) : this(
        groupId = groupId, position = status, isTopLevel = true, title = label, iconFAName = fontAwesomeIcon, view = code)

    /**
     * A tile the app makes itself (the Back tile of a submenu): the offline id is its id, the sort
     * order its position; a tile with no parent folder (negative id) is top level.
     */
    constructor(offlineID: String, description: String, parentFolderID: Int, sortOrder: Int, title: String, iconFAName: String) : this(
        id = offlineID.toInt(), position = sortOrder, isTopLevel = parentFolderID < 0, title = title, iconFAName = iconFAName)

    constructor(json: TileDataJSON, groupId: Long, extGroupId: String, position: Int, isTopLevel: Boolean) : this(
        pk = "${groupId}_${extGroupId}_${json.id}",
        id = json.id,
        groupId = groupId,
        extGroupId = extGroupId,
        position = position,
        isTopLevel = isTopLevel,
        title = json.title ?: "",
        iconFAName = json.icon?.iconFAName ?: "",
        view = json.action?.view,
        urlStr = json.action?.url,
        browserTypeStr = json.action?.browserType)

    fun getId(): Int = id

    fun isTopLevel(): Boolean = isTopLevel

    /** The tiles this tile's submenu shows (filled by GroupDataRM from the submenu id list). */
    fun getSubmenuItems(): RealmList<TileDataRM> = submenuItems
}
