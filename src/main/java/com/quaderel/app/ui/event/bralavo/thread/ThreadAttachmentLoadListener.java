/*
 * Waits for a placeholder view to be laid out, then loads a thread's image attachment. On the
 * first layout pass where the placeholder has a width, it unregisters itself. It then loads the
 * attachment url into the fragment's attachment image view, passing along the fragment view's
 * measured width. An ImageLoadCallback carries a function that starts the fragment's postponed
 * enter transition.
 */
package com.quaderel.app.ui.event.bralavo.thread;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import bq.a_2;

import app.ui.onboarding.ImageLoadCallback;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.a0_2;
import com.squareup.picasso.g0_2;

import app.velvelix.BralaVoThreadDomainModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadAttachmentLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final View mockView;

	public final BralaVoThreadFragment fragment;

	public final BralaVoThreadDomainModel thread;

	/**
	 * Set on first handling, so the load runs at most once for this listener.
	 */
	public boolean handled;

	public ThreadAttachmentLoadListener(View _mockView, BralaVoThreadFragment attachmentFragment, BralaVoThreadDomainModel thread) {
		this.mockView = _mockView;
		this.fragment = attachmentFragment;
		this.thread = thread;
	}

	@Override
	public final void onGlobalLayout() {
		// A width of 0 means layout is not done yet; the listener stays registered and waits for a
		// later pass.
		if (this.mockView.getMeasuredWidth() > 0) {
			this.mockView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			if (!this.handled) {
				this.handled = true;
				AttachmentDomainModel attachment = this.thread.image;
				// The thread must have an image; a null one throws here.
				Intrinsics.checkNotNull(attachment);
				// Run once the attachment is in place: the postponed enter transition starts then.
				BralaVoThreadFragment attachmentFragment = this.fragment;
				Function0<Unit> callback = () -> {
					attachmentFragment.startPostponedEnterTransition();
					return Unit.INSTANCE;
				};
				int defaultPosition = BralaVoThreadFragment.DEFAULT_POSITION;
				ImageView imageView = (ImageView) this.fragment.findCachedViewById(R.id.thread_attachment_image_view);
				Intrinsics.checkNotNullExpressionValue(imageView, "thread_attachment_image_view");
				a_2.visible(imageView);
				String url = attachment.url;
				g0_2 creator = a0_2.d().f(url);
				creator.c = true;
				View view = this.fragment.getView();
				Intrinsics.checkNotNull(view);
				// The width comes from the fragment's root view, not from the placeholder.
				int w = view.getMeasuredWidth();
				creator.b.a(w, 0);
				creator.f(NetworkPolicy.OFFLINE);
				creator.e((ImageView) this.fragment.findCachedViewById(R.id.thread_attachment_image_view), new ImageLoadCallback(callback, url, this.fragment, 3));
			}
		}
	}
}
