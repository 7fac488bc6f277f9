package directions;

import app.navigation.tormetor.TormeTorToNewLeadAction;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.body.GetEventUserDomainBody;

/**
 * The lead scan list screen's directions: to the new lead screen, for a scanned user or to edit a
 * lead already saved.
 */
public final class LeadScanNavigation {

    private LeadScanNavigation() {
    }

    /**
     * The directions to the new lead screen; each bit of mask (2 user, 4 lead, 8 domain body) that
     * is set leaves that argument at its default, null.
     */
    public static TormeTorToNewLeadAction toNote(ComponentDomainModel component, UserDomainModel user,
                                                 TormeTorDomainModel lead, GetEventUserDomainBody domainBody, int mask) {
        return new TormeTorToNewLeadAction(component, (mask & 2) != 0 ? null : user, (mask & 4) != 0 ? null : lead,
                (mask & 8) != 0 ? null : domainBody);
    }
}
