/*
 * Turns each emitted list of categories with their resources into domain categories.
 */
package com.quaderel.data.storage.resources;

import java.util.ArrayList;
import java.util.List;

import app.cyteza.ResourceCategoryWithResources;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;

import kotlin.jvm.functions.Function1;

/** Each stored category with its resources, in the order the query gave. */
public final class ResourcesStorage$observeResources$1 implements Function1<List<ResourceCategoryWithResources>, List<ResourceCategoryDomainModel>> {
    @Override
    public List<ResourceCategoryDomainModel> invoke(List<ResourceCategoryWithResources> rows) {
        // Presized to the row count, since each row yields exactly one category; for example,
        // three rows give three categories even if one has no resources.
        ArrayList<ResourceCategoryDomainModel> categories = new ArrayList<>(rows.size());
        for (ResourceCategoryWithResources row : rows) {
            ResourceCategoryDB category = row.category;
            // Category id, name, component id and order are copied as stored; only the nested
            // resource list goes through DataModelMapper.
            categories.add(new ResourceCategoryDomainModel(category.id, category.name, category.eventComponentId,
                    category.order, DataModelMapper.INSTANCE.toDomainResources(row.resources)));
        }
        return categories;
    }
}
