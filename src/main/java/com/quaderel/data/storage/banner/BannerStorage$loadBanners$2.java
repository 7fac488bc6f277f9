package com.quaderel.data.storage.banner;

import vr.l_2;

/** Reports the loaded banners, once stored, as done. */
public final class BannerStorage$loadBanners$2 implements l_2<Object, Boolean> {
    public static final BannerStorage$loadBanners$2 INSTANCE = new BannerStorage$loadBanners$2();

    @Override
    public Boolean invoke(Object banners) {
        return Boolean.TRUE;
    }
}
