/*
 * Maps one stored form with its fields to the domain form through DataModelMapper's shared
 * instance. It keeps no state, so one object can serve every emission.
 */
package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormWithFields;

import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;

import kotlin.jvm.functions.Function1;

/** The stored form with its fields as the domain form. */
public final class TormeTorStorage$observeDefaultTormeTorForm$3 implements Function1<TormeTorFormWithFields, TormeTorFormDomainModel> {

    @Override
    public TormeTorFormDomainModel invoke(TormeTorFormWithFields form) {
        return DataModelMapper.INSTANCE.toDomainTormeTorForm(form);
    }
}
