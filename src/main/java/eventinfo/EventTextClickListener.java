/*
 * Opens an event's websiteUrl through InjectorRegistry.openUrl when a text view is clicked, using
 * that view's context. The constructor chosen sets the type, and the type decides how a missing
 * url is handled.
 */
package eventinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.domain.event.model.EventDomainModel;

import util.InjectorRegistry;
import runtime.Checks;

public final class EventTextClickListener implements View.OnClickListener {

    // 0 when used on the event info screen, 1 when used on the join event screen.
    public final int type;

    public final TextView view;
    public final EventDomainModel event;

    /**
     * The two constructors differ only in argument order, and that order alone selects type 0 or
     * type 1.
     */
    public EventTextClickListener(TextView view, EventDomainModel event) {
        this.type = 0;

        this.view = view;
        this.event = event;
    }

    public EventTextClickListener(EventDomainModel event, TextView view) {
        this.type = 1;

        this.event = event;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Context context = view.getContext();
                Checks.checkNotNullExpressionValue(context, "context");
                String str = event.websiteUrl;
                // This branch passes websiteUrl through Checks.checkNotNull instead of skipping a
                // null value as the other branch does.
                Checks.checkNotNull(str);
                InjectorRegistry.openUrl(context, str);
                break;
            }
            default: {
                Checks.checkNotNullParameter(event, "$event");
                String str = event.websiteUrl;
                // A null url makes the click do nothing.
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
