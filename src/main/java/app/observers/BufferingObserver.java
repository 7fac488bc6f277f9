/*
 * Serializes signals from possibly concurrent callers onto one downstream observer. The first
 * caller claims the emitting flag and delivers directly. Signals that arrive meanwhile are wrapped
 * with NotificationLite and queued, and the emitting thread replays them through drainQueue once
 * its own call returns. The done flag marks the terminal state, so later signals are dropped and
 * late errors go to RxJavaPlugins. Disposal is forwarded to the upstream resource.
 */
package app.observers;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import streams.StreamObserver;

import disposables.DisposableResource;

import buffers.LinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;

public final class BufferingObserver implements StreamObserver, DisposableResource {

    public final StreamObserver downstream;
    public DisposableResource upstream;
    /**
     * True while one thread owns delivery; read and written only under this object's lock.
     */
    public boolean emitting;
    /**
     * Created lazily; null means nothing is pending.
     */
    public LinkedArrayList queue;
    /**
     * Volatile so the unlocked early checks see a terminal state set by another thread.
     */
    public volatile boolean done;

    public BufferingObserver(StreamObserver actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(DisposableResource s) {
        // DisposableHelper.validate rejects a second subscription, so downstream.onSubscribe runs
        // at most once.
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // Passes this wrapper rather than the upstream resource, so downstream disposal
            // arrives through dispose().
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes an error signal.
        if (t == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Rechecked under the lock because another thread may have terminated since the
            // unlocked check.
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList();
                    this.queue = q;
                }
                // The thread that currently owns emitting will deliver this after its own
                // downstream call.
                q.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        // Replays anything queued while downstream.onNext was running.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean abort = true;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    // The error goes into the first slot of the head array, so the drain loop
                    // meets it first and stops there, ahead of any items queued earlier.
                    this.done = true;
                    LinkedArrayList q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayList();
                        this.queue = q;
                    }
                    ((Object[]) q.head)[0] = NotificationLite.error(t);
                    return;
                }
                this.done = true;
                this.emitting = true;
                abort = false;
            }
        }
        // abort stays true only when another thread had already set done under the lock; the error
        // then goes to the global handler instead.
        if (abort) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList q = this.queue;
                if (q == null) {
                    q = new LinkedArrayList();
                    this.queue = q;
                }
                // Completion is appended after any pending items, so those are delivered first.
                q.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    // Replays queued notifications until the queue is empty or a terminal one has been delivered.
    public void drainQueue() {
        // Each pass takes the whole queue under the lock and delivers it with the lock released.
        // An empty queue clears emitting, so the next caller delivers directly.
        boolean stop;
        do {
            LinkedArrayList q;
            synchronized (this) {
                q = this.queue;
                stop = false;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                // Detaching the queue lets signals that arrive during this pass start a fresh
                // queue for the next pass.
                this.queue = null;
            }
            Object[] array = (Object[]) q.head;
            outer:
            while (array != null) {
                // Each node array holds capacity items and links to the next array in its extra
                // last slot; a null item marks the end of a partly filled node. With capacity 4,
                // array[4] holds the next node.
                for (int i = 0; i < q.capacity; i++) {
                    Object o = array[i];
                    if (o == null) {
                        break;
                    }
                    // acceptFull returns true for a terminal signal; draining then stops with
                    // emitting still true, so nothing further is delivered directly.
                    if (NotificationLite.acceptFull(o, this.downstream)) {
                        stop = true;
                        break outer;
                    }
                }
                array = (Object[]) array[q.capacity];
            }
        } while (!stop);
    }
}
