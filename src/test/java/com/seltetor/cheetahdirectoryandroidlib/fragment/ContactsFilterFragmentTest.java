package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.BackgroundTask;
import app.ui.RightMenuView;
import callbacks.CheetahFragmentCallbacks;
import fragment.NavigableFragment;
import fragment.StatefulFragment;
import model.FilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import results.TaskResult;
import state.FragmentState;

/**
 * The contacts filter menu opened in a host that stands for the navigation activity's right-hand
 * menu: it asks the host to load its choices (the group's position types), shows them, and Apply
 * hands the host the filter values ContactListFragment.onRightMenuResult reads (group, position,
 * position group, "f" for favourites only); choosing "show all" again clears the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsFilterFragmentTest {

    @Test
    public void appliesTheChosenFilterAndClearsItAgain() {
        PositionType captain = new PositionType();
        captain.setPositionTypeId(7);
        captain.setGroupId(10);
        captain.setName("Captain");
        AppDatabase.shared().positionTypeModel().insert(captain);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ContactsFilterFragment menu = ContactsFilterFragment.Companion.newInstance(10L, "Harbor Club");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the choices came from the host's run of the menu's task
        TextView positions = menu.requireView().findViewById(R.id.filter_2);
        assertEquals(View.VISIBLE, positions.getVisibility());
        menu.onFilterSelected(1, FilterType.Filter2);
        assertEquals("Captain", positions.getText().toString());

        touch(menu.requireView().findViewById(R.id.rightSwitch));
        menu.requireView().findViewById(R.id.applyBtn).performClick();
        assertEquals(Arrays.asList(null, "7", null, "f"), host.applied);

        touch(menu.requireView().findViewById(R.id.leftSwitch));
        menu.onFilterSelected(0, FilterType.Filter2);
        menu.requireView().findViewById(R.id.applyBtn).performClick();
        assertEquals(Arrays.asList(null, null, null, null), host.applied);
        assertNull(host.applied.get(3));
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Runs the menu's tasks at once and hands their results to the menu, as the host's task keeper does. */
    public static class Host extends AppCompatActivity implements RightMenuView {
        List<String> applied;
        private StatefulFragment menu;
        private final Map<String, FragmentState> states = new HashMap<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void addObserver(BackgroundTask task) {
            task.setListener(result -> menu.onTaskCompleted(result));
            task.execute();
            task.deliverResult();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRightMenuResult(int filterId, List listResult) {
            applied = new ArrayList<>(listResult);
        }

        @Override
        public void setViewState(StatefulFragment fragment) {
            menu = fragment;
        }

        @Override
        public FragmentState loadState(String tag) {
            return states.get(tag);
        }

        @Override
        public Long getUserId() {
            return 1L;
        }

        @Override
        public String getToken() {
            return "token";
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public AppCompatActivity getHostActivity() {
            return this;
        }

        @Override
        public boolean isViewActive() {
            return true;
        }

        @Override
        public FragmentState getState(String viewTag) {
            return states.get(viewTag);
        }

        @Override
        public void setState(String viewTag, FragmentState fragmentState) {
            states.put(viewTag, fragmentState);
        }

        @Override
        public boolean hasPermission(TaskResult permission) {
            return true;
        }

        @Override
        public void removeObserver(BackgroundTask backgroundTask) {
        }

        @Override
        public void showItemMenu(int itemId, FilterType filterType) {
        }

        @Override
        public void clearFilters() {
        }

        @Override
        public void restoreState(StatefulFragment fragment) {
        }

        @Override
        public void showFragment(Fragment fragment, String tag) {
        }

        @Override
        public void addCallback(CheetahFragmentCallbacks fragment) {
        }

        @Override
        public void removeCallback(CheetahFragmentCallbacks fragment) {
        }

        @Override
        public void onEnter() {
        }

        @Override
        public void onExit() {
        }

        @Override
        public void showList(List listOptions, FilterType filterType, int id) {
        }

        @Override
        public void showRightMenu() {
        }

        @Override
        public void addMenu(NavigableFragment menuFragment) {
        }

        @Override
        public void removeMenu(NavigableFragment menuFragment) {
        }
    }
}
