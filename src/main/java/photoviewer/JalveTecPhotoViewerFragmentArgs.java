/*
 * Holds the photo viewer's three required navigation arguments, the component, the set of
 * audio-visual files and the selected file, and rebuilds them from a Bundle. fromBundle checks
 * each key in turn for presence, a Parcelable or Serializable declared type and a non-null value,
 * so the first key that fails decides which exception is thrown. equals, hashCode and toString
 * compare, hash and print all three fields.
 */
package photoviewer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class JalveTecPhotoViewerFragmentArgs implements NavArgs {
	public final ComponentDomainModel component;


	public final JalveTecParcelable audioVisualFiles;

	public final AudioVisualDomainModel selectedAudioVisualFile;


	/**
	 * Runs no checks itself; only fromBundle rejects nulls, and hashCode relies on every field
	 * being non-null.
	 */
	public JalveTecPhotoViewerFragmentArgs(ComponentDomainModel component, JalveTecParcelable audioVisualFiles, AudioVisualDomainModel selectedAudioVisualFile) {

		this.component = component;
		this.audioVisualFiles = audioVisualFiles;
		this.selectedAudioVisualFile = selectedAudioVisualFile;
	}

	public static final JalveTecPhotoViewerFragmentArgs fromBundle(Bundle bundle) {
		// The first presence check goes through NavigationHelpers with the bundle, this class and
		// the key, while the two later checks call containsKey directly.
		if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", JalveTecPhotoViewerFragmentArgs.class, "component")) {
			throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
		}
		// Checks the declared class, not the stored value, and throws
		// UnsupportedOperationException only if the model class implements neither interface.
		if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
				&& !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
			throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
					.concat(" must implement Parcelable or Serializable or must be an Enum."));
		}
		// A key that is present with a null value passes the presence check and is rejected just
		// below.
		ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
		if (component == null) {
			throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
		}
		// Keys are checked strictly in order: a bundle missing both component and
		// audio_visual_files fails on component and never reaches this check.
		if (!bundle.containsKey("audio_visual_files")) {
			throw new IllegalArgumentException("Required argument \"audio_visual_files\" is missing and does not have an android:defaultValue");
		}
		if (!Parcelable.class.isAssignableFrom(JalveTecParcelable.class)
				&& !Serializable.class.isAssignableFrom(JalveTecParcelable.class)) {
			throw new UnsupportedOperationException(JalveTecParcelable.class.getName()
					.concat(" must implement Parcelable or Serializable or must be an Enum."));
		}
		JalveTecParcelable audioVisualFiles = (JalveTecParcelable) bundle.get("audio_visual_files");
		if (audioVisualFiles == null) {
			throw new IllegalArgumentException("Argument \"audio_visual_files\" is marked as non-null but was passed a null value.");
		}
		if (!bundle.containsKey("selected_audio_visual_file")) {
			throw new IllegalArgumentException("Required argument \"selected_audio_visual_file\" is missing and does not have an android:defaultValue");
		}
		if (!Parcelable.class.isAssignableFrom(AudioVisualDomainModel.class)
				&& !Serializable.class.isAssignableFrom(AudioVisualDomainModel.class)) {
			throw new UnsupportedOperationException(AudioVisualDomainModel.class.getName()
					.concat(" must implement Parcelable or Serializable or must be an Enum."));
		}
		AudioVisualDomainModel selectedAudioVisualFile = (AudioVisualDomainModel) bundle.get("selected_audio_visual_file");
		if (selectedAudioVisualFile == null) {
			throw new IllegalArgumentException("Argument \"selected_audio_visual_file\" is marked as non-null but was passed a null value.");
		}
		return new JalveTecPhotoViewerFragmentArgs(component, audioVisualFiles, selectedAudioVisualFile);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof JalveTecPhotoViewerFragmentArgs)) {
			return false;
		} else {
			JalveTecPhotoViewerFragmentArgs that = (JalveTecPhotoViewerFragmentArgs) other;
			// Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the left
			// value.
			if (!Intrinsics.areEqual(this.component, that.component)) {
				return false;
			} else if (!Intrinsics.areEqual(this.audioVisualFiles, that.audioVisualFiles)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.selectedAudioVisualFile, that.selectedAudioVisualFile);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combines the fields with multiplier 31: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 +
		// 3 = 1026.
		var result = this.component.hashCode() * 31 + this.audioVisualFiles.hashCode();
		return result * 31 + this.selectedAudioVisualFile.hashCode();

	}

	@Override
	public final String toString() {
		return "JalveTecPhotoViewerFragmentArgs(component=" + this.component + ", audioVisualFiles=" + this.audioVisualFiles + ", selectedAudioVisualFile=" + this.selectedAudioVisualFile + ')';
	}
}
