/*
 * Handles the photo viewer's two buttons. Action 0 downloads the file currently selected in the
 * fragment's view model and confirms with a success snackbar, and any other action navigates up.
 */
package photoviewer;

import android.content.Context;
import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;

import util.InjectorRegistry;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class PhotoViewerClickListener implements View.OnClickListener {

	public final int action;
	public final JalveTecPhotoViewerFragment fragment;

	public PhotoViewerClickListener(JalveTecPhotoViewerFragment fragment1, int index) {
		this.action = index;
		this.fragment = fragment1;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0 -> {
				int stable = JalveTecPhotoViewerFragment.stable;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The selection is read at click time; with no file selected the click does
				// nothing.
				AudioVisualDomainModel value = fragment.viewModelLazy.getValue()
						.getSelectedAudioVisualFile().getValue();
				if (value != null) {
					Context context = fragment.getContext();
					// A fragment without a context skips the download, yet the success snackbar
					// below is still shown.
					if (context != null) {
						AttachmentDomainModel attachment = value.attachment;
						// The selected file must carry an attachment, because its url and the file
						// title are handed to downloadFile.
						Intrinsics.checkNotNull(attachment);
						InjectorRegistry.downloadFile(context, value.title, attachment.url);
					}
					String string = fragment.getString(R.string.photo_booth_download_photo_success);
					Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.photo\u2026h_download_photo_success)");
					UiExtensionsKt.showSnackbarFromFragment(fragment, string, R.color.snackbar_green_background_color, null, null, null);
				}
				return;
			}
			default -> {
				int stable = JalveTecPhotoViewerFragment.stable;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				NavHostFragment.findNavController(fragment).navigateUp();
				return;
			}
		}
	}
}
