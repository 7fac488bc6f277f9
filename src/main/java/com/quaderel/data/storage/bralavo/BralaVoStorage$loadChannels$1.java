/*
 * Writes a loaded channel list by running a BralaVoChannelSyncTask, built from the storage, the
 * request body and the channels, through the Room database's runInTransaction. It returns Unit, so
 * callers chain on completion only.
 */
package com.quaderel.data.storage.bralavo;

import java.util.List;

import app.bralavo.domain.LoadBralaVoDomainBody;
import app.bralavo.work.BralaVoChannelSyncTask;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Replaces the component's stored channels with the loaded ones, in one transaction. */
public final class BralaVoStorage$loadChannels$1 implements Function1<List<BralaVoChannelDB>, Unit> {
    public final BralaVoStorage storage;
    public final LoadBralaVoDomainBody body;

    public BralaVoStorage$loadChannels$1(BralaVoStorage storage, LoadBralaVoDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<BralaVoChannelDB> channels) {
        // The trailing argument selects the task's mode; resendComment builds the same class with
        // 1 instead of 0.
        storage.roomDb.runInTransaction(new BralaVoChannelSyncTask(storage, body, channels, 0));
        return Unit.INSTANCE;
    }
}
