/*
 * Wraps one ReentrantReadWriteLock in lock and unlock methods: many readers can hold it together,
 * while a writer holds it alone. getInstance gives the shared instance; the public constructor
 * makes instances with their own, unrelated lock. Each lock call must be matched by the same kind
 * of unlock on the same thread, because unlocking a lock that is not held throws
 * IllegalMonitorStateException.
 */
package app.helper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReadWriteLockManager {

    private static final ReadWriteLockManager INSTANCE = new ReadWriteLockManager();
    private final ReadWriteLock rwLock;
    private final Lock readLock;
    private final Lock writeLock;

    public ReadWriteLockManager() {
        rwLock = new ReentrantReadWriteLock();
        readLock = rwLock.readLock();
        writeLock = rwLock.writeLock();
    }

    public static ReadWriteLockManager getInstance() {
        return INSTANCE;
    }

    public void unlockRead() {
        this.readLock.unlock();
    }

    public void unlockWrite() {
        this.writeLock.unlock();
    }

    public void lockRead() {
        this.readLock.lock();
    }

    public void lockWrite() {
        this.writeLock.lock();
    }
}
