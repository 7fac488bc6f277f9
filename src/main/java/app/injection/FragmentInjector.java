/*
 * Selects, by a fixed index from 0 to 29, one of thirty activity, fragment or dialog classes and
 * produces a members injector for it. A caller first passes an instance to seedInstance(), which
 * casts it to the class chosen by index and stores it in target. build() then casts and
 * null-checks that stored target against the same class and returns a new InjectorImpl made from
 * the shared component. Both methods switch on the same index field, so the target's class is
 * decided at construction and must not change between the two calls. The returned injector is
 * built from component plus a constructor argument that varies by index, not from the target
 * itself.
 */
package app.injection;

import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.app.ui.event.booking.BookingFragment;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import inbox.AddInboxThreadFragmentTag;
import injection.InjectorImpl;
import injection.AdminPanelFragmentTag;
import injection.AgendaCheckInFragmentTag;
import injection.AttendeesFragmentTag;
import injection.AuthorizeActivityTag;
import injection.AvailabilityFragmentTag;
import injection.AvatarDialogFragmentTag;
import injection.BannerActivityTag;
import injection.BookingAcceptedFragmentTag;
import injection.BookingFragmentTag;
import injection.BookingOnBoardingDialogFragmentTag;
import injection.BookingPendingFragmentTag;
import injection.BookingReservationFragmentTag;
import injection.CameraActivityTag;
import injection.ChangeEmailFragmentTag;
import injection.ChangePasswordFragmentTag;
import injection.CheckInFragmentTag;
import injection.JalveTecCategoryFragmentTag;
import injection.JalveTecFragmentTag;
import injection.JalveTecPhotoGalleryFragmentTag;
import injection.JalveTecPhotoViewerFragmentTag;
import injection.PelraVanAcceptedFragmentTag;
import injection.PelraVanChoosePersonFragmentTag;
import injection.PelraVanFragmentTag;
import injection.PelraVanMeetingFragmentTag;
import injection.PelraVanOnBoardingDialogFragmentTag;
import injection.PelraVanPendingFragmentTag;

/**
 * Each instance serves one target type, fixed by index, and hands that type to
 * InjectorImpl through the matching constructor overload. The switch orders in build() and
 * seedInstance() must stay aligned so that each index names the same class in both.
 */
public final class FragmentInjector extends AndroidInjector.Builder<Object> {
    /**
     * Shared by every injector this builder creates. Each case of build() passes it as the first
     * InjectorImpl constructor argument, so all returned injectors draw on this one component. It
     * is set once at construction and never reassigned.
     */
    public final AppComponent component;
    /**
     * Read by both build() and seedInstance() to pick the case. Changing it between seedInstance() and build() makes build() cast
     * the stored target to a different class.
     */
    public int index;
    /**
     * Set only by seedInstance(). Until seedInstance() has run it is null, and build() then passes null to Preconditions.checkBuilderRequirement for
     * every index.
     */
    public Object target;

    /**
     * @param component component that creates the members injectors
     * @param index     selects the target type; any index outside 0..28 selects CheckInFragment
     */
    public FragmentInjector(AppComponent component, int index) {
        // No range check happens here. An index below 0 or above 29 is stored as given and reaches
        // the default label in both switches. For example, index 42 requires a CheckInFragment in
        // seedInstance() and checks for one in build(). The three-argument constructor maps such
        // indices to 0 instead.
        this.index = index;
        this.component = component;
    }

