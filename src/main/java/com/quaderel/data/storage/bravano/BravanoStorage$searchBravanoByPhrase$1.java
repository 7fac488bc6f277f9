/*
 * Turns each emitted list of exhibitor rows into domain exhibitors, passing the whole list to the
 * mapper in one call and returning that list as it comes.
 */
package com.quaderel.data.storage.bravano;

import java.util.List;

import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

public final class BravanoStorage$searchBravanoByPhrase$1 implements Function1<List<ExhibitorDB>, List<?>> {
    @Override
    public List<?> invoke(List<ExhibitorDB> bravano) {
        return DataModelMapper.INSTANCE.toDomainBravano(bravano);
    }
}
