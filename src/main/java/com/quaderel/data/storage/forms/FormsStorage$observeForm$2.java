package com.quaderel.data.storage.forms;

import com.quaderel.data.database.model.forms.FormDB;
import com.quaderel.domain.forms.model.FormDomainModel;

import kotlin.jvm.functions.Function1;

/** The stored form as the domain form, its JSON config kept as it is. */
public final class FormsStorage$observeForm$2 implements Function1<FormDB, FormDomainModel> {

    @Override
    public FormDomainModel invoke(FormDB form) {
        return new FormDomainModel(form.id, form.componentId, form.order, form.completed, form.title, form.subtitle, form.jsonConfig);
    }
}
