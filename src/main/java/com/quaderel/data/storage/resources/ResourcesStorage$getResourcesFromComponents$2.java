package com.quaderel.data.storage.resources;

import java.util.List;

import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.resources.ResourceDomainModel;

import kotlin.jvm.functions.Function1;

public final class ResourcesStorage$getResourcesFromComponents$2 implements Function1<List<ResourceDB>, List<ResourceDomainModel>> {
    @Override
    public List<ResourceDomainModel> invoke(List<ResourceDB> resources) {
        return DataModelMapper.INSTANCE.toDomainResources(resources);
    }
}
