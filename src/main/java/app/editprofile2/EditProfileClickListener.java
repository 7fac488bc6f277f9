/*
 * Click handler whose expected target type depends on clickType. 0 expects the EditProfileFragment
 * and opens the add-photo modal for it, with that fragment as its listener. Any other value
 * expects a MaterialAutoCompleteTextView and opens its dropdown. A wrong pairing of target and
 * clickType fails with ClassCastException at click time.
 */
package app.editprofile2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public EditProfileClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                // Se il placeholder dell'avatar è visibile non c'è una foto, quindi la modal non offre la rimozione
                EditProfileFragment profileFragment = (EditProfileFragment) target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // requireView throws IllegalStateException if the fragment has no view yet. Only
                // the exact VISIBLE state counts, so INVISIBLE or GONE leave the removal option
                // offered.
                boolean placeholderVisible = ((TextView) profileFragment.requireView().findViewById(R.id.edit_avatar_placeholder)).getVisibility() == View.VISIBLE;
                AddPhotoDialogFragment dialog = new AddPhotoDialogFragment();
                dialog.setListener(profileFragment);
                if (placeholderVisible) dialog.setShowRemoveAvatar(false);
                FragmentManager fragmentManager = profileFragment.getFragmentManager();
                // Fails if the fragment currently has no FragmentManager, so the modal is not
                // shown in that case.
                Intrinsics.checkNotNull(fragmentManager);
                dialog.show(fragmentManager, "add_photo_dialog_fragment");
                break;
            default:
                MaterialAutoCompleteTextView fieldView = (MaterialAutoCompleteTextView) target;
                fieldView.showDropDown();
                break;
        }
    }
}
