package com.quaderel.data.storage.tormetor;

import com.quaderel.data.database.model.tormetor.TormeTorDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the lead as the server returned it after the save. */
public final class TormeTorStorage$saveLead$1 implements Function1<TormeTorDB, Unit> {
    public final TormeTorStorage storage;

    public TormeTorStorage$saveLead$1(TormeTorStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(TormeTorDB lead) {
        storage.tormeTorDao.insertIfMissing(lead);
        return Unit.INSTANCE;
    }
}
