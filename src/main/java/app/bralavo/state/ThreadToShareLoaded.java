/*
 * BralaVoState carrying one BralaVoThreadDomainModel, whose equality, hash and text depend on that
 * thread alone.
 */
package app.bralavo.state;

import kotlin.jvm.internal.Intrinsics;

import app.velvelix.BralaVoThreadDomainModel;

public final class ThreadToShareLoaded extends BralaVoState {

    public final BralaVoThreadDomainModel thread;

    public ThreadToShareLoaded(BralaVoThreadDomainModel thread) {
        super();
        this.thread = thread;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThreadToShareLoaded)) return false;
        ThreadToShareLoaded that = (ThreadToShareLoaded) obj;
        if (!Intrinsics.areEqual(thread, that.thread)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the thread itself, so the thread must be non-null whenever this state is placed
        // in a hash-based collection.
        return thread.hashCode();
    }

    @Override
    public String toString() {
        return "ThreadToShareLoaded(thread=" + thread + ")";
    }
}
