/*
 * A click listener that forwards each click to the handleButtonClick method of the given QR code
 * fragment.
 */
package app.navigation.qrcode;

import android.view.View;

import com.quaderel.app.ui.event.qrcode.QrCodeFragment;

public final class QrCodeClickListener implements View.OnClickListener {
    /**
     * Used only to pick a switch branch in onClick; the fragment is not null-checked on
     * construction, so a null fragment fails only on the first click.
     */
    public final int index;
    public final QrCodeFragment fragment;

    public QrCodeClickListener(QrCodeFragment qrCodeFragment, int index) {
        this.index = index;
        this.fragment = qrCodeFragment;
    }

    @Override
    public final void onClick(View v) {
        QrCodeFragment fragment = this.fragment;
        // Every listener variant triggers the same fragment action
        switch (this.index) {
            case 0:
                {
                    int state = QrCodeFragment.DEFAULT_STATE;
                    fragment.handleButtonClick();
                    return;
                }
            default:
                {
                    int state = QrCodeFragment.DEFAULT_STATE;
                    fragment.handleButtonClick();
                    return;
                }
        }
    }
}
