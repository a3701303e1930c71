package app.helper;

/**
 * A reading session on the database: while it is open, a writer that takes the write lock of
 * ReadWriteLockManager waits. Every open() needs a close() on the same thread.
 */
public final class DbSession {

    private static final DbSession INSTANCE = new DbSession();

    private DbSession() {
    }

    public static DbSession getInstance() {
        return INSTANCE;
    }

    public void open() {
        ReadWriteLockManager.getInstance().lockRead();
    }

    public void close() {
        ReadWriteLockManager.getInstance().unlockRead();
    }
}