    // The null tag argument only selects which FragmentMembersInjector constructor is used.
    @Override
    public final AndroidInjector<Object> build() {
        // Precondition: seedInstance() has already run under the same index. Each case first casts
        // target to its class, which throws ClassCastException if the object was stored under a
        // different index. It then passes the result to Dagger's
        // Preconditions.checkBuilderRequirement, which throws IllegalStateException when it is
        // null. A new InjectorImpl is returned on every call, and the target is checked but never
        // handed to it.
        switch (index) {
            case 0:
                // Index 0 is the only case that uses the one-argument InjectorImpl constructor.
                // The cast and check still run, even though nothing below reads the stored target.
                Preconditions.checkBuilderRequirement((AboutApplicationFragment) target, AboutApplicationFragment.class);
                return new InjectorImpl(component);
            case 1:
                Preconditions.checkBuilderRequirement((AddDiscussionQuestionFragment) target, AddDiscussionQuestionFragment.class);
                // The int literal 0 picks an int-parameter overload of InjectorImpl rather than
                // one of the tag-typed overloads used below.
                return new InjectorImpl(component, 0);
            case 2:
                Preconditions.checkBuilderRequirement((AddDiscussionQuestionModerationDialog) target, AddDiscussionQuestionModerationDialog.class);
                // Casting null to Object picks the Object-parameter overload instead of any of the
                // tag-typed ones.
                return new InjectorImpl(component, (Object) null);
            case 3:
                Preconditions.checkBuilderRequirement((AddInboxThreadFragment) target, AddInboxThreadFragment.class);
                // From here on, each case passes a null cast to its own tag type, and that cast
                // alone picks the overload. The tag type and the class named in the check above
                // must therefore be changed together. AddInboxThreadFragmentTag is the one tag
                // imported from the inbox package rather than from injection.
                return new InjectorImpl(component, (AddInboxThreadFragmentTag) null);
            case 4:
                Preconditions.checkBuilderRequirement((AdminPanelFragment) target, AdminPanelFragment.class);
                return new InjectorImpl(component, (AdminPanelFragmentTag) null);
            case 5:
                Preconditions.checkBuilderRequirement((AgendaCheckInFragment) target, AgendaCheckInFragment.class);
                return new InjectorImpl(component, (AgendaCheckInFragmentTag) null);
            case 6:
                Preconditions.checkBuilderRequirement((AttendeesFragment) target, AttendeesFragment.class);
                return new InjectorImpl(component, (AttendeesFragmentTag) null);
            case 7:
                Preconditions.checkBuilderRequirement((JalveTecCategoryFragment) target, JalveTecCategoryFragment.class);
                return new InjectorImpl(component, (JalveTecCategoryFragmentTag) null);
            case 8:
                Preconditions.checkBuilderRequirement((JalveTecFragment) target, JalveTecFragment.class);
                return new InjectorImpl(component, (JalveTecFragmentTag) null);
            case 9:
                Preconditions.checkBuilderRequirement((JalveTecPhotoGalleryFragment) target, JalveTecPhotoGalleryFragment.class);
                return new InjectorImpl(component, (JalveTecPhotoGalleryFragmentTag) null);
            case 10:
                Preconditions.checkBuilderRequirement((JalveTecPhotoViewerFragment) target, JalveTecPhotoViewerFragment.class);
                return new InjectorImpl(component, (JalveTecPhotoViewerFragmentTag) null);
            case 11:
                // Activities are interleaved with fragments here: AuthorizeActivity is at 11,
                // BannerActivity at 14 and CameraActivity at 26. The numbering is positional, so
                // inserting a class shifts every later index in both switches. It also shifts the
                // meaning of every index a caller passes to the constructors.
                Preconditions.checkBuilderRequirement((AuthorizeActivity) target, AuthorizeActivity.class);
                return new InjectorImpl(component, (AuthorizeActivityTag) null);
            case 12:
                Preconditions.checkBuilderRequirement((AvailabilityFragment) target, AvailabilityFragment.class);
                return new InjectorImpl(component, (AvailabilityFragmentTag) null);
            case 13:
                Preconditions.checkBuilderRequirement((AvatarDialogFragment) target, AvatarDialogFragment.class);
                return new InjectorImpl(component, (AvatarDialogFragmentTag) null);
            case 14:
                Preconditions.checkBuilderRequirement((BannerActivity) target, BannerActivity.class);
                return new InjectorImpl(component, (BannerActivityTag) null);
            case 15:
                Preconditions.checkBuilderRequirement((BookingAcceptedFragment) target, BookingAcceptedFragment.class);
                return new InjectorImpl(component, (BookingAcceptedFragmentTag) null);
            case 16:
                Preconditions.checkBuilderRequirement((BookingFragment) target, BookingFragment.class);
                return new InjectorImpl(component, (BookingFragmentTag) null);
            case 17:
                Preconditions.checkBuilderRequirement((BookingOnBoardingDialogFragment) target, BookingOnBoardingDialogFragment.class);
                return new InjectorImpl(component, (BookingOnBoardingDialogFragmentTag) null);
            case 18:
                Preconditions.checkBuilderRequirement((BookingPendingFragment) target, BookingPendingFragment.class);
                return new InjectorImpl(component, (BookingPendingFragmentTag) null);
            case 19:
                Preconditions.checkBuilderRequirement((BookingReservationFragment) target, BookingReservationFragment.class);
                return new InjectorImpl(component, (BookingReservationFragmentTag) null);
            case 20:
                Preconditions.checkBuilderRequirement((PelraVanAcceptedFragment) target, PelraVanAcceptedFragment.class);
                return new InjectorImpl(component, (PelraVanAcceptedFragmentTag) null);
            case 21:
                Preconditions.checkBuilderRequirement((PelraVanChoosePersonFragment) target, PelraVanChoosePersonFragment.class);
                return new InjectorImpl(component, (PelraVanChoosePersonFragmentTag) null);
            case 22:
                Preconditions.checkBuilderRequirement((PelraVanFragment) target, PelraVanFragment.class);
                return new InjectorImpl(component, (PelraVanFragmentTag) null);
            case 23:
                Preconditions.checkBuilderRequirement((PelraVanMeetingFragment) target, PelraVanMeetingFragment.class);
                return new InjectorImpl(component, (PelraVanMeetingFragmentTag) null);
            case 24:
                Preconditions.checkBuilderRequirement((PelraVanOnBoardingDialogFragment) target, PelraVanOnBoardingDialogFragment.class);
                return new InjectorImpl(component, (PelraVanOnBoardingDialogFragmentTag) null);
            case 25:
                Preconditions.checkBuilderRequirement((PelraVanPendingFragment) target, PelraVanPendingFragment.class);
                return new InjectorImpl(component, (PelraVanPendingFragmentTag) null);
            case 26:
                // CameraActivity goes through the same cast, builder check and tag-selected
                // InjectorImpl path as the fragments and dialogs.
                Preconditions.checkBuilderRequirement((CameraActivity) target, CameraActivity.class);
                return new InjectorImpl(component, (CameraActivityTag) null);
            case 27:
                Preconditions.checkBuilderRequirement((ChangeEmailFragment) target, ChangeEmailFragment.class);
                return new InjectorImpl(component, (ChangeEmailFragmentTag) null);
            case 28:
                Preconditions.checkBuilderRequirement((ChangePasswordFragment) target, ChangePasswordFragment.class);
                return new InjectorImpl(component, (ChangePasswordFragmentTag) null);
            // The default label shares the case 29 body. Index 30 matches no case, so control
            // jumps to default. With no statement between the two labels, it then runs the
            // CheckInFragment branch.
            default:
            case 29:
                Preconditions.checkBuilderRequirement((CheckInFragment) target, CheckInFragment.class);
                // Returning from each case ends the method, which is why build() needs no break
                // statements, unlike seedInstance().
                return new InjectorImpl(component, (CheckInFragmentTag) null);
        }
    }

