/*
 * Click listener bound to one fragment that triggers that fragment's refresh on every click,
 * whichever view was clicked.
 */
package socialmedia;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;

public final class SocialMediaClickListener implements View.OnClickListener {

    public final SocialMediaFragment fragment;

    public SocialMediaClickListener(SocialMediaFragment socialMediaFragment) {
        this.fragment = socialMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        SocialMediaFragment target = this.fragment;
        int defaultIndex = SocialMediaFragment.DEFAULT_INDEX;
        // Fails fast with an exception if the listener was built with a null fragment, before
        // refresh is attempted.
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.refresh();
    }
}
