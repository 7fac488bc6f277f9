/*
 * Acts on a tap of an exhibitor's contact text. Kind 0 starts an email to the exhibitor's address,
 * and any other kind dials the exhibitor's phone number. Both use the context of the stored text
 * view.
 */
package app.navigation.exhibitor2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.exhibitor.items.ExhibitorDomainModel;

import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;

import util.InjectorRegistry;

import runtime.Checks;

public final class ExhibitorTextClickListener implements View.OnClickListener {

	public final int kind;
	public final TextView view;
	public final ExhibitorDomainModel exhibitor;

	public ExhibitorTextClickListener(TextView view, ExhibitorDomainModel exhibitor, int kind) {
		this.kind = kind;
		this.view = view;
		this.exhibitor = exhibitor;
	}

	public final void onClick(View it) {
		int kind = this.kind;
		ExhibitorDomainModel exhibitor = this.exhibitor;
		View view = this.view;
		// Only 0 is matched, so every nonzero kind, not just 1, places a phone call.
		switch(kind) {
			case 0:
				int defaultId = ExhibitorDetailsFragment.DEFAULT_ID;
				Context context = view.getContext();
				Checks.checkNotNullExpressionValue(context, "context");
				InjectorRegistry.sendEmail(context, exhibitor.email);
				break;
			default:
				defaultId = ExhibitorDetailsFragment.DEFAULT_ID;
				context = view.getContext();
				Checks.checkNotNullExpressionValue(context, "context");
				InjectorRegistry.callPhone(context, exhibitor.phone);
		}
	}
}
