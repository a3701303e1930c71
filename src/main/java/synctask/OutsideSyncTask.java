package synctask;

import android.os.Bundle;

import com.google.gson.Gson;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.OutsideParserManager;

import java.util.ArrayList;
import java.util.List;

import app.helpers.ApplicationRepository;
import app.identity.ApplicationProvider;
import app.identity.ContactGroupDao;
import app.identity2.AppIdentity;
import app.identity2.BaseRequest;
import app.types.AppType;

/**
 * What the calendar, check-in and feed steps share: the user's applications of a kind, and the
 * items each one's endpoint lists for the user (the contact and token of the extras).
 */
abstract class OutsideSyncTask {
    protected final Bundle extras;

    OutsideSyncTask(Bundle extras) {
        this.extras = extras;
    }

    /**
     * The applications of the types; only those the "appIds" extra names when it is given (a JSON
     * array, as the screens send it).
     */
    protected List<RApplication> applications(AppType... types) {
        List<Integer> values = new ArrayList<>();
        for (AppType type : types) {
            values.add(type.getValue());
        }
        String ids = extras.getString("appIds");
        long[] appIds = ids == null ? null : new Gson().fromJson(ids, long[].class);
        List<RApplication> found = new ArrayList<>();
        for (RApplication application : ApplicationRepository.findApplications(values)) {
            if (appIds == null || contains(appIds, application.getApplicationId())) {
                found.add(application);
            }
        }
        return found;
    }

    /**
     * The items of the application's endpoint; none when the user has no id in its group.
     */
    protected <T> List<T> fetch(RApplication application, Class<T> type) {
        Long contactId = extras.getLong("myContactId");
        String uid = application.getUid() != null ? application.getUid()
                : new ContactGroupDao().getExtUserId2(contactId, application.getGroupID());
        if (uid == null || application.getExtGroupID() == null) {
            return new ArrayList<>();
        }
        AppIdentity identity = new AppIdentity(uid, application.getExtGroupID());
        identity.owner = new BaseRequest(application, uid, application.getExtGroupID(), contactId, extras.getString("token"));
        List<T> items = new OutsideParserManager(identity, application).fetchList(application.getViewer_xml_url(), type);
        return items;
    }

    /**
     * Fetches the items of each application of the type into the item cache, in place of the ones
     * cached before (ApplicationProvider.saveAppItems); true when any came.
     */
    protected boolean syncAppSubItems(AppType type) {
        boolean changed = false;
        for (RApplication application : applications(type)) {
            List<AppSubItem> items = fetch(application, AppSubItem.class);
            new ApplicationProvider().saveAppItems(items, application.getApplicationId(), application.getViewer_xml_url());
            changed |= !items.isEmpty();
        }
        return changed;
    }

    private static boolean contains(long[] ids, long id) {
        for (long candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }
}
