/*
 * Handles the buttons of a PersonProfileLayout that change its own state or forward to its
 * listeners, reading and writing fields on the layout at tap time. Kinds 0 and 1 animate a tag
 * group open or shut and swap its arrow icon, using the expanded flag and stored height kept in
 * the layout. Kinds 2 and 3 forward to userProfileListener, and the default forwards to the
 * layout's MyProfileListener. Each forwarding branch throws UninitializedPropertyAccessException
 * when its listener was never set.
 */
package profile;

import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener serving several buttons of a PersonProfileLayout; kind picks the action: 0
 * toggles the main tag group, 1 toggles the bm tag group, 2 messages the user, 3 adds them to
 * friends, any other value asks to log in (MyProfileListener.onEditProfile).
 */
public final class PersonProfileClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The listener holds no state of its own; flags, heights, cached views and listeners are all
     * read from this layout.
     */
    public final PersonProfileLayout profileLayout;

    public PersonProfileClickListener(PersonProfileLayout personProfileLayout, int kind) {
        this.kind = kind;
        this.profileLayout = personProfileLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserProfileListener userProfileListener;
        switch (this.kind) {
            case 0:
                PersonProfileLayout this$0 = this.profileLayout;
                int defaultValue = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is tested before it is flipped. When it is true the group is expanded
                // to tagsHeight and the icon becomes expand_less, then the flag turns false, so
                // the next tap takes the collapse branch.
                if (this$0.tagsExpanded) {
                    MeetingTagGroup person_profile_chip_group = (MeetingTagGroup) this$0.findCachedView(R.id.person_profile_chip_group);
                    Intrinsics.checkNotNullExpressionValue(person_profile_chip_group, "person_profile_chip_group");
                    // The target height comes from the layout's tagsHeight field, not from a fresh
                    // measurement.
                    PersonProfileLayout.expandTagsAnimated(person_profile_chip_group, this$0.tagsHeight);
                    ((ImageView) this$0.findCachedView(R.id.person_profile_tags_expand_button)).setImageResource(R.drawable.icon_expand_less);
                } else {
                    MeetingTagGroup person_profile_chip_group2 = (MeetingTagGroup) this$0.findCachedView(R.id.person_profile_chip_group);
                    Intrinsics.checkNotNullExpressionValue(person_profile_chip_group2, "person_profile_chip_group");
                    PersonProfileLayout.collapseTagsAnimated(person_profile_chip_group2);
                    ((ImageView) this$0.findCachedView(R.id.person_profile_tags_expand_button)).setImageResource(R.drawable.icon_expand_more);
                }
                // Flipped after the animation starts so the next tap takes the other branch; two
                // taps return the group and icon to where they began.
                this$0.tagsExpanded = !this$0.tagsExpanded;
                return;
            case 1:
                PersonProfileLayout this$02 = this.profileLayout;
                int defaultValue2 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Same toggle for the bm tag group, using bmTagsExpanded and bmTagsHeight instead
                // of the main group's fields.
                if (this$02.bmTagsExpanded) {
                    MeetingTagGroup person_profile_bm_tags_chip_group = (MeetingTagGroup) this$02.findCachedView(R.id.person_profile_bm_tags_chip_group);
                    Intrinsics.checkNotNullExpressionValue(person_profile_bm_tags_chip_group, "person_profile_bm_tags_chip_group");
                    PersonProfileLayout.expandTagsAnimated(person_profile_bm_tags_chip_group, this$02.bmTagsHeight);
                    ((ImageView) this$02.findCachedView(R.id.person_profile_bm_tags_expand_button)).setImageResource(R.drawable.icon_expand_less);
                } else {
                    MeetingTagGroup person_profile_bm_tags_chip_group2 = (MeetingTagGroup) this$02.findCachedView(R.id.person_profile_bm_tags_chip_group);
                    Intrinsics.checkNotNullExpressionValue(person_profile_bm_tags_chip_group2, "person_profile_bm_tags_chip_group");
                    PersonProfileLayout.collapseTagsAnimated(person_profile_bm_tags_chip_group2);
                    ((ImageView) this$02.findCachedView(R.id.person_profile_bm_tags_expand_button)).setImageResource(R.drawable.icon_expand_more);
                }
                this$02.bmTagsExpanded = !this$02.bmTagsExpanded;
                return;
            case 2:
                PersonProfileLayout this$03 = this.profileLayout;
                int defaultValue3 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Kinds 2 and 3 share this local and read the layout's userProfileListener, so
                // both fail the same way when it is unset.
                userProfileListener = this$03.userProfileListener;
                if (userProfileListener != null) {
                    userProfileListener.onSendMessageClick();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_userProfileListener");
                // Unreachable, because the call above always throws.
                throw null;
            case 3:
                PersonProfileLayout this$04 = this.profileLayout;
                int defaultValue4 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                userProfileListener = this$04.userProfileListener;
                if (userProfileListener != null) {
                    // Only the callback differs from kind 2.
                    userProfileListener.onAddToFriendsClick();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_userProfileListener");
                throw null;
            default:
                PersonProfileLayout this$05 = this.profileLayout;
                int defaultValue5 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Uses the layout's listener field, typed MyProfileListener, not
                // userProfileListener; the error names _myProfileListener when it is unset.
                MyProfileListener myProfileListener = this$05.listener;
                if (myProfileListener != null) {
                    myProfileListener.onEditProfile();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_myProfileListener");
                    throw null;
                }
        }
    }
}