    /**
     * Records the target for a later call to build(). It checks the target twice. The cast throws
     * ClassCastException if the object is not the type chosen by index. Calling getClass() on the
     * cast reference throws NullPointerException for a null target, so null is never stored.
     */
    @Override
    public final void seedInstance(Object target) {
        // Intended to run before build(). Calling it again under the same index replaces the
        // stored target, so only the last accepted object is kept. A failed cast or a null
        // argument throws before the assignment, which leaves any earlier valid target in place.
        switch (index) {
            case 0:
                ((AboutApplicationFragment) target).getClass();
                // The reference is stored typed as Object, because one field serves all thirty
                // classes. build() casts it again rather than relying on the cast done here.
                this.target = target;
                // Each case ends with break. Falling through would also run the next case's cast,
                // checking the same object against a second class.
                break;
            case 1:
                ((AddDiscussionQuestionFragment) target).getClass();
                this.target = target;
                break;
            case 2:
                ((AddDiscussionQuestionModerationDialog) target).getClass();
                this.target = target;
                break;
            case 3:
                ((AddInboxThreadFragment) target).getClass();
                this.target = target;
                break;
            case 4:
                ((AdminPanelFragment) target).getClass();
                this.target = target;
                break;
            case 5:
                ((AgendaCheckInFragment) target).getClass();
                this.target = target;
                break;
            case 6:
                ((AttendeesFragment) target).getClass();
                this.target = target;
                break;
            case 7:
                ((JalveTecCategoryFragment) target).getClass();
                this.target = target;
                break;
            case 8:
                ((JalveTecFragment) target).getClass();
                this.target = target;
                break;
            case 9:
                ((JalveTecPhotoGalleryFragment) target).getClass();
                this.target = target;
                break;
            case 10:
                ((JalveTecPhotoViewerFragment) target).getClass();
                this.target = target;
                break;
            case 11:
                ((AuthorizeActivity) target).getClass();
                this.target = target;
                break;
            case 12:
                ((AvailabilityFragment) target).getClass();
                this.target = target;
                break;
            case 13:
                ((AvatarDialogFragment) target).getClass();
                this.target = target;
                break;
            case 14:
                ((BannerActivity) target).getClass();
                this.target = target;
                break;
            case 15:
                ((BookingAcceptedFragment) target).getClass();
                this.target = target;
                break;
            case 16:
                ((BookingFragment) target).getClass();
                this.target = target;
                break;
            case 17:
                ((BookingOnBoardingDialogFragment) target).getClass();
                this.target = target;
                break;
            case 18:
                ((BookingPendingFragment) target).getClass();
                this.target = target;
                break;
            case 19:
                ((BookingReservationFragment) target).getClass();
                this.target = target;
                break;
            case 20:
                ((PelraVanAcceptedFragment) target).getClass();
                this.target = target;
                break;
            case 21:
                ((PelraVanChoosePersonFragment) target).getClass();
                this.target = target;
                break;
            case 22:
                ((PelraVanFragment) target).getClass();
                this.target = target;
                break;
            case 23:
                ((PelraVanMeetingFragment) target).getClass();
                this.target = target;
                break;
            case 24:
                ((PelraVanOnBoardingDialogFragment) target).getClass();
                this.target = target;
                break;
            case 25:
                ((PelraVanPendingFragment) target).getClass();
                this.target = target;
                break;
            case 26:
                ((CameraActivity) target).getClass();
                this.target = target;
                break;
            case 27:
                ((ChangeEmailFragment) target).getClass();
                this.target = target;
                break;
            case 28:
                ((ChangePasswordFragment) target).getClass();
                this.target = target;
                break;
            // Mirrors the fallback in build(). An unknown index requires a CheckInFragment here, so
            // build() and seedInstance() accept the same type for that index.
            default:
            case 29:
                ((CheckInFragment) target).getClass();
                // Index 29 and any unmatched index both store here. build() resolves the same
                // index through matching labels, so it later takes the CheckInFragment path as
                // well.
                this.target = target;
                break;
        }
    }

    // Indices outside 1..29 fall back to 0.
    public FragmentInjector(AppComponent component, int index, int ignored) {
        // Clamping happens before delegation. Index 30 or -1 becomes 0 and selects
        // AboutApplicationFragment, while 1 to 29 pass through unchanged, so 29 still selects
        // CheckInFragment. With the two-argument constructor, 30 would instead select
        // CheckInFragment. The third argument is not read.
        this(component, index >= 1 && index <= 29 ? index : 0);
    }
}
