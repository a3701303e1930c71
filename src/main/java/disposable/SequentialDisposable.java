package disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that holds a single Disposable which can be atomically
 * replaced or updated.
 * <p>
 * This class extends {@link AtomicReference} and uses {@link DisposableHelper}
 * to manage the inner Disposable instance.
 *
 */
public final class SequentialDisposable extends AtomicReference implements Disposable {

    /**
     * Constructs an empty SequentialDisposable.
     */
    public SequentialDisposable() {
    }

    /**
     * Constructs a SequentialDisposable with the initial Disposable provided.
     *
     * @param initialDisposable the initial Disposable, null allowed
     */
    public SequentialDisposable(Disposable initialDisposable) {
        // A null initial value leaves the container empty.
        lazySet(initialDisposable);
    }

    @Override
    public void dispose() {
        // The held value is managed by DisposableHelper; writing it through the inherited
        // AtomicReference setters bypasses that handling.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // The current value is cast to Disposable, so only Disposables or null may be stored.
        return DisposableHelper.isDisposed((Disposable) get());
    }

    /**
     * Atomically replaces the current Disposable with the next one.
     *
     * @param next the next Disposable to set
     */
    public boolean replace(Disposable next) {
        // Both replace and update return the boolean from DisposableHelper unchanged.
        return DisposableHelper.replace(this, next);
    }

    /**
     * Atomically updates the current Disposable with the next one.
     *
     * @param next the next Disposable to set
     */
    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }
}
