/*
 * Returns a new JalveTecPhotoViewerViewModel on every get; the shared INSTANCE holds no state.
 */
package photoviewer;

import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;

import javax.inject.Provider;

public final class JalveTecPhotoViewerViewModelProvider implements Provider {

	public static final JalveTecPhotoViewerViewModelProvider INSTANCE = new JalveTecPhotoViewerViewModelProvider();

	public JalveTecPhotoViewerViewModelProvider() {
	}

	@Override
	public final Object get() {

		return new JalveTecPhotoViewerViewModel();
	}

}
