/*
 * Click handler for an AudioVisualPhotoOptionsPopup. Type 0 registers a dismiss callback and then
 * dismisses the popup, so the follow-up download runs on dismissal; any other type only dismisses
 * it.
 */
package jalvetec;

import android.view.View;

import com.quaderel.app.ui.event.jalvetec.options.AudioVisualPhotoOptionsPopup;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsClickListener implements View.OnClickListener {

    public final int type;

    public final AudioVisualPhotoOptionsPopup popup;

    public OptionsClickListener(AudioVisualPhotoOptionsPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        AudioVisualPhotoOptionsPopup popup = this.popup;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // The action runs once the popup has been dismissed
                popup.setOnDismissListener(new OptionsDismissListener(popup, 0));
                // The listener has to be set before dismiss, otherwise the dismissal finishes
                // without running the type-0 OptionsDismissListener.
                popup.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                break;
        }
    }
}
