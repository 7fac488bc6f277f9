/*
 * Handles clicks on the thread-posting screen, with one shared handler whose behaviour depends on
 * an action code. Code 0 opens the add-photo dialog, and code 1 starts gallery selection. Any
 * other code hides the keyboard and checks the view model's validation flag. When that flag is
 * true, the handler edits an existing thread or posts a new one, passing the entered text and the
 * optional attachment id. When it is false, a red snackbar is shown instead.
 */
package app.bralavo.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.editprofile2.AddPhotoDialogFragment;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import kotlin.jvm.internal.Intrinsics;

public final class PostThreadClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; every code other than 0 and 1 falls through to
     * submission.
     */
    public final int action;

    public final PostBralaVoThreadFragment fragment;

    public PostThreadClickListener(PostBralaVoThreadFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PostBralaVoThreadFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Fails fast if the captured fragment is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AddPhotoDialogFragment addPhotoDialogFragment = new AddPhotoDialogFragment();
                // The fragment receives the dialog's choice callbacks.
                addPhotoDialogFragment.setListener(fragment);
                // The remove option is hidden unless an attachment frame is shown.
                if (((FrameLayout) fragment.findCachedViewById(R.id.post_thread_attachment_frame_layout)).getVisibility() != View.VISIBLE) {
                    addPhotoDialogFragment.setShowRemoveAvatar(false);
                }
                addPhotoDialogFragment.show(fragment.getParentFragmentManager(), "add_photo_dialog_fragment");
                UiExtensionsKt.hideKeyboard(fragment);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onChooseFromGallery();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiExtensionsKt.hideKeyboard(fragment);
                Boolean bool = fragment.getThreadViewModel().getEditTextValidationLiveData().getValue();
                // LiveData returns null before any value is published, and in that case the click
                // does nothing at all.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    Integer id = null;
                    if (booleanValue) {
                        // A threadId of -1 selects creating a new thread, and any other id edits
                        // that thread; for example, 42 calls editThread while -1 calls postThread.
                        if (fragment.getArgs().threadId != -1) {
                            BralaVoThreadViewModel threadViewModel = fragment.getThreadViewModel();
                            String valueOf = String.valueOf(((MaterialEditText) fragment.findCachedViewById(R.id.post_thread_edit_text)).getText());
                            AttachmentDomainModel attachmentDomainModel = fragment.attachment;
                            // The id stays null when no attachment is set, so the view model is
                            // told there is no attachment.
                            if (attachmentDomainModel != null) {
                                id = Integer.valueOf(attachmentDomainModel.id);
                            }
                            threadViewModel.editThread(valueOf, id);
                        } else {
                            BralaVoThreadViewModel threadViewModel2 = fragment.getThreadViewModel();
                            String valueOf2 = String.valueOf(((MaterialEditText) fragment.findCachedViewById(R.id.post_thread_edit_text)).getText());
                            AttachmentDomainModel attachmentDomainModel2 = fragment.attachment;
                            if (attachmentDomainModel2 != null) {
                                id = Integer.valueOf(attachmentDomainModel2.id);
                            }
                            threadViewModel2.postThread(valueOf2, id);
                        }
                    } else {
                        // When validation has failed, the length error is shown in a red snackbar
                        // and nothing is sent to the view model.
                        String string = fragment.getResources().getString(R.string.bralavo_length_too_short_error);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…l_length_too_short_error)");
                        UiExtensionsKt.showSnackbarFromFragment(fragment, string, R.color.snackbar_red_background_color, null, null, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
