/*
 * A subscriber contract with untyped items: it receives a subscription, then items, an error or
 * completion.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface Subscriber {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object item);

    void onSubscribe(Subscription subscription);
}
