/*
 * Navigation request to an inbox thread that carries a thread id, a required display name and an
 * optional recipient id. The three values together define equality and hashing, and getArguments
 * writes each one under its own snake_case key.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalInboxThreadFragment implements NavDirections {
    public final int threadId;
    public final String threadName;
    public final String recipientId;
    public final int actionId;

    public ActionGlobalInboxThreadFragment(int threadId2, String threadName2, String recipientId2) {
        // Only threadName is checked; recipientId may be null and is handled with null-safe
        // comparison and a zero hash.
        Intrinsics.checkNotNullParameter(threadName2, "threadName");
        this.threadId = threadId2;
        this.threadName = threadName2;
        this.recipientId = recipientId2;
        this.actionId = R.id.action_global_inboxThreadFragment;

    }

    @Override
    public int hashCode() {
        // threadId is multiplied by 31 before NavigationHelpers.scaledHash folds in threadName;
        // recipientId's hash, or 0 when it is null, is added afterwards.
        int hashMix = NavigationHelpers.scaledHash(this.threadName, this.threadId * 31, 31);
        String str = this.recipientId;
        return ((hashMix) + (str == null ? 0 : str.hashCode()));
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("ActionGlobalInboxThreadFragment(threadId=").append(this.threadId).append(", threadName=").append(this.threadName).append(", recipientId="), this.recipientId, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionGlobalInboxThreadFragment)) {
            return false;
        }
        ActionGlobalInboxThreadFragment actionGlobalInboxThreadFragment = (ActionGlobalInboxThreadFragment) other;
        // The cheap int comparison runs first, so requests for different threads return false
        // before any string is compared.
        if (this.threadId != actionGlobalInboxThreadFragment.threadId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threadName, actionGlobalInboxThreadFragment.threadName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.recipientId, actionGlobalInboxThreadFragment.recipientId)) {
            return true;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("thread_id", this.threadId);
        result.putString("thread_name", this.threadName);
        // A null recipientId is still written, as a key mapped to null.
        result.putString("recipient_id", this.recipientId);
        return result;
    }
}
