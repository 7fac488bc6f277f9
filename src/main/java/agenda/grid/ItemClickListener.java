/*
 * Runs one of thirty click actions, chosen by the integer kind fixed at construction, on the two
 * objects stored with it. The types of first and second depend on kind, and each branch casts them
 * to the types it expects. Kinds 0 to 28 each have their own branch, and every other value runs
 * the venue-list branch. A branch may forward a data object to a Kotlin callback, call a specific
 * fragment or its view model, open or download a URL, navigate, or animate the session grid's
 * attend toggle. If the kind does not match the objects, the click fails with a ClassCastException
 * when it happens, not at construction.
 */
package agenda.grid;

import android.animation.AnimatorSet;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.domain.forms.model.FormDomainModel;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import agenda.grid2.AgendaGridSessionUIModel;
import app.agenda2.AgendaSessionDomainModel;
import app.analytics.events.AnalyticsEventLogger;
import app.jalvetec.JalveTecCategory;
import app.telberia.JalveTecCategoryViewHolder;
import app.welvavio.PhotoGalleryItem;
import app.welvavio.PhotoViewHolder;
import app.privetro.ActionJalveTecPhotoGalleryFragmentToJalveTecPhotoViewerFragment;
import app.privetro.PhotoGalleryHostCallbacks;
import app.privetro.PhotoGalleryViewHolder;
import app.exhibitor.items.ExhibitorDomainModel;
import app.velvelix.BralaVoThreadDomainModel;
import app.tormetor.form.TormeTorFieldViewHolder;
import app.tormetor.form.TormeTorFormCallbacks;
import app.renrerix.ModeratorCouponViewHolder;
import app.navigation.exhibitor2.AttachmentViewHolder;
import app.navigation.exhibitor2.ExhibitorHostCallbacks;
import app.navigation.privario.ActionPrivaRioToPhoto;
import app.navigation.resources.ResourceCategoryHolder;
import app.navigation.resources2.ResourcesPlaceholderViewHolder;
import app.navigation.venues.VenuesPlaceholderViewHolder;
import app.privario.PrivaRioDomainModel;
import app.socialmedia.SocialMediaNewsModel;
import app.agenda.tickets2.HeaderItem;
import app.ui.diff.AgendaSessionTicketListener;
import app.ui.diff.PrivaRioListViewHolder;
import app.ui.onboarding.OnboardingLayoutListener;
import app.ui.privario.PrivaRioHostCallbacks;
import app.ui.privario.PrivaRioViewHolder;
import app.ui.spacer.SpacerItem;
import app.venues.VenueDistanceViewHolder;
import app.venues.VenueListItem;
import booking.BookingReservationDomainModel;
import pelravan.PelraVanCallbacks;
import app.userprofile.PelraVanEmptyHolder;
import melrovio.CouponViewHolder;
import coupons.BelraRixCategoryDomainModel;
import coupons.BelraRixDomainModel;
import adapters2.DefaultViewHolderAdapter;
import interactivemap.InteractiveMapLocationModel;
import util.InjectorRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.tormetor.item.TormeTorFieldItem;
import partners2.PartnerDomainModel;
import schedule.HostCallbacks;
import schedule.ScheduleBaseHolder;
import session.navigation.AttachmentHostCallbacks;
import exhibitor.placeholder.PlaceholderViewHolder;
import socialmedia.NewsViewHolder;
import taxi.TaxiOrderViewHolder;
import taxi.TaxiView;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
import app.tickets.ContactItem;
import ui.booking.adapter.BookingViewHolder;
import venuemodels.VenuesCategoryWithCount;

