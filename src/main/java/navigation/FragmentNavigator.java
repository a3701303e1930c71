package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltetor.cheetahdirectoryandroidlib.R;


import controllers.CheetahActivityCallbacks;

/**
 * Puts a fragment in the content frame of the activity (R.id.actvity_content_frame).
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    /**
     * Shows the fragment and adds the change to the FragmentManager's back stack under the tag.
     *
     * @param clearHistory pop the whole back stack first
     * @param animate      run the open transition
     */
    public static void navigate(Fragment fragment, FragmentManager manager, String tag,
                                boolean clearHistory, boolean animate) {
        if (clearHistory) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = begin(fragment, manager, tag, animate);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Shows the fragment in place of the current one, which is pushed onto the app's back stack
     * (only its arguments are kept) unless removeTop is set.
     */
    public static void replace(Fragment fragment, FragmentManager manager, String tag,
                               boolean removeTop, boolean animate, ScreenHistory backStack,
                               CheetahActivityCallbacks current) {
        if (!removeTop && backStack != null && current != null) {
            backStack.push(current);
        }
        begin(fragment, manager, tag, animate).commit();
    }

    /**
     * Shows a fragment taken from the app's back stack, without pushing anything.
     *
     * @param clearHistory pop the FragmentManager's back stack first
     */
    public static void restore(Fragment fragment, FragmentManager manager, String tag,
                               boolean clearHistory, boolean animate) {
        if (clearHistory) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        begin(fragment, manager, tag, animate).commit();
    }

    private static FragmentTransaction begin(Fragment fragment, FragmentManager manager, String tag,
                                             boolean animate) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(animate ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                : FragmentTransaction.TRANSIT_NONE);
        transaction.replace(R.id.actvity_content_frame, fragment, tag);
        return transaction;
    }
}
