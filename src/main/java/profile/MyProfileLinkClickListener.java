/*
 * Handles a tap on one of the user's own profile links by passing a string from the profile to
 * MyProfileListener.onOpenLink: the external UUID with kind 0, or the QR code with any other kind.
 */
package profile;

import android.view.View;

import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileLinkClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; selects which profile value is opened.
     */
    public final int kind;
    public final MyProfileListener listener;
    public final UserDomainModel profile;

    public MyProfileLinkClickListener(MyProfileFragment myProfileFragment, UserDomainModel userDomainModel, int kind) {
        this.kind = kind;
        // This assignment compiles only because MyProfileFragment implements MyProfileListener, so
        // the fragment receives the callback.
        this.listener = myProfileFragment;
        this.profile = userDomainModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyProfileListener myProfileListener = this.listener;
                UserDomainModel myProfile = this.profile;
                int defaultValue = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myProfileListener, "$myProfileListener");
                Intrinsics.checkNotNullParameter(myProfile, "$myProfile");
                String externalUuid = myProfile.getExternalUuid();
                // Throws a NullPointerException when the profile has no external UUID, and the
                // listener is then not called.
                Intrinsics.checkNotNull(externalUuid);
                myProfileListener.onOpenLink(externalUuid);
                return;
            default:
                MyProfileListener myProfileListener2 = this.listener;
                UserDomainModel myProfile2 = this.profile;
                int defaultValue2 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myProfileListener2, "$myProfileListener");
                Intrinsics.checkNotNullParameter(myProfile2, "$myProfile");
                // Unlike kind 0, the QR code is passed on without a null check, so a null value
                // reaches onOpenLink.
                myProfileListener2.onOpenLink(myProfile2.getQrCode());
                return;
        }
    }
}
