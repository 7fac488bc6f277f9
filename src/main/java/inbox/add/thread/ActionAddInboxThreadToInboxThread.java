/*
 * Describes a navigation action from the add-thread screen to an inbox thread screen, carrying a
 * thread id, a thread name and a recipient id. getActionId returns the fixed action resource set
 * in the constructor. getArguments packs the three values into a new Bundle under snake_case keys
 * that the destination reads back. equals and hashCode cover only the three values, since the
 * action id is the same for every instance.
 */
package inbox.add.thread;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

public final class ActionAddInboxThreadToInboxThread implements NavDirections {

    public final int threadId;

    public final String threadName;

    public final String recipientId;

    public final int actionId;

    public ActionAddInboxThreadToInboxThread(int threadId, String threadName, String recipientId) {
        this.threadId = threadId;
        this.threadName = threadName;
        this.recipientId = recipientId;
        this.actionId = R.id.action_addInboxThreadFragment_to_inboxThreadFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAddInboxThreadToInboxThread)) {
            return false;
        }
        ActionAddInboxThreadToInboxThread actionAddInboxThreadToInboxThread = (ActionAddInboxThreadToInboxThread) obj;
        return this.threadId == actionAddInboxThreadToInboxThread.threadId && Intrinsics.areEqual(this.threadName, actionAddInboxThreadToInboxThread.threadName) && Intrinsics.areEqual(this.recipientId, actionAddInboxThreadToInboxThread.recipientId);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls; a null name or recipient is stored as a null string.
        Bundle bundle = new Bundle();
        bundle.putInt("thread_id", this.threadId);
        bundle.putString("thread_name", this.threadName);
        bundle.putString("recipient_id", this.recipientId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 times threadId, for example threadId 3 gives 93; the helper then mixes in
        // the thread name, and the recipient hash, 0 when null, is added last.
        int hash = this.threadId * 31;
        String name = this.threadName;
        int hashMix = NavigationHelpers.scaledHash(name, hash, 31);
        String recipient = this.recipientId;
        return hashMix + (recipient == null ? 0 : recipient.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label spells out the fragment names in full, so log text does not match the
        // class name.
        StringBuilder builder = new StringBuilder("ActionAddInboxThreadFragmentToInboxThreadFragment(threadId=");
        builder.append(this.threadId);
        builder.append(", threadName=");
        builder.append(this.threadName);
        builder.append(", recipientId=");
        return CommonUtils.appendWithSeparator(builder, this.recipientId, ')');
    }
}
