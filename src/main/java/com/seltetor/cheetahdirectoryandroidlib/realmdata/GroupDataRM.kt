package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupDataJSON
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A group's home page as the group data JSON gives it (networking/homepage GroupDataJSON): its
 * greeting, background image and tiles. groupId is the app's id of the group it was asked for.
 */
open class GroupDataRM(
    @PrimaryKey var pk: String = "",
    var groupId: Long = -1,
    var extGroupId: String = "",
    var name: String = "",
    var greeting: String = "",
    var bgHomeUrl: String? = null,
    var tileItems: RealmList<TileDataRM> = RealmList()
) : RealmObject() {

    constructor(groupId: Long, json: GroupDataJSON) : this(
        pk = groupId.toString() + "_" + json.extGroupId,
        groupId = groupId,
        extGroupId = json.extGroupId,
        name = json.name,
        greeting = json.greeting ?: "",
        bgHomeUrl = json.bgHomeUrl) {
        val topLevelIds = json.home.topLevelTileIds
        // Top-level tiles take their place in the top-level id list; the others their place in
        // the tile list.
        json.home.tileItems.forEachIndexed { index, tile ->
            val isTopLevel = topLevelIds.contains(tile.id)
            tileItems.add(TileDataRM(tile, groupId, extGroupId,
                if (isTopLevel) topLevelIds.indexOf(tile.id) else index, isTopLevel))
        }
        // A submenu lists tiles of the same group by id, in the listed order.
        json.home.tileItems.forEachIndexed { index, tile ->
            tile.action?.submenu?.idList?.forEach { id ->
                tileItems.firstOrNull { it.id == id }?.let { tileItems[index].getSubmenuItems().add(it) }
            }
        }
    }
}
