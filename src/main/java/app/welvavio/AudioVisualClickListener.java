/*
 * Click listener that holds one AudioVisualDomainModel and a one-argument callback, and on each
 * click passes that model to the callback; the clicked view itself is ignored.
 */
package app.welvavio;

import android.view.View;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioVisualClickListener implements View.OnClickListener {
    public final AudioVisualDomainModel audioVisual;
    public final int clickType;
    public final Function1 clickCallback;

    public AudioVisualClickListener(Function1 onClickListener, AudioVisualDomainModel audioVisual2, int clickType) {
        this.clickType = clickType;
        this.clickCallback = onClickListener;
        this.audioVisual = audioVisual2;
    }

    @Override
    public void onClick(View view) {
        // Both branches make the same call; clickType only changes the name reported if the
        // callback or model is null, with 0 labelled as the download listener.
        switch(this.clickType) {
            case 0:
                Intrinsics.checkNotNullParameter(this.clickCallback, "$onDownloadClickListener");
                Intrinsics.checkNotNullParameter(this.audioVisual, "$audioVisual");
                this.clickCallback.invoke(this.audioVisual);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.clickCallback, "$onClickListener");
                Intrinsics.checkNotNullParameter(this.audioVisual, "$audioVisual");
                this.clickCallback.invoke(this.audioVisual);
                return;
        }
    }
}
