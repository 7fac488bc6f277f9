/*
 * Opens an exhibitor's external links when one of its icons is tapped. The kind given at
 * construction picks the link. Kinds 1 to 5 open the Facebook, LinkedIn, Twitter, YouTube and
 * Instagram profiles. Kinds 0 and 6, and every other value, open the video call URL. A profile
 * kind does nothing when its profile is null, while the video call kinds need a non-null URL. The
 * context for each launch comes from the stored image view.
 */
package app.navigation.exhibitor2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.exhibitor.items.ExhibitorDomainModel;

import exhibitor.adapter.ExhibitorViewHolder;
import exhibitor.adapter.VipExhibitorViewHolder;

import util.InjectorRegistry;

import runtime.Checks;

public final class ExhibitorLinkClickListener implements View.OnClickListener {

	public final int kind;
	public final ImageView view;
	public final ExhibitorDomainModel exhibitor;

	/**
	 * The two constructors differ only in parameter order and store the same three fields.
	 */
	public ExhibitorLinkClickListener(ImageView view, ExhibitorDomainModel exhibitor, int kind) {
		this.kind = kind;
		this.view = view;
		this.exhibitor = exhibitor;
	}

	public ExhibitorLinkClickListener(ExhibitorDomainModel exhibitor, ImageView view, int kind) {
		this.kind = kind;
		this.exhibitor = exhibitor;
		this.view = view;
	}

	public final void onClick(View it) {
		int kind = this.kind;
		ExhibitorDomainModel exhibitor = this.exhibitor;
		View view = this.view;
		// A kind outside 0 to 6 falls into the default branch and opens the video call URL, just
		// as 0 and 6 do.
		switch(kind) {
			case 0:
				Context context = view.getContext();
				if (context != null) {
					// Unlike the profile kinds below, which skip a null link, a null videoCallUrl
					// is passed to this check instead of being skipped.
					Checks.checkNotNull(exhibitor.videoCallUrl);
					InjectorRegistry.openUrl(context, exhibitor.videoCallUrl);
				}
				break;
			case 1:
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				String facebookProfile = exhibitor.facebookProfile;
				if (facebookProfile != null) {
					Context ct = view.getContext();
					Checks.checkNotNullExpressionValue(ct, "context");
					// The Facebook profile is opened as a plain URL.
					InjectorRegistry.openUrl(ct, facebookProfile);
				}
				break;
			case 2:
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				String linkedProfile = exhibitor.linkedProfile;
				if (linkedProfile != null) {
					Context ct = view.getContext();
					Checks.checkNotNullExpressionValue(ct, "context");
					// LinkedIn (kind 2), Twitter (kind 3) and Instagram (kind 5) go through their
					// own helpers, while YouTube (kind 4) uses the plain URL opener.
					InjectorRegistry.openLinkedInProfile(ct, linkedProfile);
				}
				break;
			case 3:
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				String twitterProfile = exhibitor.twitterProfile;
				if (twitterProfile != null) {
					Context ct = view.getContext();
					Checks.checkNotNullExpressionValue(ct, "context");
					InjectorRegistry.openTwitterProfile(ct, twitterProfile);
				}
				break;
			case 4:
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				String youtubeProfile = exhibitor.youtubeProfile;
				if (youtubeProfile != null) {
					Context ct = view.getContext();
					Checks.checkNotNullExpressionValue(ct, "context");
					InjectorRegistry.openUrl(ct, youtubeProfile);
				}
				break;
			case 5:
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				String instagramProfile = exhibitor.instagramProfile;
				if (instagramProfile != null) {
					context = view.getContext();
					Checks.checkNotNullExpressionValue(context, "context");
					InjectorRegistry.openInstagramProfile(context, instagramProfile);
				}
				break;
			case 6:
				int viewType = ExhibitorViewHolder.viewType;
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				context = view.getContext();
				if (context != null) {
					Checks.checkNotNull(exhibitor.videoCallUrl);
					InjectorRegistry.openUrl(context, exhibitor.videoCallUrl);
				}
				break;
			default:
				viewType = VipExhibitorViewHolder.viewType;
				Checks.checkNotNullParameter(exhibitor, "$exhibitor");
				context = view.getContext();
				if (context != null) {
					Checks.checkNotNull(exhibitor.videoCallUrl);
					InjectorRegistry.openUrl(context, exhibitor.videoCallUrl);
				}
		}
	}
}
