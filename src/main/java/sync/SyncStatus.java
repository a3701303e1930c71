package sync;

/**
 * Process-wide state of the directory synchronization: whether a run is active or syncing, whether
 * the last one finished and succeeded, and whether the local data is stale after an error.
 */
public final class SyncStatus {
    private static volatile boolean active;
    private static volatile boolean syncing;
    private static volatile boolean finished;
    private static volatile boolean successful;
    private static volatile boolean stale;

    private SyncStatus() {
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static void setSyncing(boolean value) {
        syncing = value;
    }

    public static void setFinished(boolean value) {
        finished = value;
    }

    public static void setSuccessful(boolean value) {
        successful = value;
    }

    public static void setStale(boolean value) {
        stale = value;
    }
}
