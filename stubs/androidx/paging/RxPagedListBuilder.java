// Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (not served): a stream of PagedLists
// built with paging's PagedList.Builder from a DataSource.Factory. Each time the current DataSource is
// invalidated a new one is made and a new PagedList, starting at the last key loaded, is sent. Pages load
// on arch's IO executor; the lists are delivered, and notify their observers, on the main thread.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public Flowable<PagedList<Value>> buildFlowable(BackpressureStrategy backpressureStrategy) {
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        return Observable.create(new PagedListSource<>(dataSourceFactory, config, fetchExecutor, notifyExecutor))
                .subscribeOn(Schedulers.from(fetchExecutor))
                .observeOn(Schedulers.from(notifyExecutor))
                .toFlowable(backpressureStrategy);
    }

    private static final class PagedListSource<Key, Value> implements ObservableOnSubscribe<PagedList<Value>>,
            DataSource.InvalidatedCallback, Cancellable, Runnable {
        private final DataSource.Factory<Key, Value> dataSourceFactory;
        private final PagedList.Config config;
        private final Executor fetchExecutor;
        private final Executor notifyExecutor;
        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        PagedListSource(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config,
                        Executor fetchExecutor, Executor notifyExecutor) {
            this.dataSourceFactory = dataSourceFactory;
            this.config = config;
            this.fetchExecutor = fetchExecutor;
            this.notifyExecutor = notifyExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            this.emitter = emitter;
            emitter.setCancellable(this);
            emitter.onNext(createPagedList());
        }

        // may come on any thread: the new list is built on the fetch executor
        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) {
                fetchExecutor.execute(this);
            }
        }

        @Override
        public void run() {
            if (!emitter.isDisposed()) {
                emitter.onNext(createPagedList());
            }
        }

        @Override
        public void cancel() {
            if (dataSource != null) {
                dataSource.removeInvalidatedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        private PagedList<Value> createPagedList() {
            Key initialKey = list == null ? null : (Key) list.getLastKey();
            // a DataSource invalidated while the first page loads gives a detached list: build again
            do {
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setFetchExecutor(fetchExecutor)
                        .setNotifyExecutor(notifyExecutor)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached());
            return list;
        }
    }
}
