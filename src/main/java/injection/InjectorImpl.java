/*
 * Maps one screen class to the code that fills in its members. A constructor fixes an integer id
 * from 0 to 29. Later, inject switches on that id, casts the target to the matching screen type
 * and assigns its fields. Most branches store the result of
 * AppComponent.createViewModelMap(component) in the screen's factory field; the authorize screen
 * also gets a DispatchingAndroidInjector built from the component's injector map, and the camera
 * screen also gets a cache read from component.cameraCache. Construction must come first, since
 * inject reads only injectorId and component, and one instance can inject any number of targets of
 * its single screen type.
 */
package injection;

import androidx.collection.LruCache;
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

import java.util.Collections;

import inbox.AddInboxThreadFragmentTag;
import app.injection.AppComponent;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;

/**
 * Injects the members of one screen; which screen is chosen by injectorId.
 * The tag argument of each constructor only selects that id.
 */
public final class InjectorImpl implements AndroidInjector<Object> {

    /**
     * Every inject helper uses this as its only source of factories and of the camera cache; each
     * constructor sets it once and nothing replaces it afterwards.
     */
    public final AppComponent component;
    /**
     * Chooses the branch in inject. It is public and not final, so assigning it after construction
     * sends later inject calls to a different screen type; any value outside 0 to 28 falls to the
     * default branch.
     */
    public int injectorId;

    /**
     * The tag's value is never read; only its static type selects this overload, giving id 11 for
     * the authorize screen. A literal null as the second argument would not compile, because
     * several tag overloads would fit it equally well.
     */
    public InjectorImpl(AppComponent component, AuthorizeActivityTag spInjectionTag) {
        this.injectorId = 11;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, CameraActivityTag spInjectionTag) {
        this.injectorId = 26;
        this.component = component;
    }

    /**
     * With no tag the id is 0, so inject treats the target as the about-application screen.
     */
    public InjectorImpl(AppComponent component) {
        this.injectorId = 0;
        this.component = component;
    }

    /**
     * The int argument is ignored: a call with tag 7, for example, still yields id 1 and the
     * add-discussion-question screen, not id 7. To choose an id by number, use the three-argument
     * constructor.
     */
    public InjectorImpl(AppComponent component, int tag) {
        this.injectorId = 1;
        this.component = component;
    }

    /**
     * Java picks this overload for any second argument whose static type has no more specific
     * overload, such as a String or a boxed Integer, because boxing is tried only after plain
     * subtyping fails; all such calls give id 2 and the moderation dialog.
     */
    public InjectorImpl(AppComponent component, Object tag) {
        this.injectorId = 2;
        this.component = component;
    }

    /**
     * Constructor order does not follow id order, so the case list in inject, 0 to 28 plus the
     * default, is where to check which numbers are already taken.
     */
    public InjectorImpl(AppComponent component, BannerActivityTag spInjectionTag) {
        this.injectorId = 14;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, ChangePasswordFragmentTag spInjectionTag) {
        this.injectorId = 28;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, ChangeEmailFragmentTag spInjectionTag) {
        this.injectorId = 27;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AddInboxThreadFragmentTag spInjectionTag) {
        this.injectorId = 3;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AttendeesFragmentTag spInjectionTag) {
        this.injectorId = 6;
        this.component = component;
    }

    /**
     * Stores the given id as is, with no range check, and ignores the third argument. For example,
     * new InjectorImpl(c, 18, 0) behaves like the BookingPendingFragmentTag constructor, while 30
     * or -1 both end in the default branch and expect a check-in fragment.
     */
    public InjectorImpl(AppComponent component, int injectorId, int unused) {
        this.injectorId = injectorId;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, JalveTecFragmentTag spInjectionTag) {
        this.injectorId = 8;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, JalveTecCategoryFragmentTag spInjectionTag) {
        this.injectorId = 7;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, JalveTecPhotoGalleryFragmentTag spInjectionTag) {
        this.injectorId = 9;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, JalveTecPhotoViewerFragmentTag spInjectionTag) {
        this.injectorId = 10;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanFragmentTag spInjectionTag) {
        this.injectorId = 22;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanAcceptedFragmentTag spInjectionTag) {
        this.injectorId = 20;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanPendingFragmentTag spInjectionTag) {
        this.injectorId = 25;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AvailabilityFragmentTag spInjectionTag) {
        this.injectorId = 12;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanMeetingFragmentTag spInjectionTag) {
        this.injectorId = 23;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanChoosePersonFragmentTag spInjectionTag) {
        this.injectorId = 21;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, BookingFragmentTag spInjectionTag) {
        this.injectorId = 16;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, BookingAcceptedFragmentTag spInjectionTag) {
        this.injectorId = 15;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, BookingPendingFragmentTag spInjectionTag) {
        this.injectorId = 18;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, BookingReservationFragmentTag spInjectionTag) {
        this.injectorId = 19;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AdminPanelFragmentTag spInjectionTag) {
        this.injectorId = 4;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, CheckInFragmentTag spInjectionTag) {
        // Id 29 has no case of its own in inject; the default branch is the only way to reach it.
        this.injectorId = 29;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AgendaCheckInFragmentTag spInjectionTag) {
        this.injectorId = 5;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, AvatarDialogFragmentTag spInjectionTag) {
        this.injectorId = 13;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, BookingOnBoardingDialogFragmentTag spInjectionTag) {
        this.injectorId = 17;
        this.component = component;
    }

