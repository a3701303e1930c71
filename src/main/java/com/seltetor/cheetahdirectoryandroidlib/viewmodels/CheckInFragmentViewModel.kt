/*
 * Supplies check-in screen data from the local database: the ids and count of check-in admin
 * applications for a group, and a paged calendar of check-in items with stats. The two admin
 * getters also store their LiveData in lateinit fields. Reading either field before its matching
 * getter has run throws UninitializedPropertyAccessException.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import base.DatabaseViewModel

class CheckInFragmentViewModel(application: Application) : DatabaseViewModel(application) {

    lateinit var adminAppIds : LiveData<List<Long>>
    lateinit var adminAppsCount : LiveData<AdminAppNumTuple>

    fun geAdminApplicationIds(groupId:Long) : LiveData<List<Long>> {
        adminAppIds = getDb().applicationModel().loadCheckInAdminApplications(groupId)
        return adminAppIds
    }

    fun getHasAdminApplication(groupId:Long) : LiveData<AdminAppNumTuple> {
        adminAppsCount= getDb().applicationModel().countCheckInAdminApplications(groupId)
        return adminAppsCount
    }

    fun getCalendarItems() : LiveData<PagedList<CheckInItem.WithCalPagingInfo>>{
        val dao = getDb().checkInItemModel()
        val dataSourceFactory =  dao.getAllItemsByDate()
        // Loads pages of 50 items, and each call builds a new LiveData rather than reusing an
        // earlier one.
        return LivePagedListBuilder(dataSourceFactory, 50).build()
    }

    fun getCalendarStats() : LiveData<List<CalendarStats>> {
        val dao = getDb().checkInItemModel()
        return dao.getCalendarStats()
    }
}
