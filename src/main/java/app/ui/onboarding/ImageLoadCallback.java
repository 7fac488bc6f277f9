/*
 * Picasso callback shared by several event screens; the constructor's kind decides how the untyped
 * host, data and view fields are cast, and both methods switch on it. onError issues a fresh
 * Picasso request, sized to a measured width and delivered into an image view looked up from the
 * host, often with a screen-specific callback built with kind 1. onSuccess runs that screen's
 * post-load step on the host, such as preparing its scroll view or running an action. The fields
 * must hold the types their kind expects, or a ClassCastException follows.
 */
package app.ui.onboarding;

import android.view.View;
import android.widget.ImageView;

import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment;
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment;
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cropper.ObvoNorCallback;
import app.ui.event.pelbenor.popup.PelbeNorOnBoardingCallback;
import fb.PrivaRioOnBoardingCallback;
import app.treasurehunt.prizes.TreasureHuntPrizesCallback;
import app.venues.VenueDetailsCallback;
import app.telvaren.TelvaRenOnBoardingCallback;
import ixlebex.DialogDismissCallback;
import app.ui.event.bralavo.thread.ThreadAttachmentCallback;
import treasurehunt.TreasureHuntCallback;
import banners.BannerDomainModel;
import kotlin.jvm.functions.Function0;
import extensions.KotlinExtensionsKt;

