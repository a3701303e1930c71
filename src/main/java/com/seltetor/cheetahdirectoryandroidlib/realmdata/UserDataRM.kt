/*
 * Stores one user group as a Realm object. Its secondary constructor builds the group from a group
 * JSON response and links tiles already stored in Realm. The constructor selects tiles that match
 * both group ids, then narrows and reorders them by the response's home item list. It also wraps
 * each response alert as an AlertRM. Because it changes positions on tiles returned by a Realm
 * query, it needs an open Realm and must run inside a write transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.realmdata

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.UserGroupDataJSON
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

// User group data stored in the database
open class UserDataRM(@PrimaryKey var pk:String=""
                      ,var groupId:Long=-1
                      ,var extGroupId:String=""
                      ,var name:String=""

                      ,var homeItemsTypeStr: String? = null
                      ,var startDate: String? = null
                      ,var endDate: String? = null
                      ,var homeItemsIdsStr: String? = null
                      , var homeItems:RealmList<TileDataRM>
                      = RealmList<TileDataRM>()
                      ,var alerts:RealmList<AlertRM> = RealmList<AlertRM>()
       ): RealmObject() {

    constructor(
        groupId: Long,
        userGroupData: UserGroupDataJSON,
        realm: Realm
    ) : this() {
        this.groupId=groupId

        this.extGroupId=userGroupData.extGroupId
        // Primary key combines the group id and the external group id
        pk=  this.groupId.toString() + "_" + this.extGroupId
        this.name= userGroupData.name
        this.homeItemsIdsStr = userGroupData.homeItemIdsStr

        // The id list is joined only when no id string was received.
        if(homeItemsIdsStr==null){
            // The items' string forms are joined with commas. If both the string and the list are
            // null, the field stays null.
            if(userGroupData.homeItemIds!=null)this.homeItemsIdsStr = userGroupData.homeItemIds.joinToString(",")

        }



        // Both filters must match, so tiles of another group that share the external id are left
        // out.
        val allGroupTiles= realm.where(TileDataRM::class.java).equalTo("extGroupId",extGroupId).equalTo("groupId",groupId).findAll()

        if(userGroupData.homeItemIds!=null){

            val relevantTiles=
                allGroupTiles.filter { t-> userGroupData.homeItemIds.any { it.id==t.id } }

            // Tile position follows the order of the home items in the response
            val orderIndexMap = userGroupData.homeItemIds.withIndex().associate { it.value.id to it.index }
            relevantTiles.forEach {
                it.position= orderIndexMap[it.id]?:it.position
            }

            this.homeItems.addAll(relevantTiles)
        }
        else{
            // Without an id list, every tile of the group is linked in query order and keeps its
            // stored position.
            this.homeItems.addAll(allGroupTiles)
        }

        val dbAlerts = userGroupData.alerts.map {
            AlertRM(
                it,
                groupId,
                userGroupData.extGroupId,
            )
        }
        this.alerts.addAll(dbAlerts.filter { !this.alerts.contains(it) })


    }

}
