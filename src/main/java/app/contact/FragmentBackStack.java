/*
 * Keeps screen history as a deque of saved fragment arguments and rebuilds a fresh fragment from
 * the newest entry when the user goes back. push stores only the argument bundle of the current
 * screen, never the fragment object. pop removes the newest entry, reads its "fragment_type"
 * value, creates the matching fragment and hands it the same arguments. The history holds at most
 * 40 entries. When it overflows, the oldest entry is kept and the second-oldest is dropped, so the
 * first screen recorded stays reachable.
 */
package app.contact;

import java.util.Deque;
import java.util.LinkedList;

import controllers.CheetahActivityCallbacks;

import app.checkin.CalendarFragment;
import app.checkin.CheckInListFragment;
import app.checkin.CheckInMapFragment;
import app.checkin.CheckInMaplessFragment;
import app.checkin.FeedFragment;
import app.checkin.QrCodeMembershipFragment;
import app.checkin.SelfCheckInFragment;
import app.checkin.SelfCheckinAdminScanFragment;

import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupHomeFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupPrivacyFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;

import app.home.HomePageFragment;

import common.FragmentType;
import navigation.ScreenHistory;

public class FragmentBackStack implements ScreenHistory {
    /**
     * The oldest entry sits at the head of the deque and the newest at the tail.
     */
    Deque<BackStackEntry> stack = new LinkedList<>();
    private int maxSize = 40;

    @Override
    public void push(CheetahActivityCallbacks cheetahActivityCallbacks) {
        // Only the callbacks' fragment args are kept, so each screen is later rebuilt from its
        // arguments alone.
        BackStackEntry backStackEntry = new BackStackEntry(cheetahActivityCallbacks.getFragmentArgs());
        this.stack.addLast(backStackEntry);
        // Keep the oldest entry and drop the one after it when the stack is full
        if (this.stack.size() > this.maxSize) {
            BackStackEntry removeFirst = this.stack.removeFirst();
            this.stack.removeFirst();
            this.stack.addFirst(removeFirst);
        }
    }

    /**
     * Counts the entries currently stored, which is never more than 40 once push has returned.
     */
    public int size() {
        return this.stack.size();
    }

    public CheetahActivityCallbacks pop() {
        // An empty history returns null instead of throwing.
        if (this.stack.isEmpty()) {
            return null;
        }
        // Newest first: the entry is removed before its type is checked.
        BackStackEntry removeLast = this.stack.removeLast();
        // Every pushed bundle is expected to hold a FragmentType under "fragment_type".
        FragmentType fragmentType = (FragmentType) removeLast.args.getSerializable("fragment_type");
        CheetahActivityCallbacks fragment;
        switch (fragmentType) {
            case Contact:
                fragment = new ContactFragment();
                break;
            case WebFragment:
                fragment = new WebFragment();
                break;
            case ContactListing:
                fragment = new ContactListFragment();
                break;
            case Favorites:
                fragment = new FavoritesFragment();
                break;
            case GroupHome:
                fragment = new GroupHomeFragment();
                break;
            case GroupListing:
                fragment = new GroupListingFragment();
                break;
            case Profile:
                fragment = new ProfileFragment();
                break;
            case ProfilePrivate:
                fragment = new GroupPrivacyFragment();
                break;
            case Calendar:
                fragment = new CalendarFragment();
                break;
            case Feed:
                fragment = new FeedFragment();
                break;
            case SelfCheckin:
                fragment = new CheckInListFragment();
                break;
            case SelfAdminCheckin:
                fragment = new SelfCheckInFragment();
                break;
            case SelfAdminScan:
                fragment = new SelfCheckinAdminScanFragment();
                break;
            case QRCodeMembershipCard:
                fragment = new QrCodeMembershipFragment();
                break;
            case CheckInMap:
                fragment = new CheckInMapFragment();
                break;
            case CheckInMapless:
                fragment = new CheckInMaplessFragment();
                break;
            case HomePage:
                fragment = new HomePageFragment();
                break;
            // For a type not listed here, null is returned and the entry, already removed, is
            // lost.
            default:
                return null;
        }
        // The rebuilt fragment gets the exact bundle that was saved, so it reopens with the same
        // arguments.
        fragment.setArgs(removeLast.args);
        return fragment;
    }
}
