/*
 * Callback run with a channel's changed threads. The database write comes before the preference
 * write, so if the transaction throws, the exception leaves before the saved sync point is moved.
 */
package com.quaderel.data.storage.bralavo;

import java.util.List;

import android.content.SharedPreferences;

import app.bralavo.domain.GetBralaVoThreadsDomainBody;
import app.bralavo.work.BralaVoSyncTask;
import app.storage.AppPreferences;
import app.telvidor.BralaVoThreadWithUserAndCommentDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the changed threads of the channel, in one transaction, and keeps the newest change time
 * as the channel's sync point for the next update.
 */
public final class BralaVoStorage$updateThreads$1 implements Function1<List<BralaVoThreadWithUserAndCommentDB>, Unit> {
    public final BralaVoStorage storage;
    public final GetBralaVoThreadsDomainBody body;

    public BralaVoStorage$updateThreads$1(BralaVoStorage storage, GetBralaVoThreadsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<BralaVoThreadWithUserAndCommentDB> threads) {
        storage.roomDb.runInTransaction(new BralaVoSyncTask(threads, storage, true, body.channelId, 0L));
        // An empty batch leaves the stored key as it was instead of overwriting it with 0.
        if (!threads.isEmpty()) {
            long newest = 0L;
            for (BralaVoThreadWithUserAndCommentDB thread : threads) {
                // Starting from 0, the largest updatedAt wins: changes at 300, 500 and 400 store
                // 500.
                newest = Math.max(newest, thread.thread.updatedAt);
            }
            SharedPreferences preferences = ((AppPreferences) storage.preferences).preferences;
            // Keyed per channel by appending the channel id, so channel 42 and channel 43 keep
            // separate points; apply writes in the background.
            preferences.edit().putLong("_bralavo_threads_update_timestamp_key_" + body.channelId, newest).apply();
        }
        return Unit.INSTANCE;
    }
}
