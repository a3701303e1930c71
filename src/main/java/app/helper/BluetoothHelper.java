/*
 * Tracks the app's requests to turn the Bluetooth adapter on and off, and switches the radio off
 * only when no request is outstanding and Bluetooth was not already on independently. A request
 * counter, the last request direction and a flag recording whether Bluetooth was on independently
 * are shared static state guarded by one lock. setBluetoothEnabled updates the counter and may
 * call enable or disable on the adapter. After doing so it sets a flag so that the next
 * markPendingEnable or clearPendingEnable call is absorbed without touching the user flag, which
 * keeps the helper's own switch from being recorded as an outside change.
 */
package app.helper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

public abstract class BluetoothHelper {

    private static boolean initialized;

    /**
     * Number of outstanding enable requests; clamped to zero after each update so unmatched
     * disable calls cannot drive it negative.
     */
    private static int requestCount;

    /**
     * True when Bluetooth was on independently of this helper's own enable call; while it is set,
     * a disable request never turns the radio off.
     */
    private static boolean wasEnabledByUser;

    private static BluetoothAdapter adapter;

    /**
     * Direction of the most recent setBluetoothEnabled call; when it is true, isBluetoothReady
     * reports ready before the adapter has actually finished switching on.
     */
    private static boolean lastRequestEnable;

    /**
     * Set right after this helper calls enable or disable, so the following mark or clear call is
     * skipped once.
     */
    private static boolean ignoreNextStateChange;

    private final static Object lock = new Object();

    private static boolean isAdapterEnabled() {
        return (getAdapter() != null)
                && getAdapter().isEnabled();
    }

    /**
     * Lazily caches the default adapter, which stays null on devices without Bluetooth, so each
     * caller of this method checks for null.
     */
    private static BluetoothAdapter getAdapter() {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        return adapter;
    }

    /**
     * Returns Integer.MIN_VALUE for a null intent or for an intent without the state extra, a
     * value distinct from the adapter state constants.
     */
    public static int getAdapterState(Intent intent) {
        synchronized (lock) {
            if (intent == null) {
                return Integer.MIN_VALUE;
            } else {
                return intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            }
        }
    }

    public static boolean isBluetoothReady() {
        synchronized (lock) {
            if (getAdapter() == null) {
                return false;
            } else {
                // if last service request is turn bt on
                // return bt enabled status as on
                boolean status;

                if (lastRequestEnable) {
                    status = true;
                } else {
                    status = getAdapter().isEnabled();
                }

                return status;
            }
        }
    }

    /**
     * If the previous setBluetoothEnabled call toggled the radio, this call only consumes that
     * flag. Otherwise it clears wasEnabledByUser, which lets a later disable request turn the
     * radio off.
     */
    public static void clearPendingEnable() {
        synchronized (lock) {
            if (ignoreNextStateChange) {
                ignoreNextStateChange = false;
            } else {
                wasEnabledByUser = false;
            }
        }
    }

    /**
     * If the previous setBluetoothEnabled call toggled the radio, this call only consumes that
     * flag. Otherwise it sets wasEnabledByUser, so later disable requests leave the radio on.
     */
    public static void markPendingEnable() {
        synchronized (lock) {
            if (ignoreNextStateChange) {
                ignoreNextStateChange = false;
            } else {
                wasEnabledByUser = true;
            }
        }
    }

    public static void setBluetoothEnabled(boolean enable) {
        // On API 31 and later, the method returns without counting the request or changing any
        // state unless all three runtime Bluetooth permissions are granted.
        if (Build.VERSION.SDK_INT >= 31 &&
                (ContextCompat.checkSelfPermission(
                        DCApplication.getAppContext(),
                        Manifest.
                                permission.
                                BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        DCApplication.getAppContext(),
                        Manifest.
                                permission.
                                BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        DCApplication.getAppContext(),
                        Manifest.
                                permission.
                                BLUETOOTH_ADVERTISE
                ) != PackageManager.PERMISSION_GRANTED)
        ) {
            return;
        }
        synchronized (lock){
            if (getAdapter() == null) {
                return;
            }

            boolean status = isAdapterEnabled();

            // On the first accepted call, the user flag is seeded from the adapter's current
            // state.
            if (!initialized) {
                if (status) {
                    wasEnabledByUser = true;
                } else {
                    wasEnabledByUser = false;
                }

                initialized = true;
            }

            if (enable) {
                // Bluetooth found on with no request outstanding was switched on by the user.
                if (requestCount == 0) {
                    wasEnabledByUser = status;
                }
                // Example: two enable calls followed by one disable leave requestCount at 1, so
                // the radio stays on. A second disable brings it to 0 and, if wasEnabledByUser is
                // false, calls disable.
                requestCount++;
            } else {
                requestCount--;
            }

            lastRequestEnable = enable;
            requestCount = Math.max(requestCount, 0);

            // The radio is switched only when it is not already in the requested state, and it is
            // turned off only under the counter and user-flag conditions.
            if ((enable) && (!status)) {
                getAdapter().enable();
                ignoreNextStateChange = true;
            } else if ((!enable) && (status)
                    && (requestCount == 0) && (!wasEnabledByUser)) {
                getAdapter().disable();
                ignoreNextStateChange = true;
            }
        }
    }
}
