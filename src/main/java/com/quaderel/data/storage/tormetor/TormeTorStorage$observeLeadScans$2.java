/*
 * Returns a new list of the leads sorted by createdAtTimestamp, largest first, and leaves the
 * input list unchanged.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.quaderel.domain.tormetor.model.TormeTorDomainModel;

import kotlin.jvm.functions.Function1;

/** Newest scans first. */
public final class TormeTorStorage$observeLeadScans$2 implements Function1<List<TormeTorDomainModel>, List<TormeTorDomainModel>> {
    public static final TormeTorStorage$observeLeadScans$2 INSTANCE = new TormeTorStorage$observeLeadScans$2();

    @Override
    public List<TormeTorDomainModel> invoke(List<TormeTorDomainModel> leads) {
        ArrayList<TormeTorDomainModel> sorted = new ArrayList<>(leads);
        // The arguments are swapped in Long.compare to get descending order, so timestamps 100,
        // 300, 200 come out as 300, 200, 100. The sort is stable, so equal timestamps keep their
        // incoming order.
        Collections.sort(sorted, (first, second) -> Long.compare(second.createdAtTimestamp, first.createdAtTimestamp));
        return sorted;
    }
}
