/*
 * Maps every stored form with its fields to a domain form through DataModelMapper, keeping the
 * incoming order.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;

import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;

import kotlin.jvm.functions.Function1;

/** The stored forms with their fields as domain forms. */
public final class TormeTorStorage$observeTormeTorForms$2 implements Function1<List<TormeTorFormWithFields>, List<TormeTorFormDomainModel>> {

    @Override
    public List<TormeTorFormDomainModel> invoke(List<TormeTorFormWithFields> forms) {
        // Sized to the input up front, so the list never grows. An empty input gives an empty
        // list.
        ArrayList<TormeTorFormDomainModel> domainForms = new ArrayList<>(forms.size());
        for (TormeTorFormWithFields form : forms) {
            domainForms.add(DataModelMapper.INSTANCE.toDomainTormeTorForm(form));
        }
        return domainForms;
    }
}
