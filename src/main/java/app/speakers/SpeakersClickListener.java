/*
 * One click listener type serves several speakers-screen views; the kind picks the action and the
 * type of the target it acts on. Banner clicks open the banner's redirect URL in the clicked
 * view's context. Kind 0 first logs a click_popup_banner analytics event with the banner id. The
 * remaining kinds ask the fragment's speakers view model to load the speakers again.
 */
package app.speakers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;

import app.analytics.events.AnalyticsEventLogger;
import util.InjectorRegistry;
import banners.BannerDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakersClickListener implements View.OnClickListener {

    // Selects the click action: 0 and 1 open a banner, any other value reloads the speakers.
    public final int kind;

    /**
     * onClick casts this by kind: to a BannerDomainModel for kinds 0 and 1 and to a
     * SpeakersFragment otherwise, so a target of the wrong type throws ClassCastException on
     * click.
     */
    public final Object target;

    public SpeakersClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BannerDomainModel bannerDomainModel = (BannerDomainModel) this.target;
                int i = SpeakersFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(bannerDomainModel, "$banner");
                // The event object's c field carries the event name and its d field the parameter
                // Bundle, as the logEvent call below reads them.
                h3_2 analyticsEvent = new h3_2("click_popup_banner", 25);
                ((Bundle) analyticsEvent.d).putInt("banner_id", bannerDomainModel.id);
                FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent((String) analyticsEvent.c, (Bundle) analyticsEvent.d);
                } else {
                    // If the shared analytics instance was never set, the click throws here and
                    // the banner link is not opened.
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                InjectorRegistry.openLink(context, bannerDomainModel.redirectUrl);
                return;
            case 1:
                BannerDomainModel bannerDomainModel2 = (BannerDomainModel) this.target;
                int i2 = SpeakersFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(bannerDomainModel2, "$banner");
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                InjectorRegistry.openLink(context2, bannerDomainModel2.redirectUrl);
                return;
            default:
                SpeakersFragment speakersFragment = (SpeakersFragment) this.target;
                int i3 = SpeakersFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(speakersFragment, "this$0");
                speakersFragment.get_speakersViewModel().loadSpeakers();
                return;
        }
    }
}
