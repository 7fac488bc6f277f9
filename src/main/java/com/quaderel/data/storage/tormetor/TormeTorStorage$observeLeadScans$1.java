/*
 * Maps every stored lead scan to its domain lead through DataModelMapper, one at a time, keeping
 * the order the query gave.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.tormetor.TormeTorDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;

import kotlin.jvm.functions.Function1;

/** The stored lead scans as domain leads. */
public final class TormeTorStorage$observeLeadScans$1 implements Function1<List<TormeTorDB>, List<TormeTorDomainModel>> {

    @Override
    public List<TormeTorDomainModel> invoke(List<TormeTorDB> scans) {
        // Sized to the input up front, so the list never grows. An empty input gives an empty
        // list.
        ArrayList<TormeTorDomainModel> leads = new ArrayList<>(scans.size());
        for (TormeTorDB scan : scans) {
            leads.add(DataModelMapper.INSTANCE.toDomainTormeTor(scan));
        }
        return leads;
    }
}
