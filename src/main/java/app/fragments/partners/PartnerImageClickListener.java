/*
 * Click listener for a partner image that hands its stored link to an InjectorRegistry helper:
 * with type 0 it opens the link as a social link, and with any other type it shares it. The
 * Context comes from the stored ImageView, not from the view passed to onClick.
 */
package app.fragments.partners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import util.InjectorRegistry;

public final class PartnerImageClickListener implements View.OnClickListener {

    // selects which link action the click triggers
    public final int type;
    public final ImageView imageView;
    public final String data;

    public PartnerImageClickListener(int type, ImageView imageView, String str) {
        this.type = type;
        this.imageView = imageView;
        this.data = str;
    }

    @Override
    public final void onClick(View view) {
        String str = this.data;
        View imageView = this.imageView;
        switch (this.type) {
            case 0: {
                int stable = PartnerDetailsFragment.STABLE;
                Context context = imageView.getContext();
                // checkNotNullExpressionValue throws NullPointerException if the view reports no
                // Context, instead of passing null on to the helper.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                InjectorRegistry.openSocialLink(context, str);
                return;
            }
            default: {
                int stable = PartnerDetailsFragment.STABLE;
                Context context2 = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                InjectorRegistry.shareLink(context2, str);
                return;
            }
        }
    }
}
