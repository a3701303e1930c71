package app.prefs;

import android.content.Context;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.UUID;

/**
 * The id this installation is known by: a random UUID made on the first start and kept in the
 * preferences.
 */
public abstract class DeviceIdentifier {

    /**
     * The stored id, or null before init has run.
     */
    public static String getDeviceId() {
        return PreferencesManager.getDecryptedDeviceUuid();
    }

    /**
     * Makes and stores the id unless one is stored already.
     */
    public static void init(Context context) throws CheetahException {
        if (PreferencesManager.getDeviceUuid() != null) {
            return;
        }
        try {
            PreferencesManager.setDeviceUuid(UUID.randomUUID().toString());
        } catch (RuntimeException e) {
            throw new CheetahException("The device id could not be stored", e);
        }
    }
}
