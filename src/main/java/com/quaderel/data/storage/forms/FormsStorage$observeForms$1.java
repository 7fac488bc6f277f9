/*
 * Maps each emission of stored form rows to domain forms field by field, without going through the
 * shared mapper.
 */
package com.quaderel.data.storage.forms;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.forms.FormDB;
import com.quaderel.domain.forms.model.FormDomainModel;

import kotlin.jvm.functions.Function1;

/** The stored forms as domain forms, in the query's order. */
public final class FormsStorage$observeForms$1 implements Function1<List<FormDB>, List<FormDomainModel>> {

    @Override
    public List<FormDomainModel> invoke(List<FormDB> forms) {
        ArrayList<FormDomainModel> domainForms = new ArrayList<>(forms.size());
        for (FormDB form : forms) {
            // The fields are copied one to one in constructor order, and the JSON config string is
            // left unparsed. This order must follow any change to the constructor's parameters.
            domainForms.add(new FormDomainModel(form.id, form.componentId, form.order, form.completed, form.title, form.subtitle, form.jsonConfig));
        }
        return domainForms;
    }
}
