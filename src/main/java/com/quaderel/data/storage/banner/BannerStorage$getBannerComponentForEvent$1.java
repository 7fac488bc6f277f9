package com.quaderel.data.storage.banner;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.DataModelMapper;

import java.util.List;

import optional.BannerOptional;
import kotlin.jvm.functions.Function1;

/** The event's banner component as a domain model, or an empty optional when the event has none. */
public final class BannerStorage$getBannerComponentForEvent$1 implements Function1<List<ComponentDB>, BannerOptional> {
    public static final BannerStorage$getBannerComponentForEvent$1 INSTANCE = new BannerStorage$getBannerComponentForEvent$1();

    @Override
    public BannerOptional invoke(List<ComponentDB> components) {
        return new BannerOptional(components.isEmpty() ? null : DataModelMapper.INSTANCE.toDomainComponent(components.get(0)));
    }
}
