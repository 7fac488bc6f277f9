package com.quaderel.data.storage.bralavo;

import app.bralavo.work.BralaVoSaveTransaction;
import app.telvidor.BralaVoThreadWithUserAndCommentDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the thread as the server returned it after the edit, in one transaction. */
public final class BralaVoStorage$editThread$1 implements Function1<Object, Unit> {
    public final BralaVoStorage storage;

    public BralaVoStorage$editThread$1(BralaVoStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(Object thread) {
        storage.roomDb.runInTransaction(new BralaVoSaveTransaction(5, (BralaVoThreadWithUserAndCommentDB) thread, storage));
        return Unit.INSTANCE;
    }
}
