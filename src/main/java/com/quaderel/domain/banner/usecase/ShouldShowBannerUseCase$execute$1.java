/*
 * Fetches the event's banners. For a non-empty list, it reads the stored display counter for the
 * event, stores that count plus one, and answers whether the old count is a multiple of the
 * interval. An empty list answers false without touching the counter.
 */
package com.quaderel.domain.banner.usecase;

import banner.ShouldShowBannerDomainBody;

import bannerbodies.GetBannersFromEventDomainBody;

import com.quaderel.data.storage.banner.BannerStorage;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Step of ShouldShowBannerUseCase.execute: counts each time the event's banner is asked for; it
 * shows when the event has banners, on the first time and then every displayEveryXTimes-th time.
 */
public final class ShouldShowBannerUseCase$execute$1 implements Function1<Object, Object> {
    public final ShouldShowBannerUseCase this$0;
    public final ShouldShowBannerDomainBody $domainBody;

    public ShouldShowBannerUseCase$execute$1(ShouldShowBannerUseCase useCase, ShouldShowBannerDomainBody domainBody) {
        this.this$0 = useCase;
        this.$domainBody = domainBody;
    }

    @Override
    public Object invoke(Object body) {
        int eventId = $domainBody.eventId;
        // An interval of zero or below is raised to 1, which keeps the modulo below from dividing
        // by zero; with 1, every request shows the banner.
        int every = Math.max(1, $domainBody.displayEveryXTimes);
        Single banners = ((BannerStorage) this$0.bannerRepository).getBannersFromEvent(new GetBannersFromEventDomainBody(eventId));
        return new SingleMap(banners, (Function<Object, Boolean>) list -> {
            if (((List) list).isEmpty()) {
                return Boolean.FALSE;
            }
            // The counter moves forward on every non-empty fetch, whether this call answers true
            // or false.
            int count = this$0.bannerSharedPreferencesRepository.getBannerDisplayCount(eventId);
            this$0.bannerSharedPreferencesRepository.saveBannerDisplayCount(eventId, count + 1);
            // With an interval of 3, counts 0, 1, 2, 3 and 4 give true, false, false, true and
            // false, so the first request and then every third one show the banner.
            return count % every == 0;
        });
    }
}
