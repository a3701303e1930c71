package disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other Disposables.
 * <p>
 * Disposables can be added individually with {@link #add(Disposable)}.
 * <p>
 * If the container is disposed, adding new Disposables will dispose them
 * immediately.
 * <p>
 * You can remove Disposables via {@link #delete(Disposable)}.
 * Disposables removed with this method won't be disposed.
 *
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * The list of currently held Disposables.
     */
    List resources;
    /**
     * Indicates the container has been disposed and further Disposables will be immediately disposed.
     */
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        // A null argument is rejected before any state is read.
        Objects.requireNonNull(disposable, "d is null");

        // Checked once without the lock for speed and again under it, so nothing is added after
        // dispose() has taken the list.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List ds = resources;
                    // The list is created on first add; it stays null for an unused container.
                    if (ds == null) {
                        ds = new LinkedList<>();
                        resources = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the argument is disposed at once and
        // reported as not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only a Disposable that was actually held gets disposed here.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List ds;
        // The list is swapped out under the lock and disposed outside it, so other disposables'
        // code never runs while this monitor is held.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            ds = resources;
            resources = null;
        }
        disposeAll(ds);
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            // List.remove drops only the first equal entry; a Disposable added twice needs two
            // removals.
            List i = resources;
            if (i == null || !i.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispose the contents of the list and collect the errors
     * if any of the disposables throws an exception.
     *
     * @param ds the list of Disposables to dispose
     */
    void disposeAll(List ds) {
        if (ds == null) {
            return;
        }
        List errors = null;
        // Every entry is disposed even when an earlier one throws; errors are gathered and thrown
        // after the loop.
        for (Disposable d : (List<Disposable>)ds
        ) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown through wrapOrThrow; two or more are bundled into one
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
