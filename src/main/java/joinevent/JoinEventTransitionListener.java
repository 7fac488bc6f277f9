/*
 * Transition listener for the join-event screen that does real work only when a transition ends.
 * At that point it loads the event's banner image into the header image view with Picasso. The
 * other four callbacks only assert that the transition is non-null. No image is loaded when the
 * event has no banner or the activity's attachmentSkipped flag is set.
 */
package joinevent;

import android.transition.Transition;
import android.widget.ImageView;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;

public final class JoinEventTransitionListener implements Transition.TransitionListener {
    public final JoinEventActivity activity;

    public JoinEventTransitionListener(JoinEventActivity joinEventActivity) {
        this.activity = joinEventActivity;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNull(transition, "transition");
    }

    @Override
    public void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNull(transition, "transition");
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNull(transition, "transition");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNull(transition, "transition");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNull(transition, "transition");
        JoinEventActivity joinEventActivity = this.activity;
        AttachmentDomainModel attachmentDomainModel = joinEventActivity.getNavArgs().event.bannerAttachment;
        // attachmentSkipped overrides a present banner by nulling it, so the load below is
        // skipped.
        if (joinEventActivity.attachmentSkipped) {
            attachmentDomainModel = null;
        }
        if (attachmentDomainModel != null) {
            RequestCreator resize = Picasso.get().load(attachmentDomainModel.url);
            // The header's width is measured at transition end. A target height of 0 in Picasso's
            // resize keeps the aspect ratio, so a 1080-pixel-wide view gets a 1080-pixel-wide
            // image scaled proportionally.
            int measuredWidth = ((ImageView) joinEventActivity.findViewById(R.id.event_info_header_image_view)).getMeasuredWidth();
            resize.resize(measuredWidth, 0);
            // The same drawable is shown while loading and when the load fails.
            resize.placeholder(R.drawable.placeholder_photo_triangles);
            resize.error(R.drawable.placeholder_photo_triangles);
            // The null callback means no success or error hook runs after the load.
            resize.into((ImageView) joinEventActivity.findViewById(R.id.event_info_header_image_view), null);
        }
    }
}
