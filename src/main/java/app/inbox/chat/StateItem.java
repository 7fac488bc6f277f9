/*
 * A chat list entry that carries a message delivery state. Two entries are equal when they hold
 * the same enum constant, and the hash comes from that constant, so entries with one state compare
 * and hash alike.
 */
package app.inbox.chat;

import com.quaderel.domain.inbox.InboxMessageState;
import kotlin.jvm.internal.Intrinsics;

public final class StateItem extends ChatItem {
    public final InboxMessageState state;
    public StateItem(InboxMessageState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StateItem)) return false;
        StateItem stateItem = (StateItem) object;
        return this.state == stateItem.state;
    }
    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
    @Override
    public final String toString() {
        return "State(state=" + this.state + ")";
    }
}
