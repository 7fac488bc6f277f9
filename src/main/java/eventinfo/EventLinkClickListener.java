package eventinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.domain.event.model.EventDomainModel;

import util.InjectorRegistry;
import runtime.Checks;

/**
 * Handles a click on an event link icon: values 0 to 4 are used from the event info screen, 5 and
 * above from the join event screen, and any value above 8 takes the last branch.
 */
public final class EventLinkClickListener implements View.OnClickListener {

    // Selects which link of the event is opened and from which screen.
    public final int type;

    public final ImageView view;
    public final EventDomainModel event;

    /**
     * This constructor always fixes the type at 4, so the click opens the YouTube link and fails
     * when that link is null.
     */
    public EventLinkClickListener(ImageView view, EventDomainModel event) {
        this.type = 4;

        this.view = view;
        this.event = event;
    }

    public EventLinkClickListener(EventDomainModel event, ImageView view, int type) {
        this.type = type;

        this.event = event;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The tag only records which screen the type belongs to and is never read after the
        // switch.
        final int tag;
        switch (type) {
            case 0: {
                tag = EventInfoFragment.DEFAULT_ARG;
                String str = event.facebookUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    // A null Facebook link makes the click do nothing; the same applies to the
                    // other nullable links.
                    InjectorRegistry.openUrl(context, str);
                }
                break;
            }
            case 1: {
                tag = EventInfoFragment.DEFAULT_ARG;
                String str = event.twitterUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openTwitter(context, str);
                }
                break;
            }
            case 2: {
                tag = EventInfoFragment.DEFAULT_ARG;
                String str = event.linkedInUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openLinkedIn(context, str);
                }
                break;
            }
            case 3: {
                tag = EventInfoFragment.DEFAULT_ARG;
                String str = event.instagramUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openInstagram(context, str);
                }
                break;
            }
            case 4: {
                tag = EventInfoFragment.DEFAULT_ARG;
                Context context = view.getContext();
                Checks.checkNotNullExpressionValue(context, "context");
                String str = event.youtubeUrl;
                // Unlike the other cases, a null YouTube link here throws instead of being
                // skipped.
                Checks.checkNotNull(str);
                InjectorRegistry.openYoutube(context, str);
                break;
            }
            case 5: {
                tag = JoinEventActivity.DEFAULT_ARG;
                Checks.checkNotNullParameter(event, "$event");
                String str = event.facebookUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openUrl(context, str);
                }
                break;
            }
            case 6: {
                tag = JoinEventActivity.DEFAULT_ARG;
                Checks.checkNotNullParameter(event, "$event");
                String str = event.twitterUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openTwitter(context, str);
                }
                break;
            }
            case 7: {
                tag = JoinEventActivity.DEFAULT_ARG;
                Checks.checkNotNullParameter(event, "$event");
                String str = event.linkedInUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openLinkedIn(context, str);
                }
                break;
            }
            case 8: {
                tag = JoinEventActivity.DEFAULT_ARG;
                Checks.checkNotNullParameter(event, "$event");
                String str = event.instagramUrl;
                if (str != null) {
                    Context context = view.getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.openInstagram(context, str);
                }
                break;
            }
            // Types 9 and above also land here: the YouTube link is skipped when null and opened
            // with openUrl, not openYoutube.
            default: {
                tag = JoinEventActivity.DEFAULT_ARG;
                Checks.checkNotNullParameter(event, "$event");
                String str = event.youtubeUrl;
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
