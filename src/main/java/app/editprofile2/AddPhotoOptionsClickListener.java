/*
 * Handles a click on one of the add-photo modal's buttons. optionKind picks which
 * AddPhotoOptionsListener callback runs: 0 reports a null Uri, 1 asks to take a photo, and any
 * other value asks for the gallery. The listener is read from the dialog at click time, and the
 * dialog is dismissed only after the callback returns.
 */
package app.editprofile2;

import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p> Listener dei pulsanti della {@link AddPhotoDialogFragment modal di scelta}</p>
 */
public final class AddPhotoOptionsClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values other than 0 and 1 all fall through to the gallery branch, so
     * for example 2 and 7 behave the same.
     */
    public final int optionKind;
    public final AddPhotoDialogFragment dialog;


    public AddPhotoOptionsClickListener(AddPhotoDialogFragment dialog, int kind) {
        this.optionKind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (optionKind) {
            case 0:
                //Scegli nessuna foto
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The listener must have been set on the dialog before the click. A null here
                // throws UninitializedPropertyAccessException and leaves the dialog open.
                AddPhotoOptionsListener addPhotoOptionsListener = dialog.getListener();
                if (addPhotoOptionsListener != null) {
                    // The null Uri is how the listener learns that no photo was chosen.
                    addPhotoOptionsListener.onPhotoSelected((Uri) null);
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AddPhotoOptionsListener addPhotoOptionsListener2 = dialog.getListener();
                if (addPhotoOptionsListener2 != null) {
                    addPhotoOptionsListener2.onTakePhotoSelected();
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                break;
            default:
                //altrimenti scegli dalla galleria
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AddPhotoOptionsListener addPhotoOptionsListener3 = dialog.getListener();
                if (addPhotoOptionsListener3 != null) {
                    addPhotoOptionsListener3.onChooseFromGallery();
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_addPhotoOptionsListener");
                    throw null;
                }
                break;
        }

    }
}
