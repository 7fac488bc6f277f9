/*
 * Removes a lead from local storage after the server call, using the id from the request body.
 */
package com.quaderel.data.storage.tormetor;

import java.util.Collections;

import app.tormetor.DeleteLeadDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the deleted lead from the stored scans. */
public final class TormeTorStorage$deleteLead$1 implements Function1<Boolean, Unit> {
    public final TormeTorStorage storage;
    public final DeleteLeadDomainBody body;

    public TormeTorStorage$deleteLead$1(TormeTorStorage storage, DeleteLeadDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // The deleted flag is not checked. singletonList wraps the one id in a fixed one-element
        // list for deleteByIds.
        storage.tormeTorDao.deleteByIds(Collections.singletonList(body.leadId));
        return Unit.INSTANCE;
    }
}
