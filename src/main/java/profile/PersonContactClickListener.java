/*
 * Opens a person's social profile when an icon is tapped. Kind 0 hands the Instagram profile to
 * InjectorRegistry.openInstagram, and any other kind hands the YouTube profile to
 * InjectorRegistry.openYoutube, each with the tapped image view's Context.
 */
package profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.common.IPerson;

import util.InjectorRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class PersonContactClickListener implements View.OnClickListener {

    /**
     * 0 selects Instagram; any other value selects YouTube.
     */
    public final int kind;
    public final IPerson person;
    /**
     * Kept only for its Context, which the open calls need; the View passed to onClick is not
     * used.
     */
    public final ImageView view;

    public PersonContactClickListener(ImageView imageView, IPerson iPerson, int kind) {
        this.kind = kind;
        this.view = imageView;
        this.person = iPerson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IPerson person = this.person;
                int defaultValue = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(person, "$person");
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String instagramProfile = person.getInstagramProfile();
                // Throws a NullPointerException when the person has no Instagram profile, so the
                // open call is skipped.
                Intrinsics.checkNotNull(instagramProfile);
                InjectorRegistry.openInstagram(context, instagramProfile);
                return;
            default:
                IPerson person2 = this.person;
                int defaultValue2 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(person2, "$person");
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                String youtubeProfile = person2.getYoutubeProfile();
                // The YouTube profile follows the same rule: a missing profile throws before
                // openYoutube runs.
                Intrinsics.checkNotNull(youtubeProfile);
                InjectorRegistry.openYoutube(context2, youtubeProfile);
                return;
        }
    }
}
