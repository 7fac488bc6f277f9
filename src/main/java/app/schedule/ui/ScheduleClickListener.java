/*
 * Click handler whose action depends on clickType. Types 0 and 1 both ask the schedule fragment's
 * view model to refresh the current agenda component. Any other type logs a popup-banner click to
 * Firebase Analytics and opens the banner's redirect URL. payload must be a
 * GeneralScheduleFragment for types 0 and 1, and a BannerDomainModel otherwise.
 */
package app.schedule.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.analytics.events.AnalyticsEventLogger;
import banners.BannerDomainModel;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import kotlin.jvm.internal.Intrinsics;
import util.InjectorRegistry;

public final class ScheduleClickListener implements View.OnClickListener {

    public final int clickType;
    public final Object payload;

    public ScheduleClickListener(Object payloadd, int clickTypee) {
        this.clickType = clickTypee;
        this.payload = payloadd;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        Object payload = this.payload;
        switch (clickType) {
            case 0: {
                GeneralScheduleFragment fragment = (GeneralScheduleFragment) payload;
                int defaultIndex = GeneralScheduleFragment.DEFAULT_INDEX;
                fragment.getViewModel().refreshCurrentAgendaComponent();
                return;
            }
            case 1: {
                GeneralScheduleFragment fragment = (GeneralScheduleFragment) payload;
                int defaultIndex = GeneralScheduleFragment.DEFAULT_INDEX;
                fragment.getViewModel().refreshCurrentAgendaComponent();
                return;
            }
            default:
            {
                BannerDomainModel banner = (BannerDomainModel) payload;
                int defaultIndex = GeneralScheduleFragment.DEFAULT_INDEX;
                // The d field of h3_2 is read as the Bundle to fill, and its c field is logged as
                // the event name.
                h3_2 analyticsEvent = new h3_2("click_popup_banner", 25);
                int bannerId = banner.id;
                Bundle bundle = (Bundle) analyticsEvent.d;
                bundle.putInt("banner_id", bannerId);
                FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                // An unset lateinit analytics instance throws
                // UninitializedPropertyAccessException, so the event is not logged and the URL is
                // not opened.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                } else {
                    firebaseAnalytics.logEvent((String) analyticsEvent.c, bundle);
                    Context context = view.getContext();
                    // The URL is opened only after the event has been logged, using the clicked
                    // view's context.
                    InjectorRegistry.openUrl(context, banner.redirectUrl);
                    return;
                }
            }
        }
    }
}
