/*
 * Optional hook points for creating and wrapping RxJava Schedulers. initScheduler builds a
 * scheduler from a Callable and routes it through initHandler when one is set. wrapScheduler
 * passes an existing scheduler through afterHandler when one is set.
 */
package scheduler.hooks;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public abstract class SchedulerHooks {

    private static volatile Function initHandler;

    private static volatile Function afterHandler;


    static Object applyFunction(Function f, Object o) {
        try {
            return f.apply(o);
        } catch (Throwable u) {
            throw ExceptionHelper.wrapOrThrow(u);
        }
    }


    static Scheduler applyCallable(Function f, Callable t) {
        Object t1 = applyFunction(f, t);
        if (t1 == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return (Scheduler) t1;
    }

    static Scheduler callScheduler(Callable c) {
        try {
            Scheduler call = (Scheduler) c.call();
            if (call == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return call;
        } catch (Throwable t) {
            // The NullPointerException for a null result is also caught here; since it is
            // unchecked, wrapOrThrow hands it back unchanged.
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }


    public static Scheduler initScheduler(Callable c) {
        if (c == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile handler is read once into a local, so the null check and the call use the
        // same value.
        Function f = initHandler;
        if (f == null) {
            return callScheduler(c);
        }
        // The handler receives the Callable itself, not its result, and must return a non-null
        // Scheduler.
        return applyCallable(f, c);
    }

    public static Scheduler wrapScheduler(Scheduler s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function f = afterHandler;
        if (f == null) {
            return s;
        }
        return (Scheduler) applyFunction(f, s);
    }
}
