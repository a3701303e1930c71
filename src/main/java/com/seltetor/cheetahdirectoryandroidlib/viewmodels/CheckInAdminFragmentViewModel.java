/*
 * Hands the check-in admin screen database-backed LiveData: a paged list of check-in items by
 * date, admin calendar stats, and a count tuple of check-in admin applications for a group. Each
 * call builds a fresh stream from getDb(), so callers should keep and observe the returned
 * LiveData rather than calling again per update.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;

import java.util.List;

import base.DatabaseViewModel;

public class CheckInAdminFragmentViewModel extends DatabaseViewModel {

    public CheckInAdminFragmentViewModel(Application application) {
        super(application);
    }

    LiveData<AdminAppNumTuple> adminAppsCount;

    public LiveData<PagedList<CheckInItem.WithCalPagingInfo>> getCalendarItems() {
        DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo> dataSourceFactory =
                getDb().checkInItemModel().getAllAdminItemsByDate();

        // Loads pages of 50 items as the list scrolls.
        LivePagedListBuilder<Integer, CheckInItem.WithCalPagingInfo> factory = new LivePagedListBuilder<>(dataSourceFactory,
                50 /* page size */);
        return factory.build();
    }

    public LiveData<List<CalendarStats>> getCalendarAdminStats() {
        return getDb().checkInItemModel().getCalendarAdminStats();
    }

    public LiveData<AdminAppNumTuple> getHasAdminApplication(Long groupId) {
        // Replaced on each call, so the field holds only the latest group's stream.
        adminAppsCount = getDb().applicationModel().countCheckInAdminApplications(groupId);
        return adminAppsCount;
    }
}