/**
 * All three fields are final, so an instance always performs the same action on the same pair of
 * objects.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 28 have their own cases, and any other int,
     * negatives included, runs the default venue branch.
     */
    public final int kind;

    /**
     * Cast in the matching branch. For most kinds it is the callback, fragment, holder or view
     * that acts. For kinds 3, 10 and 12 it is the data object instead.
     */
    public final Object first;

    /**
     * The partner of first for the chosen kind, cast the same way, so it must have the type that
     * branch expects.
     */
    public final Object second;

    /**
     * Arguments come in field order (kind, then first, then second), and no type check happens
     * here.
     */
    public ItemClickListener(int i, Object r, Object r3) {
        this.kind = i;
        this.first = r;
        this.second = r3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 0:
                // Kind 0 is the attend toggle of a session grid cell. First is the holder that
                // owns the animators and the selection flag, and second is the cell's model.
                SessionGridViewHolder listener = (SessionGridViewHolder) first;
                AgendaGridSessionUIModel agendaGridSessionUIModel = (AgendaGridSessionUIModel) second;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(agendaGridSessionUIModel, "$model");
                boolean nowSelected = false;
                // The current state picks the direction. When unselected, the unselected (plus)
                // icon flips out and the accept icon flips in. When selected, the targets are
                // swapped.
                if (!listener.selected) {
                    AnimatorSet flipOutAnimation = listener._flipOutAnimation;
                    if (flipOutAnimation != null) {
                        flipOutAnimation.setTarget((ImageView) listener.itemView.findViewById(R.id.session_grid_attend_unselected_button));
                        AnimatorSet flipInAnimation = listener._flipInAnimation;
                        if (flipInAnimation != null) {
                            flipInAnimation.setTarget((ImageView) listener.itemView.findViewById(R.id.session_grid_attend_selected_button));
                        } else {
                            // An animator that was never set throws
                            // UninitializedPropertyAccessException. The holder's bind sets both
                            // before it attaches this listener.
                            Intrinsics.throwUninitializedPropertyAccessException("_flipInAnimation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_flipOutAnimation");
                        throw null;
                    }
                } else {
                    AnimatorSet flipOutAnimation = listener._flipOutAnimation;
                    if (flipOutAnimation != null) {
                        flipOutAnimation.setTarget((ImageView) listener.itemView.findViewById(R.id.session_grid_attend_selected_button));
                        AnimatorSet flipInAnimation = listener._flipInAnimation;
                        if (flipInAnimation != null) {
                            flipInAnimation.setTarget((ImageView) listener.itemView.findViewById(R.id.session_grid_attend_unselected_button));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_flipInAnimation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_flipOutAnimation");
                        throw null;
                    }
                }
                // Both sets start only after their targets are assigned above, so each one
                // animates the icon chosen for this tap.
                AnimatorSet outAnimation = listener._flipOutAnimation;
                if (outAnimation != null) {
                    outAnimation.start();
                    AnimatorSet inAnimation = listener._flipInAnimation;
                    if (inAnimation != null) {
                        inAnimation.start();
                        // The flag changes after the animations start, false to true or true to
                        // false, so the next tap runs the opposite direction.
                        if (!listener.selected) {
                            nowSelected = true;
                        }
                        listener.selected = nowSelected;
                        AgendaSessionDomainModel agendaSession = agendaGridSessionUIModel.agendaSession;
                        // With no session on the model the icons still flip and the flag still
                        // changes, but the selection listener is not called.
                        if (agendaSession != null) {
                            Function2 onSelectionChangeListener = listener._onSelectionChangeListener;
                            if (onSelectionChangeListener != null) {
                                // Example: a session not yet in my schedule is tapped, selected
                                // goes from false to true, and the listener receives the session
                                // and true.
                                onSelectionChangeListener.invoke(agendaSession, Boolean.valueOf(nowSelected));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("_onSelectionChangeListener");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_flipInAnimation");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_flipOutAnimation");
                throw null;
            case 1:
                // Kind 1 requires the host to be a MyScheduleFragment; the cast fails for any
                // other HostCallbacks.
                HostCallbacks hostCallbacks = (HostCallbacks) first;
                UserDomainModel userDomainModel = (UserDomainModel) second;
                int scheduleHolderType = ScheduleBaseHolder.defaultType;
                Intrinsics.checkNotNullParameter(hostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(userDomainModel, "$invitationPerson");
                MyScheduleFragment myScheduleFragment = (MyScheduleFragment) hostCallbacks;
                // Hands the invited person to the schedule view model's inbox-thread check.
                myScheduleFragment.getMyScheduleViewModel().checkIfInboxThreadExists(userDomainModel);
                return;
            case 2:
                // Kind 2 opens the session's video call URL using the icon's own context.
                ImageView imageView = (ImageView) first;
                AgendaSessionDomainModel agendaSessionDomainModel = (AgendaSessionDomainModel) second;
                int descriptionDefault = SessionDescriptionFragment.SCHEDULE_NO_VALUE;
                Context context = imageView.getContext();
                // When the view reports no context, the click does nothing.
                if (context != null) {
                    String sessionUrl = agendaSessionDomainModel.videoCallUrl;
                    // A null videoCallUrl throws NullPointerException here, before anything is
                    // opened.
                    Intrinsics.checkNotNull(sessionUrl);
                    InjectorRegistry.openUrl(context, sessionUrl);
                    return;
                }
                return;
            case 3:
                // Kind 3 handles a session attachment. First is the attachment, and second is the
                // host, which must be a SessionDescriptionFragment.
                AgendaSessionAttachmentDomainModel agendaSessionAttachmentDomainModel = (AgendaSessionAttachmentDomainModel) first;
                AttachmentHostCallbacks attachmentHostCallbacks = (AttachmentHostCallbacks) second;
                int attachmentViewType = PlaceholderViewHolder.viewType;
                Intrinsics.checkNotNullParameter(agendaSessionAttachmentDomainModel, "$attachment");
                Intrinsics.checkNotNullParameter(attachmentHostCallbacks, "$hostCallbacks");
                // An attachment with no external link is shared as a session link and is not
                // downloaded.
                if (agendaSessionAttachmentDomainModel.externalLink == null) {
                    ((SessionDescriptionFragment) attachmentHostCallbacks).shareSessionLink(agendaSessionAttachmentDomainModel);
                    return;
                }
                String mimeType = agendaSessionAttachmentDomainModel.mimeType;
                // The prefix test is case-sensitive. A type such as image/png is shared, while
                // application/pdf with an external link goes on to be downloaded. A null mimeType
                // also goes on to the download.
                if (mimeType != null && kotlin.text.StringsKt.startsWith(mimeType, "image", false)) {
                    ((SessionDescriptionFragment) attachmentHostCallbacks).shareSessionLink(agendaSessionAttachmentDomainModel);
                    return;
                }
                SessionDescriptionFragment sessionDescriptionFragment = (SessionDescriptionFragment) attachmentHostCallbacks;
                // Both ids come from the fragment's navigation arguments and are logged together
                // with the attachment's id.
                int componentId = sessionDescriptionFragment.getNavArgs().componentId;
                int agendaSessionId = sessionDescriptionFragment.getNavArgs().sessionId;
                // The event is created under the name show_agenda_session_attachment and receives
                // three integer extras below.
                h3_2 analyticsEvent = new h3_2("show_agenda_session_attachment", 25);
                ((Bundle) analyticsEvent.d).putInt("component_id", componentId);
                ((Bundle) analyticsEvent.d).putInt("agenda_session_id", agendaSessionId);
                ((Bundle) analyticsEvent.d).putInt("agenda_session_attachment_id", agendaSessionAttachmentDomainModel.id);
                FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                // Analytics must already be set up. If the shared FirebaseAnalytics is null this
                // branch throws, and because logging comes first the file is never downloaded.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent((String) analyticsEvent.c, (Bundle) analyticsEvent.d);
                    Context requireContext = sessionDescriptionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Downloads under the attachment's own fileName, unlike kind 10, which derives
                    // the name from the URL.
                    InjectorRegistry.downloadFile(requireContext, agendaSessionAttachmentDomainModel.fileName, agendaSessionAttachmentDomainModel.url);
                    // The confirmation text is shown on a green snackbar once the download has
                    // been requested.
                    String string = sessionDescriptionFragment.getString(R.string.download_started);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.download_started)");
                    // The remaining optional snackbar parameters stay at their defaults.
                    UiExtensionsKt.showSnackbarFromFragment(sessionDescriptionFragment, string, R.color.snackbar_green_background_color, null, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                throw null;
            case 4:
                // Kinds 4, 7, 14, 15, 17, 20, 21, 22, 25, 26 and 27 pass their data object
                // unchanged to the function stored as first. Kind 5 and the default branch pass a
                // field of it instead.
                Function1 onCategoryClick = (Function1) first;
                JalveTecCategory jalveTecCategory = (JalveTecCategory) second;
                int categoryViewType = JalveTecCategoryViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(onCategoryClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(jalveTecCategory, "$category");
                onCategoryClick.invoke(jalveTecCategory);
                return;
            case 5:
                // Kind 5 has the same shape as kind 4, but with a gallery item.
                Function1 onGalleryClick = (Function1) first;
                PhotoGalleryItem photoGalleryItem = (PhotoGalleryItem) second;
                int photoViewType = PhotoViewHolder.defaultType;
                Intrinsics.checkNotNullParameter(onGalleryClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(photoGalleryItem, "$audioVisualGallery");
                // The callback receives the gallery's jalveTec, not the item itself.
                onGalleryClick.invoke(photoGalleryItem.jalveTec);
                return;
            case 6:
                // Kind 6 requires the host to be a JalveTecPhotoGalleryFragment, and it opens the
                // tapped file in the photo viewer.
                PhotoGalleryHostCallbacks photoGalleryHostCallbacks = (PhotoGalleryHostCallbacks) first;
                AudioVisualDomainModel audioVisualDomainModel = (AudioVisualDomainModel) second;
                int galleryViewType = PhotoGalleryViewHolder.viewType;
                Intrinsics.checkNotNullParameter(photoGalleryHostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(audioVisualDomainModel, "$audioVisualFile");
                JalveTecPhotoGalleryFragment jalveTecPhotoGalleryFragment = (JalveTecPhotoGalleryFragment) photoGalleryHostCallbacks;
                ComponentDomainModel component = jalveTecPhotoGalleryFragment.getNavArgs().component;
                JalveTecParcelable audioVisualFiles = jalveTecPhotoGalleryFragment.getNavArgs().audioVisualFiles;
                // These checks throw if the fragment's navigation arguments hold a null component
                // or file list.
                Intrinsics.checkNotNullParameter(component, "component");
                Intrinsics.checkNotNullParameter(audioVisualFiles, "audioVisualFiles");
                // Navigation passes the fragment's own component and file list along with the
                // tapped file. The optional navigation options stay at their defaults.
                UiExtensionsKt.navigateSafelyFromFragment(jalveTecPhotoGalleryFragment, new ActionJalveTecPhotoGalleryFragmentToJalveTecPhotoViewerFragment(component, audioVisualFiles, audioVisualDomainModel), null, null);
                return;
            case 7:
                // Kind 7 gives the booking callback the whole reservation.
                Function1 bookingCallbacks = (Function1) first;
                BookingReservationDomainModel bookingReservationDomainModel = (BookingReservationDomainModel) second;
                int bookingViewType = BookingViewHolder.initMarker;
                Intrinsics.checkNotNullParameter(bookingCallbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(bookingReservationDomainModel, "$item");
                bookingCallbacks.invoke(bookingReservationDomainModel);
                return;
            case 8:
                // Kind 8 opens the field's drop-down list on tap. The text view itself is not
                // null-checked, but the fragment is.
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) first;
                BookingReservationFragment bookingReservationFragment = (BookingReservationFragment) second;
                int reservationDefault = BookingReservationFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(bookingReservationFragment, "this$0");
                materialAutoCompleteTextView.showDropDown();
                // The root layout is found through the fragment, and a layout listener built from
                // the root, the value 1 and the fragment is registered on its view tree, where it
                // runs on later global layout passes.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bookingReservationFragment.findFragmentViewById(R.id.booking_reservation_root_layout);
                coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnboardingLayoutListener(coordinatorLayout, 1, bookingReservationFragment));
                return;
            case 9:
                // Kind 9 forwards the invited person to the host's onInvitationPersonClicked.
                PelraVanCallbacks pelraVanCallbacks = (PelraVanCallbacks) first;
                UserDomainModel invitationPerson = (UserDomainModel) second;
                int matchingViewType = PelraVanEmptyHolder.VIEW_TYPE_EMPTY;
                Intrinsics.checkNotNullParameter(pelraVanCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(invitationPerson, "$invitationPerson");
                pelraVanCallbacks.onInvitationPersonClicked(invitationPerson);
                return;
            case 10:
                // Kind 10 handles an exhibitor attachment. First is the attachment, and second is
                // the host, which must be an ExhibitorDetailsFragment.
                AttachmentDomainModel attachmentDomainModel = (AttachmentDomainModel) first;
                ExhibitorHostCallbacks exhibitorHostCallbacks = (ExhibitorHostCallbacks) second;
                int exhibitorAttachmentType = AttachmentViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(attachmentDomainModel, "$attachment");
                Intrinsics.checkNotNullParameter(exhibitorHostCallbacks, "$hostCallbacks");
                Context attachmentContext = null;
                // A content type with the case-sensitive prefix image is opened as a URL; any
                // other type is downloaded.
                if (kotlin.text.StringsKt.startsWith(attachmentDomainModel.contentType, "image", false)) {
                    Context imageContext = ((ExhibitorDetailsFragment) exhibitorHostCallbacks).getContext();
                    if (imageContext != null) {
                        attachmentContext = imageContext;
                    }
                    // A fragment that is not attached to a context returns null here, and the tap
                    // is then ignored.
                    if (attachmentContext != null) {
                        String imageUrl = attachmentDomainModel.url;
                        InjectorRegistry.openUrl(attachmentContext, imageUrl);
                        return;
                    }
                    return;
                }
                Context fileContext = ((ExhibitorDetailsFragment) exhibitorHostCallbacks).getContext();
                if (fileContext != null) {
                    attachmentContext = fileContext;
                }
                if (attachmentContext != null) {
                    // The file name is the URL's last path segment, so a path ending in
                    // /files/brochure.pdf gives brochure.pdf. getLastPathSegment returns null when
                    // the URL has no path segments.
                    String fileName = Uri.parse(attachmentDomainModel.url).getLastPathSegment();
                    String fileUrl = attachmentDomainModel.url;
                    InjectorRegistry.downloadFile(attachmentContext, fileName, fileUrl);
                    return;
                }
                return;
            case 11:
                // Kind 11 plays the exhibitor's promotion video. A null promotionVideoUrl throws
                // before playback.
                MaterialButton materialButton = (MaterialButton) first;
                ExhibitorDomainModel exhibitorDomainModel = (ExhibitorDomainModel) second;
                int exhibitorDefault = ExhibitorDetailsFragment.DEFAULT_INT;
                Context buttonContext = materialButton.getContext();
                Intrinsics.checkNotNullExpressionValue(buttonContext, "context");
                String videoUrl = exhibitorDomainModel.promotionVideoUrl;
                Intrinsics.checkNotNull(videoUrl);
                InjectorRegistry.playVideo(buttonContext, videoUrl);
                return;
            case 12:
                // Kind 12 leaves all the logic to the fragment's static onVideoCallClicked, which
                // takes the exhibitor first and the fragment second.
                ExhibitorDetailsFragment.onVideoCallClicked((ExhibitorDomainModel) first, (ExhibitorDetailsFragment) second);
                return;
            case 13:
                // Kind 13 hides the keyboard first, then prepares the option popup for the
                // thread's user.
                BralaVoThreadFragment bralaVoThreadFragment = (BralaVoThreadFragment) first;
                BralaVoThreadDomainModel bralaVoThreadDomainModel = (BralaVoThreadDomainModel) second;
                int threadPosition = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bralaVoThreadFragment, "this$0");
                Intrinsics.checkNotNullParameter(bralaVoThreadDomainModel, "$this_with");
                UiExtensionsKt.hideKeyboard(bralaVoThreadFragment);
                bralaVoThreadFragment.getThreadViewModel().setupThreadOptionPopup(bralaVoThreadDomainModel.user);
                return;
            case 14:
                Function1 onFormClick = (Function1) first;
                FormDomainModel formDomainModel = (FormDomainModel) second;
                int formViewType = DefaultViewHolderAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onFormClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(formDomainModel, "$form");
                // Kind 14 passes the tapped form.
                onFormClick.invoke(formDomainModel);
                return;
            case 15:
                Function1 onLocationClick = (Function1) first;
                InteractiveMapLocationModel interactiveMapLocationModel = (InteractiveMapLocationModel) second;
                int spacerViewType = SpacerItem.LAYOUT;
                Intrinsics.checkNotNullParameter(onLocationClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(interactiveMapLocationModel, "$location");
                // Kind 15 passes the tapped interactive-map location.
                onLocationClick.invoke(interactiveMapLocationModel);
                return;
            case 16:
                // Kind 16 requires the host to be a TormeTorFormEditFragment, and it deletes the
                // field behind the tapped item through that fragment's view model.
                TormeTorFormCallbacks tormeTorFormCallbacks = (TormeTorFormCallbacks) first;
                TormeTorFieldItem tormeTorFieldItem = (TormeTorFieldItem) second;
                int fieldViewType = TormeTorFieldViewHolder.viewType;
                Intrinsics.checkNotNullParameter(tormeTorFormCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(tormeTorFieldItem, "$fieldUiModel");
                CustomFormFieldDomainModel customFormFieldDomainModel = tormeTorFieldItem.field;
                Intrinsics.checkNotNullParameter(customFormFieldDomainModel, "field");
                ((TormeTorFormEditFragment) tormeTorFormCallbacks).getViewModel().deleteField(customFormFieldDomainModel);
                return;
            case 17:
                Function1 onCouponCategoryClick = (Function1) first;
                BelraRixCategoryDomainModel belraRixCategoryDomainModel = (BelraRixCategoryDomainModel) second;
                int moderatorCouponType = ModeratorCouponViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(onCouponCategoryClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(belraRixCategoryDomainModel, "$belraRixCategoryDomainModel");
                // Kind 17 passes the tapped coupon category.
                onCouponCategoryClick.invoke(belraRixCategoryDomainModel);
                return;
            case 18:
                // Kind 18 opens the partner's www address. A null address throws even when the
                // fragment is detached, because the address is checked before the context.
                Fragment fragment = (PartnerDetailsFragment) first;
                PartnerDomainModel partnerDomainModel = (PartnerDomainModel) second;
                int partnerDefault = PartnerDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context partnerContext = null;
                String partnerUrl = partnerDomainModel.www;
                Intrinsics.checkNotNull(partnerUrl);
                Context fragmentContext = ((PartnerDetailsFragment) fragment).getContext();
                if (fragmentContext != null) {
                    partnerContext = fragmentContext;
                }
                if (partnerContext != null) {
                    InjectorRegistry.openUrl(partnerContext, partnerUrl);
                    return;
                }
                return;
            case 19:
                // Kind 19 requires the host to be a PrivaRioFragment.
                PrivaRioHostCallbacks privaRioHostCallbacks = (PrivaRioHostCallbacks) first;
                PrivaRioDomainModel privaRioDomainModel = (PrivaRioDomainModel) second;
                int privaRioViewType = PrivaRioViewHolder.viewType;
                Intrinsics.checkNotNullParameter(privaRioHostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(privaRioDomainModel, "$photo");
                PrivaRioFragment privaRioFragment = (PrivaRioFragment) privaRioHostCallbacks;
                ComponentDomainModel privaRioComponent = privaRioFragment.getNavArgs().component;
                // Throws if the fragment's navigation arguments carry a null component.
                Intrinsics.checkNotNullParameter(privaRioComponent, "component");
                // Navigation uses the photo's privaRioId together with the current component.
                UiExtensionsKt.navigateSafelyFromFragment(privaRioFragment, new ActionPrivaRioToPhoto(privaRioDomainModel.privaRioId, privaRioComponent), null, null);
                return;
            case 20:
                Function1 onResourceCategoryClick = (Function1) first;
                ResourceCategoryDomainModel resourceCategoryDomainModel = (ResourceCategoryDomainModel) second;
                int resourceCategoryType = ResourceCategoryHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(onResourceCategoryClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(resourceCategoryDomainModel, "$category");
                // Kind 20 passes the resource category, and kind 21 below passes a single
                // resource.
                onResourceCategoryClick.invoke(resourceCategoryDomainModel);
                return;
            case 21:
                Function1 onResourceClick = (Function1) first;
                ResourceDomainModel resourceDomainModel = (ResourceDomainModel) second;
                int resourcesNoItem = ResourcesPlaceholderViewHolder.NO_ITEM;
                Intrinsics.checkNotNullParameter(onResourceClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(resourceDomainModel, "$resource");
                onResourceClick.invoke(resourceDomainModel);
                return;
            case 22:
                Function1 onExternalLinkClick = (Function1) first;
                SocialMediaNewsModel socialMediaNewsModel = (SocialMediaNewsModel) second;
                int newsViewType = NewsViewHolder.viewType;
                Intrinsics.checkNotNullParameter(onExternalLinkClick, "$onExternalLinkClick");
                Intrinsics.checkNotNullParameter(socialMediaNewsModel, "$news");
                // Kind 22 gives the external-link callback the whole news model.
                onExternalLinkClick.invoke(socialMediaNewsModel);
                return;
            case 23:
                // Kind 23 requires the host to be a TaxiFragment.
                TaxiView taxiView = (TaxiView) first;
                TaxiOrderDomainModel exhibitor = (TaxiOrderDomainModel) second;
                int taxiViewType = TaxiOrderViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(taxiView, "$callbacks");
                Intrinsics.checkNotNullParameter(exhibitor, "$item");
                TaxiFragment taxiFragment = (TaxiFragment) taxiView;
                // Cancels the order, passing the cancel time from the fragment's component info.
                taxiFragment.getTaxiViewModel().cancelTaxi(exhibitor, taxiFragment.getComponentInfo().getCancelTime());
                return;
            case 24:
                // Kind 24 requires the host to be an EventTicketsFragment.
                AgendaSessionTicketListener agendaSessionTicketListener = (AgendaSessionTicketListener) first;
                ContactItem contactItem = (ContactItem) second;
                int ticketListType = PrivaRioListViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(agendaSessionTicketListener, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(contactItem, "$model");
                EventTicketReservationDomainModel eventTicketReservationDomainModel = contactItem.eventTicketReservation;
                // A contact row without an eventTicketReservation throws NullPointerException, and
                // the host is not called.
                Intrinsics.checkNotNull(eventTicketReservationDomainModel);
                ((EventTicketsFragment) agendaSessionTicketListener).onEventTicketSelected(eventTicketReservationDomainModel);
                return;
            case 25:
                Function1 onCouponClick = (Function1) first;
                BelraRixDomainModel belraRixDomainModel = (BelraRixDomainModel) second;
                int couponViewType = CouponViewHolder.viewType;
                Intrinsics.checkNotNullParameter(onCouponClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(belraRixDomainModel, "$belraRixDomainModel");
                onCouponClick.invoke(belraRixDomainModel);
                return;
            case 26:
                Function1 onTicketClick = (Function1) first;
                EventTicketReservationDomainModel ticket = (EventTicketReservationDomainModel) second;
                int headerViewType = HeaderItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(onTicketClick, "$onClickListener");
                Intrinsics.checkNotNullParameter(ticket, "$ticket");
                // Kind 26 passes the tapped ticket reservation.
                onTicketClick.invoke(ticket);
                return;
            case 27:
                Function1 onCategoryClickListener = (Function1) first;
                VenuesCategoryWithCount venueCategoryWithCount = (VenuesCategoryWithCount) second;
                int venuesNoItem = VenuesPlaceholderViewHolder.NO_ITEM;
                Intrinsics.checkNotNullParameter(onCategoryClickListener, "$onCategoryClickListener");
                Intrinsics.checkNotNullParameter(venueCategoryWithCount, "$categoryWithCount");
                // Kind 27 passes the category together with its count as one object.
                onCategoryClickListener.invoke(venueCategoryWithCount);
                return;
            case 28:
                // Kind 28 opens the venue's website, taken from the dialog's arguments, using the
                // text view's context.
                TextView textView = (TextView) first;
                VenueDetailsDialogFragment venueDetailsDialogFragment = (VenueDetailsDialogFragment) second;
                int venueRequestCode = VenueDetailsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(venueDetailsDialogFragment, "this$0");
                Context textContext = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(textContext, "context");
                InjectorRegistry.openUrl(textContext, venueDetailsDialogFragment.getArgs().venue.getWebsiteUrl());
                return;
            // Reached for every kind outside 0 to 28, and treated as a click on a venue list item.
            default:
                Function1 onVenueClickListener = (Function1) first;
                VenueListItem venueListItem = (VenueListItem) second;
                int venueDistanceType = VenueDistanceViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(onVenueClickListener, "$onVenueClickListener");
                Intrinsics.checkNotNullParameter(venueListItem, "$listItem");
                // The callback receives the venue inside the list item, not the list item itself.
                onVenueClickListener.invoke(venueListItem.venue);
                return;
        }
    }
}
