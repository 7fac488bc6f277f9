package com.quaderel.data.storage.banner;

import kotlin.jvm.functions.Function1;

/** Reports the loaded banners, once stored, as done. */
public final class BannerStorage$loadBanners$2 implements Function1<Object, Boolean> {
    public static final BannerStorage$loadBanners$2 INSTANCE = new BannerStorage$loadBanners$2();

    @Override
    public Boolean invoke(Object banners) {
        return Boolean.TRUE;
    }
}