// kind selects which screen's image is loaded and what happens once loading ends
public final class ImageLoadCallback
  implements Callback {


  /**
   * In most kinds this is the fragment or dialog that owns the target view; in kind 2 it is the
   * URL string, and in kind 3 it is a Function0 to run after success.
   */
  public final Object host;
  /**
   * What to load: usually an AttachmentDomainModel, a URL string in kinds 3, 4 and 9, a
   * BannerDomainModel in kind 7, and the image width as an Integer in kind 2.
   */
  public final Object data;
  /**
   * Usually an ImageView whose measured width sets the resize width; in kind 2 it is the target
   * itself, and in kind 3 it is the BralaVoThreadFragment that holds the target.
   */
  public final Object view;

  public final int kind;

  public ImageLoadCallback(Object host, Object data, Object view, int kind) {
    this.kind = kind;
    this.host = host;
    this.data = data;
    this.view = view;
  }

  @Override
  public void onError(Exception e) {
    switch (kind) {
      case 0: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel)data).url);
        int measuredWidth = ((ImageView)view).getMeasuredWidth();
        // A height of 0 lets Picasso keep the aspect ratio, so a 540x300 image in a view measured
        // 1080 wide comes out at 1080x600; an unmeasured view gives width 0, and Picasso rejects a
        // resize with both sides at 0.
        creator.resize(measuredWidth, 0);
        // The same drawable serves as the placeholder while loading and as the fallback if this
        // request also fails.
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        BookingOnBoardingDialogFragment fragment = (BookingOnBoardingDialogFragment)host;
        // BookingOnBoardingCallback calls setupScrollView on this fragment whichever way the load
        // ends.
        creator.into((ImageView)fragment._$_findCachedViewById(R.id.booking_logo_image_view),
          new BookingOnBoardingCallback(fragment, 1));
        break;
      }
      case 1: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel)data).url);
        int measuredWidth = ((ImageView)view).getMeasuredWidth();
        creator.resize(measuredWidth, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        PelraVanOnBoardingDialogFragment fragment = (PelraVanOnBoardingDialogFragment)host;
        creator.into((ImageView)fragment._$_findCachedViewById(R.id.business_matching_logo_image_view),
          new DialogDismissCallback(fragment, 1));
        break;
      }
      // Here host is the URL string and data is the feed adapter's image width, unlike the other
      // kinds; no callback follows this load.
      case 2: {
        RequestCreator creator = Picasso.get().load((String)host);
        int imageWidth = (Integer)data;
        creator.resize(imageWidth, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        creator.into((ImageView)view, null);
        break;
      }
      case 3: {
        RequestCreator creator = Picasso.get().load((String)this.data);
        // In kind 3 the roles differ: view holds the fragment, data holds the URL, and host holds
        // the action that is passed to the new callback.
        BralaVoThreadFragment fragment = (BralaVoThreadFragment)view;
        View fragmentView = fragment.getView();
        KotlinExtensionsKt.checkNotNull(fragmentView);
        // The width comes from the fragment's root view, because view holds the fragment here and
        // not an ImageView.
        int measuredWidth = fragmentView.getMeasuredWidth();
        creator.resize(measuredWidth, 0);
        // noFade makes Picasso show the image without its default fade-in.
        creator.noFade();
        ImageView attachmentView = (ImageView)fragment
          ._$_findCachedViewById(R.id.thread_attachment_image_view);
        creator.into(attachmentView, new ThreadAttachmentCallback(3, (Function0)host));
        break;
      }
      case 4: {
        // Kind 4 loads only when the host's header image view is found, and unlike most kinds it
        // sets no error drawable and passes no callback.
        ImageView targetIV = (ImageView) ((EventInfoFragment) this.host)._$_findCachedViewById(R.id.event_info_header_image_view);
        if (targetIV != null) {
          String url = (String) this.data;
          ImageView iv2 = (ImageView) this.view;
          RequestCreator creator = Picasso.get().load(url);
          creator.placeholder(R.drawable.placeholder_photo_triangles);
          int measuredWidth = iv2.getMeasuredWidth();
          creator.resize(measuredWidth, 0);
          creator.into(targetIV, null);
        }
        break;
      }
      case 5: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel) this.data).url);
        int measuredWidth = ((ImageView)view).getMeasuredWidth();
        creator.resize(measuredWidth, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        TelvaRenOnBoardingDialogFragment fragment = (TelvaRenOnBoardingDialogFragment)host;
        creator.into((ImageView) fragment._$_findCachedViewById(R.id.nasz_sklep_logo_image_view),
          new TelvaRenOnBoardingCallback(fragment, 1));
        break;
      }
      case 6: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel) this.data).url);
        int width = ((ImageView)view).getMeasuredWidth();
        creator.resize(width, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        PrivaRioOnBoardingDialogFragment fragment = (PrivaRioOnBoardingDialogFragment)host;
        creator.into((ImageView)fragment._$_findCachedViewById(R.id.photo_booth_onboarding_image_view),
          new PrivaRioOnBoardingCallback(fragment, 1));
        break;
      }
      case 7: {
        // Kind 7 follows the kind 4 pattern for the speakers banner: it loads the banner image's
        // URL with neither a placeholder nor an error drawable.
        ImageView bannerView = (ImageView) ((SpeakersFragment)host)._$_findCachedViewById(R.id.speakers_top_banner_image_view);

        if (bannerView != null) {
          BannerDomainModel bdm = (BannerDomainModel) data;
          ImageView iv = (ImageView) view;

          RequestCreator creator = Picasso.get().load(bdm.image.url);
          int width = iv.getMeasuredWidth();
          creator.resize(width, 0);
          creator.into(bannerView, null);
        }
        break;
      }
      case 8: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel)data).url);
        int i = ((ImageView)view).getMeasuredWidth();
        creator.resize(i, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        PelbeNorOnBoardingDialogFragment fragment = (PelbeNorOnBoardingDialogFragment)host;
        creator.into((ImageView)fragment._$_findCachedViewById(R.id.targi_specjal_logo_image_view),
          new PelbeNorOnBoardingCallback(fragment, 1));
        break;
      }
      case 9: {
        // Kind 9 takes its URL as a plain string rather than from an attachment.
        RequestCreator creator = Picasso.get().load((String)data);
        int width = ((ImageView)view).getMeasuredWidth();
        creator.resize(width, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        ObvoNorDialogFragment fragment = (ObvoNorDialogFragment)host;
        creator.into((ImageView) fragment.findViewCached(R.id.taxi_logo_image_view),
          new ObvoNorCallback(fragment, 1));
        break;
      }
      case 10: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel) data).url);
        int width = ((ImageView) view).getMeasuredWidth();
        creator.resize(width, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        TreasureHuntOnboardingDialog dialog = (TreasureHuntOnboardingDialog) host;
        // requireView throws IllegalStateException if the dialog has no view when this runs,
        // whereas kinds 4 and 7 and the venue kind test for a missing view first.
        creator.into((ImageView) dialog.requireView().findViewById(R.id.treasure_onboarding_image_view),
          new TreasureHuntCallback(dialog, 1));
        break;
      }
      case 11: {
        RequestCreator creator = Picasso.get().load(((AttachmentDomainModel) data).url);
        int i = ((ImageView) view).getMeasuredWidth();
        creator.resize(i, 0);
        creator.placeholder(R.drawable.placeholder_photo_triangles);
        creator.error(R.drawable.placeholder_photo_triangles);
        TreasureHuntPrizesDialog dialog = (TreasureHuntPrizesDialog) host;
        creator.into((ImageView) dialog.requireView().findViewById(R.id.treasure_prizes_logo_image_view),
          new TreasureHuntPrizesCallback(dialog, 1));
        break;
      }
      // Every kind above 11, and any negative kind, lands here as the venue details dialog.
      default: {
        VenueDetailsDialogFragment fragment = (VenueDetailsDialogFragment)this.host;

        // The header view is looked up again after this check; when the fragment has no view or no
        // header, nothing is loaded and no callback is attached.
        if (fragment.getView() != null && (ImageView) fragment.getView().findViewById(R.id.venue_details_header_image_view) != null) {
          RequestCreator creator = Picasso.get().load(((AttachmentDomainModel) data).url);
          int i = ((ImageView) view).getMeasuredWidth();
          creator.resize(i, 0);
          creator.placeholder(R.drawable.placeholder_photo_triangles);
          creator.error(R.drawable.placeholder_photo_triangles);
          ImageView headerView = (ImageView) fragment.getView().findViewById(R.id.venue_details_header_image_view);
          creator.into(headerView, new VenueDetailsCallback(fragment, 1));
        }
        break;
      }
    }
  }

  /**
   * On success, kinds 0, 1, 5, 8 and 9 to 11 and the venue kind set up the dialog's scroll view.
   */
  @Override
  public void onSuccess() {

    switch (kind) {
      case 0:
        ((BookingOnBoardingDialogFragment)host).setupScrollView();
        return;
      case 1:
        ((PelraVanOnBoardingDialogFragment)host).setupScrollView();
        return;
      case 2:
        break;
      case 3:
        // In kind 3 host is the action supplied by the caller, and it runs once the thread
        // attachment image has loaded.
        Function0 action = (Function0)host;
        action.invoke();
        break;
      // Kind 5 has no return of its own, so after setupNoImageLayout it falls into kind 4's
      // return; kind 4 itself does nothing.
      case 5:
        ((TelvaRenOnBoardingDialogFragment)host).setupNoImageLayout();
      case 4:
        return;
      case 6:
        ((PrivaRioOnBoardingDialogFragment)host).observeScrollLayout();
        return;
      // Kind 8 likewise falls through to kind 7's return after setupScrollView; kinds 2 and 7 do
      // nothing on success.
      case 8:
        ((PelbeNorOnBoardingDialogFragment)host).setupScrollView();
      case 7:
        return;
      case 9:
        // Kind 9 calls a static method on the fragment class and passes the dialog to it.
        ObvoNorDialogFragment.setupScrollListener((ObvoNorDialogFragment)host);
        return;
      case 10:
        ((TreasureHuntOnboardingDialog)host).waitForScrollLayout();
        return;
      case 11:
        ((TreasureHuntPrizesDialog)host).waitForScrollLayout();
        return;
      // Kinds above 11 and any negative kind reach the venue dialog here, matching onError's
      // default branch.
      default:
        ((VenueDetailsDialogFragment)host).setupScrollListener();
        return;
    }

  }

}
