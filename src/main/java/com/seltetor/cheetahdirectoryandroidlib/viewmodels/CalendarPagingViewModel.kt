/*
 * Exposes calendar statistics and a paged list of calendar sub-items from the local database. Both
 * methods turn nullable filters into the same sentinel values before querying the DAO.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import java.util.Locale
import base.DatabaseViewModel

class CalendarPagingViewModel(application : Application) : DatabaseViewModel(application) {
    var contactList : LiveData<PagedList<AppSubItem>>? = null


    fun getCalendarStats(groupId:Long?, subType:String?, dateFrom:String?, dateTo:String?, mineOnly:Boolean) : LiveData<List<CalendarStats>> {
        val dao = getDb().appSubItemModel()
        return dao.getCalendarStats( groupId?:-1L,
                                    subType?.lowercase(Locale.ROOT)?:"",
                                    dateFrom?.lowercase(Locale.ROOT)?:"",
                                    dateTo?.lowercase(Locale.ROOT)?:"",
                                    mineOnly)
    }

    fun getCalendarItems(groupId:Long?, subType:String?, dateFrom:String?, dateTo:String?, mineOnly:Boolean) : LiveData<PagedList<AppSubItem.WithCalPagingInfo>> {
        val dao = getDb().appSubItemModel()
        val dataSourceFactory =  dao.getAllItemsByDate(groupId?:-1L,
                                                        subType?.lowercase(Locale.ROOT)?:"",
                                                        dateFrom?.lowercase(Locale.ROOT)?:"",
                                                        dateTo?.lowercase(Locale.ROOT)?:"",
                                                        mineOnly)
        // Pages hold 50 items. The LiveData emits a fresh PagedList whenever the DAO's data source
        // is invalidated.
        return LivePagedListBuilder(dataSourceFactory, 50).build()
    }





}
