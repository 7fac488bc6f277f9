/*
 * Click handler for the move buttons of a form field row. It reads the row's current adapter
 * position and asks the edit fragment's view model to move that field one place up or down. The
 * host must be the edit fragment, since both branches cast to it.
 */
package app.tormetor.form;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;

public final class MoveFieldClickListener implements View.OnClickListener {

    // 0 moves the field up, any other value moves it down
    public final int type;
    public final TormeTorFormCallbacks hostCallbacks;
    public final TormeTorFieldViewHolder viewHolder;

    public MoveFieldClickListener(TormeTorFormCallbacks hostCallbacks, TormeTorFieldViewHolder tormeTorFieldViewHolder, int i10) {
        this.type = i10;
        this.hostCallbacks = hostCallbacks;
        this.viewHolder = tormeTorFieldViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TormeTorFormCallbacks hostCallbacks = this.hostCallbacks;
                TormeTorFieldViewHolder tormeTorFieldViewHolder = this.viewHolder;
                // These checks throw NullPointerException if the host or the holder is null,
                // before the position is read.
                Intrinsics.checkNotNullParameter(hostCallbacks, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(tormeTorFieldViewHolder, "this$0");
                // The position is read at click time, not at construction, so it reflects earlier
                // moves; for example, a row at position 3 calls moveField(3, 2). An unbound holder
                // gives RecyclerView.NO_POSITION, which is -1, and that value is passed on
                // unchanged.
                int i10 = tormeTorFieldViewHolder.getBindingAdapterPosition();
                ((TormeTorFormEditFragment) hostCallbacks).getViewModel().moveField(i10, i10 - 1);
                break;
            default:
                TormeTorFormCallbacks hostCallbacks2 = this.hostCallbacks;
                TormeTorFieldViewHolder tormeTorFieldViewHolder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(hostCallbacks2, "$hostCallbacks");
                Intrinsics.checkNotNullParameter(tormeTorFieldViewHolder2, "this$0");
                // Moving down targets the next index, so position 3 gives moveField(3, 4).
                int i11 = tormeTorFieldViewHolder2.getBindingAdapterPosition();
                ((TormeTorFormEditFragment) hostCallbacks2).getViewModel().moveField(i11, i11 + 1);
                break;
        }
    }
}
