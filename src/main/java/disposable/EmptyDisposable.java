/*
 * Stateless Disposable that doubles as an always-empty fusion queue: dispose does nothing, poll
 * yields null and both offers throw.
 */
package disposable;

import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * A singleton enum representing a no-op Disposable instance.
 */
public enum EmptyDisposable implements QueueDisposable {

    INSTANCE,
    NEVER;

    @Override
    public int requestFusion(int mode) {
        // Keeps only bit 2 of the requested mode, so a request of 3 gives 2 and a request of 1
        // gives 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void dispose() {
        // deliberately no op
    }

    @Override
    public boolean isDisposed() {
        // INSTANCE reports disposed and NEVER reports not disposed; dispose changes neither.
        return this == INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() {
        // deliberately returning null
        return null;
    }

    @Override
    public void clear() {
        // deliberately no op
    }
}
