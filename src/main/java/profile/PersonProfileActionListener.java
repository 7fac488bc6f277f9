/*
 * Routes taps on a person's profile fields to a handler chosen by kind: 0 reports the person, 1
 * dials the phone number, 2 dials the mobile number, 3 passes on the email, 4 the website, and any
 * other kind the address. Kinds 0, 3, 4 and the default go through the layout's profileListener,
 * which must be set before the tap or an UninitializedPropertyAccessException is thrown. Kinds 1
 * and 2 call InjectorRegistry directly with the layout's Context.
 */
package profile;

import android.content.Context;
import android.view.View;

import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.common.IPerson;

import util.InjectorRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class PersonProfileActionListener implements View.OnClickListener {

    /**
     * Fixed at construction and compared against 0 to 4; every larger or negative value falls to
     * the address branch.
     */
    public final int kind;
    public final PersonProfileLayout profileLayout;
    public final IPerson person;

    public PersonProfileActionListener(PersonProfileLayout personProfileLayout, IPerson iPerson, int kind) {
        this.kind = kind;
        this.profileLayout = personProfileLayout;
        this.person = iPerson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PersonProfileLayout this$0 = this.profileLayout;
                IPerson person = this.person;
                int defaultValue = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(person, "$person");
                // Read at tap time, not at construction, so a listener set on the layout after
                // this object is created is still used.
                PersonProfileListener personProfileListener = this$0.profileListener;
                if (personProfileListener != null) {
                    personProfileListener.onPersonClicked(person);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                    // Never reached, because the call above always throws; the throw only lets the
                    // branch end without a return.
                    throw null;
                }
            case 1:
                IPerson person2 = this.person;
                PersonProfileLayout this$02 = this.profileLayout;
                int defaultValue2 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(person2, "$person");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String number = person2.getPhoneNumber();
                // With no phone number the tap does nothing, rather than failing like the email,
                // website and address branches.
                if (number != null) {
                    Context context = this$02.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    InjectorRegistry.dialNumber(context, number);
                    return;
                }
                return;
            case 2:
                IPerson person3 = this.person;
                PersonProfileLayout this$03 = this.profileLayout;
                int defaultValue3 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(person3, "$person");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Uses getMobileNumber and dialMobileNumber; a null number is ignored, as in kind
                // 1.
                String number2 = person3.getMobileNumber();
                if (number2 != null) {
                    Context context2 = this$03.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    InjectorRegistry.dialMobileNumber(context2, number2);
                    return;
                }
                return;
            case 3:
                PersonProfileLayout this$04 = this.profileLayout;
                IPerson person4 = this.person;
                int defaultValue4 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(person4, "$person");
                PersonProfileListener personProfileListener2 = this$04.profileListener;
                if (personProfileListener2 != null) {
                    String email = person4.getEmail();
                    // Throws a NullPointerException when the person has no email, even after the
                    // listener check has passed.
                    Intrinsics.checkNotNull(email);
                    personProfileListener2.onEmailClicked(email);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            case 4:
                PersonProfileLayout this$05 = this.profileLayout;
                IPerson person5 = this.person;
                int defaultValue5 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(person5, "$person");
                PersonProfileListener personProfileListener3 = this$05.profileListener;
                if (personProfileListener3 != null) {
                    // The website must be non-null too, and is checked the same way.
                    String website = person5.getWebsite();
                    Intrinsics.checkNotNull(website);
                    personProfileListener3.onWebsiteClicked(website);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            default:
                PersonProfileLayout this$06 = this.profileLayout;
                IPerson person6 = this.person;
                int defaultValue6 = PersonProfileLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(person6, "$person");
                PersonProfileListener personProfileListener4 = this$06.profileListener;
                if (personProfileListener4 != null) {
                    // The address follows the same pattern: a missing listener gives
                    // UninitializedPropertyAccessException, and a missing address gives
                    // NullPointerException.
                    String address = person6.getAddress();
                    Intrinsics.checkNotNull(address);
                    personProfileListener4.onAddressClicked(address);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
        }
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs.
     */
    public PersonProfileActionListener(IPerson iPerson, PersonProfileLayout personProfileLayout, int kind) {
        this.kind = kind;
        this.person = iPerson;
        this.profileLayout = personProfileLayout;
    }
}
