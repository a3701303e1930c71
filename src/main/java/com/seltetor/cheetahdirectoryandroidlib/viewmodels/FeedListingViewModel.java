/*
 * Builds the paged, reactive feed of sub-items and a live map of applications by id.
 * getAppSubItems normalizes the app id filter (a leading -1 means no filter, and with none a
 * group's "activity" application is used if found), picks a query by which of category and type
 * are set, with photo types switching to photo queries, then decorates each loaded page with its
 * application, group name and posting contact before emitting PagedLists through a Flowable.
 * getApps picks a query by ids, group or neither and re-keys each emitted list into a map.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.helpers.ContactLookup;

import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.DatabaseViewModel;

public class FeedListingViewModel extends DatabaseViewModel {

    public FeedListingViewModel(Application application) {
        super(application);
    }

    public boolean isRefreshing = false;

    public Flowable<PagedList<AppSubItem>> getAppSubItems(long[] appIntentIds, Long groupId, String category, String type){
        AppDatabase da = getDb();
        if(appIntentIds != null){
            if(appIntentIds.length > 0){
                // Only the first element is checked, so {-1, 5} also becomes no filter.
                if(appIntentIds[0] == -1)
                    appIntentIds = null;
            }
        }
        if(appIntentIds == null){
            if(groupId != null){
                // Returns a value directly, so this lookup blocks the calling thread until it
                // completes.
                RApplication groupApp = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "activity");
                if(groupApp != null){
                    appIntentIds = new long[]{groupApp.getApplicationId()};
                }
            }
        }
        // Case-insensitive substring, so "Photos" also selects the photo queries.
        boolean showPhoto = type!=null&&type.toLowerCase().contains("photo");
        DataSource.Factory<Integer, AppSubItem> dataSourceFactory = null;
        if(category != null && type != null){
            if(appIntentIds != null){
                // The photo query takes only category, not type.
                dataSourceFactory = showPhoto?da.appSubItemModel().loadPhotoFeedSubItemsByGroup(appIntentIds, category):
                da.appSubItemModel().loadFeedSubItemsByGroupAndType(appIntentIds, category, type);
            } else {
                dataSourceFactory = showPhoto?da.appSubItemModel().loadPhotoFeedSubItemsByGroup(category):
                        da.appSubItemModel().loadFeedSubItemsByGroupAndType(category, type);
            }
        } else if(category != null){
            if(appIntentIds != null){
                dataSourceFactory = da.appSubItemModel().loadFeedSubItemsByGroup(appIntentIds, category);
            } else {
                dataSourceFactory = da.appSubItemModel().loadFeedSubItemsByGroup(category);
            }
        } else if(type != null){
            if(appIntentIds != null){
                dataSourceFactory = showPhoto?da.appSubItemModel().loadPhotoFeedSubItems(appIntentIds):
                        da.appSubItemModel().loadFeedSubItemsByType(appIntentIds, type);
            } else {
                dataSourceFactory = showPhoto?da.appSubItemModel().loadPhotoFeedSubItems():
                        da.appSubItemModel().loadFeedSubItemsByType(type);
            }
        } else {
            if(appIntentIds != null){
                dataSourceFactory = da.appSubItemModel().loadFeedSubItems(appIntentIds);
            } else {
                dataSourceFactory = da.appSubItemModel().loadFeedSubItems();
            }
        }

        // Paging configuration
        PagedList.Config itemsConfig = new PagedList.Config.Builder()
                .setPageSize(50)
                .setMaxSize(250)
                .setPrefetchDistance(100)
                .build();

        // Runs once per loaded page on the thread that loads it, issuing lookups for each non-null
        // item; null entries are left as they are.
        dataSourceFactory = dataSourceFactory.mapByPage(list -> {
            AppDatabase db = AppDatabase.shared();
            for(AppSubItem t : list) {
                if(t != null){
                    RApplication app = db.applicationModel().getApplicationByApplicationId(t.getApplicationId());
                    // --> Set applications
                    if(app != null){
                        Group g = db.groupModel().getGroupByGroupId(app.getGroupId());
                        if(g != null){
                            // Group name is set only when both application and group are found; a
                            // missing application is still stored as null.
                            app.setGroupName(g.getName());
                        }
                    }
                    t.setPostLoadedApplication(app);
                    // <--
                    t.setPostLoadedContact(ContactLookup.getContact(t.getPostedContactId(), t.getPostedbyId(), t.getPostedGroupId()));
                }
            }
            // The same list is returned, its items changed in place.
            return list;
        });

        // Pages of 50, at most 250 items kept loaded, and more are fetched when within 100 items
        // of a loaded edge.
        RxPagedListBuilder<Integer, AppSubItem> rxPagedListBuilder = new RxPagedListBuilder<Integer, AppSubItem>(dataSourceFactory, itemsConfig);
        // LATEST keeps only the newest PagedList when the subscriber falls behind.
        Flowable<PagedList<AppSubItem>> flowable = rxPagedListBuilder.buildFlowable(BackpressureStrategy.LATEST);
        return flowable;
    }

    public LiveData<Map<Long,RApplication>> getApps(){
        // No filter: all applications.
        return getApps(null, null);
    }

    public LiveData<Map<Long,RApplication>> getApps(long[] appIds, Long groupId){
        AppDatabase db = getDb();
        LiveData<List<RApplication>> applications;
        // App ids take precedence over groupId when both are given.
        if(appIds != null){
            applications = db.applicationModel().getLiveDataAppsByAppIds(appIds);
        } else {
            if(groupId != null){
                applications = db.applicationModel().getLiveDataAppsByGroupId(groupId);
            } else {
                applications = db.applicationModel().getLiveDataApps();
            }
        }
        // Rebuilt on each emission; a duplicate id keeps the last application with that id.
        LiveData<Map<Long,RApplication>> outPut = Transformations.map(applications, input -> {
            Map<Long,RApplication> map = new HashMap<>();
            for(RApplication app: input){
                map.put(app.getApplicationId(), app);
            }
            return map;
        });
        return outPut;
    }
}
