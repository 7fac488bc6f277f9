// Stand-in for androidx.lifecycle.LiveDataReactiveStreams.toPublisher of lifecycle-reactivestreams
// (served only at 2.10, which pulls lifecycle 2.10): a Publisher of a LiveData's values while the owner
// is active. Values that come without demand are not queued: only the latest one waits for a request.
// fromPublisher: a LiveData subscribed to the Publisher while it has active observers.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> Publisher<T> toPublisher(LifecycleOwner owner, LiveData<T> liveData) {
        return subscriber -> subscriber.onSubscribe(new LiveDataSubscription<>(subscriber, owner, liveData));
    }

    /** Its state is only touched on the main thread. */
    private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        private final Subscriber<? super T> subscriber;
        private final LifecycleOwner owner;
        private final LiveData<T> liveData;
        private long requested;
        private boolean observing;
        private boolean cancelled;
        private T latest;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner owner, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.owner = owner;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(T value) {
            if (cancelled) {
                return;
            }
            if (requested > 0) {
                latest = null;
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
                subscriber.onNext(value);
            } else {
                latest = value;
            }
        }

        @Override
        public void request(final long n) {
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (cancelled) {
                    return;
                }
                if (n <= 0) {
                    cancelled = true;
                    stopObserving();
                    subscriber.onError(new IllegalArgumentException("Non-positive request: " + n));
                    return;
                }
                requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
                if (!observing) {
                    observing = true;
                    liveData.observe(owner, this);
                } else if (latest != null) {
                    onChanged(latest);
                }
            });
        }

        @Override
        public void cancel() {
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (!cancelled) {
                    cancelled = true;
                    stopObserving();
                }
            });
        }

        private void stopObserving() {
            if (observing) {
                liveData.removeObserver(this);
                observing = false;
            }
            latest = null;
        }
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    /** Subscribes when it becomes active and cancels when it becomes inactive; an error is rethrown on the main thread. */
    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final java.util.concurrent.atomic.AtomicReference<Subscription> subscription = new java.util.concurrent.atomic.AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (subscription.compareAndSet(null, s)) {
                        s.request(Long.MAX_VALUE);
                    } else {
                        s.cancel();
                    }
                }

                @Override
                public void onNext(T item) {
                    postValue(item);
                }

                @Override
                public void onError(Throwable error) {
                    // This clears whatever subscription is stored, even one from a later
                    // subscriber after the LiveData went inactive and active again, unlike the
                    // library, which clears it only while it still belongs to this subscriber.
                    subscription.set(null);
                    ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                        throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", error);
                    });
                }

                @Override
                public void onComplete() {
                    // Completion clears the stored subscription unconditionally as well, where the
                    // library does so only if it still belongs to this subscriber.
                    subscription.set(null);
                }
            });
        }

        @Override
        protected void onInactive() {
            Subscription s = subscription.getAndSet(null);
            if (s != null) {
                s.cancel();
            }
        }
    }
}
