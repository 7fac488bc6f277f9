/*
 * Opens one of an event's profile links when an image view is clicked, choosing the field and the
 * opening helper from an int type fixed at construction. Types 0 to 3 and 5 to 8 read
 * facebookProfile, twitterProfile, linkedInProfile and instagramProfile in that order, type 4
 * reads youtubeProfile, and so does any other value. Each branch takes the context from the held
 * view and hands the link to an InjectorRegistry method. The two-argument constructor fixes type
 * 4; the three-argument one takes the type from the caller.
 */
package eventinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.domain.event.model.EventDomainModel;

import util.InjectorRegistry;
import runtime.Checks;

public final class EventLinkClickListener implements View.OnClickListener {

    // Selects which link of the event is opened and from which screen.
    public final int type;

    public final ImageView view;
    public final EventDomainModel event;

    /**
     * Always selects type 4, which opens youtubeProfile through openYoutube.
     */
    public EventLinkClickListener(ImageView view, EventDomainModel event) {
        this.type = 4;

        this.view = view;
        this.event = event;
    }

    /**
     * The argument order (event, view, type) differs from the other constructor; mixing them up
     * will not compile because the parameter types differ.
     */
    public EventLinkClickListener(EventDomainModel event, ImageView view, int type) {
        this.type = type;

        this.event = event;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Every branch except type 4 does nothing when its profile string is null, so a click for
        // an absent link is simply ignored.
        switch (type) {
            case 0: {
                String str = event.facebookProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openUrl(context, str);
                }
                break;
            }
            case 1: {
                String str = event.twitterProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openTwitter(context, str);
                }
                break;
            }
            case 2: {
                String str = event.linkedInProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openLinkedIn(context, str);
                }
                break;
            }
            case 3: {
                String str = event.instagramProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openInstagram(context, str);
                }
                break;
            }
            // Unlike its neighbours, this branch does not skip a null youtubeProfile; the value
            // goes through Checks.checkNotNull before openYoutube, so type 4 relies on the link
            // being set.
            case 4: {
                Context context = view.getContext();
                Checks.checkNotNullExpressionValue(context, "context");
                String str = event.youtubeProfile;
                Checks.checkNotNull(str);
                InjectorRegistry.openYoutube(context, str);
                break;
            }
            case 5: {
                // Types 5 to 8 repeat types 0 to 3 with the same fields and helpers, only adding a
                // check on event before it is read.
                Checks.checkNotNullParameter(event, "$event");
                String str = event.facebookProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openUrl(context, str);
                }
                break;
            }
            case 6: {
                Checks.checkNotNullParameter(event, "$event");
                String str = event.twitterProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openTwitter(context, str);
                }
                break;
            }
            case 7: {
                Checks.checkNotNullParameter(event, "$event");
                String str = event.linkedInProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openLinkedIn(context, str);
                }
                break;
            }
            case 8: {
                Checks.checkNotNullParameter(event, "$event");
                String str = event.instagramProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openInstagram(context, str);
                }
                break;
            }
            // Negative types and types 9 and above also end here; this branch opens youtubeProfile
            // with the generic openUrl instead of openYoutube, and skips a null link.
            default: {
                Checks.checkNotNullParameter(event, "$event");
                String str = event.youtubeProfile;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openUrl(context, str);
                }
                break;
            }
        }
    }
}
