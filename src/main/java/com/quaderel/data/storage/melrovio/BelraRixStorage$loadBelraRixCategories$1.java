/*
 * Store step of the coupon category load: hands the request body and the loaded category rows to
 * DeleteBelraRixCategoriesTask and runs it in one transaction on the storage's Room database.
 */
package com.quaderel.data.storage.melrovio;

import java.util.List;

import adapters.DeleteBelraRixCategoriesTask;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB;

import coupon.ExhibitorCouponCategoriesBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Replaces the exhibitor's stored coupon categories with the loaded ones, in one transaction. */
public final class BelraRixStorage$loadBelraRixCategories$1 implements Function1<List<BelraRixCategoryDB>, Unit> {
    public final BelraRixStorage storage;
    public final ExhibitorCouponCategoriesBody body;

    public BelraRixStorage$loadBelraRixCategories$1(BelraRixStorage storage, ExhibitorCouponCategoriesBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<BelraRixCategoryDB> categories) {
        // The task's writes commit together, or roll back together if it throws. The call returns
        // only once they finish, so the following step sees the stored result.
        storage.database.runInTransaction(new DeleteBelraRixCategoriesTask(storage, body, categories));
        return Unit.INSTANCE;
    }
}