    public InjectorImpl(AppComponent component, PelraVanOnBoardingDialogFragmentTag spInjectionTag) {
        this.injectorId = 24;
        this.component = component;
    }

    /**
     * The cast in each branch throws ClassCastException when target is not the type the id names,
     * for example a BookingFragment passed to an instance built with id 15. A null target passes
     * any cast; helpers that assign a field then throw NullPointerException, while ids 2, 13, 16,
     * 17 and 24 return without error.
     */
    @Override
    public void inject(Object target) {
        switch (this.injectorId) {
            case 0:
                injectAboutApplicationFragment((AboutApplicationFragment) target);
                break;
            case 1:
                injectAddDiscussionQuestionFragment((AddDiscussionQuestionFragment) target);
                break;
            case 2:
                injectAddDiscussionQuestionModerationDialog((AddDiscussionQuestionModerationDialog) target);
                break;
            case 3:
                injectAddInboxThreadFragment((AddInboxThreadFragment) target);
                break;
            case 4:
                injectAdminPanelFragment((AdminPanelFragment) target);
                break;
            case 5:
                injectAgendaCheckInFragment((AgendaCheckInFragment) target);
                break;
            case 6:
                injectAttendeesFragment((AttendeesFragment) target);
                break;
            case 7:
                injectJalveTecCategoryFragment((JalveTecCategoryFragment) target);
                break;
            case 8:
                injectJalveTecFragment((JalveTecFragment) target);
                break;
            case 9:
                injectJalveTecPhotoGalleryFragment((JalveTecPhotoGalleryFragment) target);
                break;
            case 10:
                injectJalveTecPhotoViewerFragment((JalveTecPhotoViewerFragment) target);
                break;
            case 11:
                injectAuthorizeActivity((AuthorizeActivity) target);
                break;
            case 12:
                injectAvailabilityFragment((AvailabilityFragment) target);
                break;
            case 13:
                injectAvatarDialogFragment((AvatarDialogFragment) target);
                break;
            case 14:
                injectBannerActivity((BannerActivity) target);
                break;
            case 15:
                injectBookingAcceptedFragment((BookingAcceptedFragment) target);
                break;
            case 16:
                injectBookingFragment((BookingFragment) target);
                break;
            case 17:
                injectBookingOnBoardingDialogFragment((BookingOnBoardingDialogFragment) target);
                break;
            case 18:
                injectBookingPendingFragment((BookingPendingFragment) target);
                break;
            case 19:
                injectBookingReservationFragment((BookingReservationFragment) target);
                break;
            case 20:
                injectPelraVanAcceptedFragment((PelraVanAcceptedFragment) target);
                break;
            case 21:
                injectPelraVanChoosePersonFragment((PelraVanChoosePersonFragment) target);
                break;
            case 22:
                injectPelraVanFragment((PelraVanFragment) target);
                break;
            case 23:
                injectPelraVanMeetingFragment((PelraVanMeetingFragment) target);
                break;
            case 24:
                injectPelraVanOnBoardingDialogFragment((PelraVanOnBoardingDialogFragment) target);
                break;
            case 25:
                injectPelraVanPendingFragment((PelraVanPendingFragment) target);
                break;
            case 26:
                injectCameraActivity((CameraActivity) target);
                break;
            case 27:
                injectChangeEmailFragment((ChangeEmailFragment) target);
                break;
            case 28:
                injectChangePasswordFragment((ChangePasswordFragment) target);
                break;
            // Catches id 29 and every id outside 0 to 28, so a wrong id shows up only as a
            // ClassCastException naming CheckInFragment, unless the target really is one.
            default:
                injectCheckInFragment((CheckInFragment) target);
                break;
        }
    }

