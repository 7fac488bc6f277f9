/*
 * Click listener for the partner details screen that turns one stored string into an action chosen
 * by type: 0 opens it as a website, 1 dials it, 2 sends an email to it, 3 opens it as a URL, and
 * any other value opens it on a map. The first three cases call methods on the fragment. The last
 * two need the fragment's Context and pass the string to InjectorRegistry helpers instead.
 */
package app.fragments.partners;

import android.content.Context;
import android.view.View;

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import util.InjectorRegistry;

public final class PartnerActionClickListener implements View.OnClickListener {

    // selects which partner action the click triggers
    public final int type;
    public final PartnerDetailsFragment fragment;
    public final String data;

    public PartnerActionClickListener(PartnerDetailsFragment partnerDetailsFragment, String str, int type) {
        this.type = type;
        this.fragment = partnerDetailsFragment;
        this.data = str;
    }

    @Override
    public final void onClick(View view) {
        String str = this.data;
        PartnerDetailsFragment partnerDetailsFragment = this.fragment;
        switch (this.type) {
            case 0: {
                int stable = PartnerDetailsFragment.STABLE;
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null fragment; the same guard repeats in every branch.
                Intrinsics.checkNotNullParameter(partnerDetailsFragment, "this$0");
                partnerDetailsFragment.openWebsite(str);
                return;
            }
            case 1: {
                int stable = PartnerDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(partnerDetailsFragment, "this$0");
                partnerDetailsFragment.dialPhone(str);
                return;
            }
            case 2: {
                int stable = PartnerDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(partnerDetailsFragment, "this$0");
                partnerDetailsFragment.sendEmail(str);
                return;
            }
            case 3: {
                int stable = PartnerDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(partnerDetailsFragment, "this$0");
                Context context = partnerDetailsFragment.getContext();
                // getContext returns null once the fragment is detached from its host, so a click
                // arriving then is dropped instead of failing.
                if (context != null) {
                    InjectorRegistry.openUrl(context, str);
                    return;
                }
                return;
            }
            default: {
                int stable = PartnerDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(partnerDetailsFragment, "this$0");
                Context context2 = partnerDetailsFragment.getContext();
                if (context2 != null) {
                    InjectorRegistry.openMap(context2, str);
                    return;
                }
                return;
            }
        }
    }
}
