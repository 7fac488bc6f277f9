/*
 * Callbacks for taps on a person in a profile view and on their address, email or website.
 */
package profile;

import com.quaderel.domain.common.IPerson;

public interface PersonProfileListener {
    void onAddressClicked(String str);

    void onEmailClicked(String str);

    void onPersonClicked(IPerson iPerson);

    void onWebsiteClicked(String str);
}
