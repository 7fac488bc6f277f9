package com.quaderel.data.storage.melrovio;

import java.util.List;

import adapters.DeleteMelroVioTask;

import com.quaderel.data.database.model.belrarix.BelraRixDB;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Replaces the stored coupons of the user with the loaded ones, in one transaction. */
public final class BelraRixStorage$loadUserMelroVio$1 implements Function1<List<BelraRixDB>, Unit> {
    public final BelraRixStorage storage;

    public BelraRixStorage$loadUserMelroVio$1(BelraRixStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(List<BelraRixDB> coupons) {
        storage.database.runInTransaction(new DeleteMelroVioTask(storage, coupons));
        return Unit.INSTANCE;
    }
}
