/*
 * Stores changed comments and then records a per-thread sync point in the app's SharedPreferences.
 * Empty input still runs the transaction, but it leaves the stored sync point unchanged.
 */
package com.quaderel.data.storage.bralavo;

import java.util.List;

import android.content.SharedPreferences;

import app.bralavo.domain.GetBralaVoCommentsDomainBody;
import app.bralavo.work.BralaVoSyncTask;
import app.storage.AppPreferences;
import app.telvidor.BralaVoCommentWithUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the changed comments of the thread, in one transaction, and keeps the newest change time
 * as the thread's sync point for the next update.
 */
public final class BralaVoStorage$updateComments$1 implements Function1<List<BralaVoCommentWithUser>, Unit> {
    public final BralaVoStorage storage;
    public final GetBralaVoCommentsDomainBody body;

    public BralaVoStorage$updateComments$1(BralaVoStorage storage, GetBralaVoCommentsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<BralaVoCommentWithUser> comments) {
        // Unlike a page load, which passes false and a page timestamp, an update passes true and
        // 0.
        storage.roomDb.runInTransaction(new BralaVoSyncTask(storage, comments, true, body.threadId, 0L));
        // The preference is written only after the transaction returns, so a failed write leaves
        // the old sync point in place.
        if (!comments.isEmpty()) {
            long newest = 0L;
            for (BralaVoCommentWithUser comment : comments) {
                // The largest updatedAtTimestamp wins: updates at 100, 250 and 180 store 250.
                newest = Math.max(newest, comment.comment.updatedAtTimestamp);
            }
            SharedPreferences preferences = ((AppPreferences) storage.preferences).preferences;
            // The key ends in the thread id, so thread 42 gets
            // "_bralavo_comments_update_timestamp_key_42". apply() writes in memory at once and to
            // disk in the background.
            preferences.edit().putLong("_bralavo_comments_update_timestamp_key_" + body.threadId, newest).apply();
        }
        return Unit.INSTANCE;
    }
}
