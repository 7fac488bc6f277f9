/*
 * Takes the loaded thread as an untyped object, casts it, and saves it through a
 * BralaVoSaveTransaction run inside Room's runInTransaction.
 */
package com.quaderel.data.storage.bralavo;

import app.bralavo.work.BralaVoSaveTransaction;
import app.telvidor.BralaVoThreadWithUserAndCommentDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the loaded thread with its last comment, in one transaction. */
public final class BralaVoStorage$loadRemoteThread$1 implements Function1<Object, Unit> {
    public final BralaVoStorage storage;

    public BralaVoStorage$loadRemoteThread$1(BralaVoStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(Object thread) {
        // The cast runs while the argument is built, so an input of another type throws
        // ClassCastException before any transaction starts.
        storage.roomDb.runInTransaction(new BralaVoSaveTransaction(5, (BralaVoThreadWithUserAndCommentDB) thread, storage));
        return Unit.INSTANCE;
    }
}
