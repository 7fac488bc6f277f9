package com.quaderel.data.storage.banner;

import com.quaderel.data.database.model.banner.BannerDB;
import com.quaderel.data.mapper.DataModelMapper;
import banners.BannerDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The event's own stored banners as domain models, in their order. */
public final class BannerStorage$getBannersFromEvent$1 implements Function1<List<BannerDB>, List<BannerDomainModel>> {
    @Override
    public List<BannerDomainModel> invoke(List<BannerDB> banners) {
        return DataModelMapper.INSTANCE.toDomainBanners(banners);
    }
}
