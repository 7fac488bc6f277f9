/*
 * Maps the observed category rows of audio-visual content into domain categories, handing the
 * whole list to one DataModelMapper call.
 */
package com.quaderel.data.storage.jalvetec;

import java.util.List;

import app.jalvetec.JalveTecCategory;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

public final class JalveTecStorage$observeAudioVisualCategories$1 implements Function1<List<JalveTecCategoryDB>, List<JalveTecCategory>> {
    @Override
    public List<JalveTecCategory> invoke(List<JalveTecCategoryDB> categories) {
        // Each emitted list of rows is converted whole by the mapper, and this class keeps no
        // state between emissions.
        return DataModelMapper.INSTANCE.toDomainAudioVisualCategories(categories);
    }
}
