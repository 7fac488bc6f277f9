/*
 * Handles taps on the comment thread screen, with the type given at construction choosing the
 * action. Type 0 submits the comment field, 1 and 2 set the thread's liked status to false or
 * true, 3 focuses the comment field and asks for the keyboard, and any other value leaves
 * comment-edit mode. Every branch works through the fragment and its thread view model. Types 0
 * and 3 look up the comment field with findCachedViewById, so they rely on the fragment's views
 * being present.
 */
package app.navigation.bralavo;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import app.velvelix.BralaVoCommentDomainModel;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import bq.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadClickListener implements View.OnClickListener {

    public final BralaVoThreadFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i3 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // While editing, the edited comment's id and the field's text go to editComment.
                // editedComment must be non-null here, or checkNotNull throws.
                if (this.fragment.isEditingComment) {
                    BralaVoThreadViewModel threadViewModel = this.fragment.getThreadViewModel();
                    BralaVoCommentDomainModel bralaVoCommentDomainModel = this.fragment.editedComment;
                    Intrinsics.checkNotNull(bralaVoCommentDomainModel);
                    String string = String.valueOf(((MaterialEditText) this.fragment.findCachedViewById(R.id.thread_comment_edit_text)).getText());
                    threadViewModel.editComment(bralaVoCommentDomainModel.id, string);
                } else {
                    // Outside edit mode, the field's text is posted as a new comment instead.
                    this.fragment.getThreadViewModel().postComment(String.valueOf(((MaterialEditText) this.fragment.findCachedViewById(R.id.thread_comment_edit_text)).getText()));
                    ((MaterialEditText) this.fragment.findCachedViewById(R.id.thread_comment_edit_text)).setText("");
                }
                ((MaterialEditText) this.fragment.findCachedViewById(R.id.thread_comment_edit_text)).setText("");
                // In both modes the field is emptied before the keyboard is hidden, so the next
                // submission starts from an empty field.
                UiExtensionsKt.hideKeyboard(this.fragment);
                return;
            case 1:
                int i4 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Types 1 and 2 differ only in the flag passed: false for 1 and true for 2.
                this.fragment.getThreadViewModel().updateThreadIsLikedStatus(false);
                return;
            case 2:
                int i5 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getThreadViewModel().updateThreadIsLikedStatus(true);
                return;
            case 3:
                int i6 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((MaterialEditText) this.fragment.findCachedViewById(R.id.thread_comment_edit_text)).requestFocus();
                View view2 = this.fragment.getView();
                // getView returns null when the fragment has no view. In that case only the focus
                // request takes effect and a_2.showKeyboard is not called.
                if (view2 != null) {
                    a_2.showKeyboard(view2);
                    return;
                }
                return;
            default:
                int i15 = BralaVoThreadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Edit mode is left first, and then the keyboard is hidden.
                this.fragment.exitEditCommentMode();
                UiExtensionsKt.hideKeyboard(this.fragment);
                return;
        }
    }

    /**
     * 0 to 3 select the actions above; any other value acts as the exit-edit button.
     */
    public final int type;

    public BralaVoThreadClickListener(BralaVoThreadFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
