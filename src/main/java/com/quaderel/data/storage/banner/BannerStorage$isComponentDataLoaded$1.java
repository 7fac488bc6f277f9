package com.quaderel.data.storage.banner;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The banner component counts as loaded once the event has at least one stored banner. */
public final class BannerStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final BannerStorage$isComponentDataLoaded$1 INSTANCE = new BannerStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> banners) {
        return !banners.isEmpty();
    }
}
