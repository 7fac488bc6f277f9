package com.quaderel.data.storage.banner;

import bannerbodies.LoadBannersDomainBody;

import com.quaderel.data.database.model.banner.BannerDB;

import java.util.List;

import qh.StaleBannerRemover;
import kotlin.jvm.functions.Function1;

/** Stores the loaded banners in one transaction, dropping the event's banners the server no longer sends. */
public final class BannerStorage$loadBanners$1 implements Function1<List<BannerDB>, Object> {
    public final BannerStorage this$0;
    public final LoadBannersDomainBody $body;

    public BannerStorage$loadBanners$1(BannerStorage storage, LoadBannersDomainBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    @Override
    public Object invoke(List<BannerDB> banners) {
        this$0.database.runInTransaction(new StaleBannerRemover(this$0, $body, banners));
        return kotlin.Unit.INSTANCE;
    }
}