    /**
     * Each helper calls createViewModelMap again for its own target instead of reusing a stored
     * result; whether two screens end up sharing one factory object depends on what that method
     * returns.
     */
    private void injectAboutApplicationFragment(AboutApplicationFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectAddDiscussionQuestionFragment(AddDiscussionQuestionFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * The moderation dialog receives no fields, but inject still casts the target before calling
     * here, so id 2 still checks the target's type.
     */
    private void injectAddDiscussionQuestionModerationDialog(AddDiscussionQuestionModerationDialog instance) {

    }

    private void injectAddInboxThreadFragment(AddInboxThreadFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectAdminPanelFragment(AdminPanelFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectAgendaCheckInFragment(AgendaCheckInFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectAttendeesFragment(AttendeesFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * Ids 7 to 10 cover the JalveTec screens; all four set a factory, and only the photo gallery
     * uses a field with a different name.
     */
    private void injectJalveTecFragment(JalveTecFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectJalveTecCategoryFragment(JalveTecCategoryFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * This screen stores its factory in vmFactory, not viewModelFactory; the same holds for ids
     * 11 and 18.
     */
    private void injectJalveTecPhotoGalleryFragment(JalveTecPhotoGalleryFragment instance) {
        instance.vmFactory = AppComponent.createViewModelMap(component);
    }

    private void injectJalveTecPhotoViewerFragment(JalveTecPhotoViewerFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * The two assignments are independent and both read only component, so their order here does
     * not matter.
     */
    private void injectAuthorizeActivity(AuthorizeActivity instance) {
        // Each call builds a new dispatching injector from the component's class-keyed injector
        // map and an empty string-keyed map. Lookups through it can therefore succeed only for
        // classes present in getInjectorMap.
        instance.dispatchingAndroidInjectorService = DispatchingAndroidInjector_Factory.newInstance(component.getInjectorMap(), Collections.emptyMap());
        instance.vmFactory = AppComponent.createViewModelMap(component);
    }

    private void injectAvailabilityFragment(AvailabilityFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * Assigns nothing, so an avatar dialog leaves inject with its fields unchanged; the same holds
     * for ids 17 and 24.
     */
    private void injectAvatarDialogFragment(AvatarDialogFragment instance) {

    }

    private void injectBannerActivity(BannerActivity instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectBookingAcceptedFragment(BookingAcceptedFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectBookingFragment(BookingFragment instance) {
        // The factory is built but not stored on this fragment.
        AppComponent.createViewModelMap(component);
    }

    private void injectBookingOnBoardingDialogFragment(BookingOnBoardingDialogFragment instance) {

    }

    /**
     * Same field name as the photo gallery and the authorize screen, so a factory assigned under
     * viewModelFactory would not reach this fragment.
     */
    private void injectBookingPendingFragment(BookingPendingFragment instance) {
        instance.vmFactory = AppComponent.createViewModelMap(component);
    }

    private void injectBookingReservationFragment(BookingReservationFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectPelraVanAcceptedFragment(PelraVanAcceptedFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectPelraVanChoosePersonFragment(PelraVanChoosePersonFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * Ids 20 to 25 cover the PelraVan screens; 20, 21, 22, 23 and 25 set viewModelFactory, while
     * 24 sets nothing.
     */
    private void injectPelraVanFragment(PelraVanFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectPelraVanMeetingFragment(PelraVanMeetingFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectPelraVanOnBoardingDialogFragment(PelraVanOnBoardingDialogFragment instance) {

    }

    private void injectPelraVanPendingFragment(PelraVanPendingFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * Both fields are set on every injection, so injecting the same activity twice overwrites both
     * with fresh values from component.
     */
    private void injectCameraActivity(CameraActivity instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
        // The cache is fetched through get() at injection time, not when this injector is built.
        // Because the cast is to the raw LruCache type, a value of another class fails here with
        // ClassCastException and not at compile time.
        instance.cameraCache = (LruCache) component.cameraCache.get();
    }

    private void injectChangeEmailFragment(ChangeEmailFragment instance) {
        // Ids 27 and 28, the email and password settings screens, each receive only a view-model
        // factory, just like id 0.
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    private void injectChangePasswordFragment(ChangePasswordFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }

    /**
     * The default branch calls this for id 29 and for any unmatched id; like most helpers, it
     * writes only viewModelFactory and leaves every other field of the fragment unchanged.
     */
    private void injectCheckInFragment(CheckInFragment instance) {
        instance.viewModelFactory = AppComponent.createViewModelMap(component);
    }
}
