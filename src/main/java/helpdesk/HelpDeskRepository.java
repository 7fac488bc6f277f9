package helpdesk;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Single;

import java.util.List;

/** The people who answer at an event's help desk component. */
public interface HelpDeskRepository {

    Single<List<UserDomainModel>> getHelpDeskPersons(int eventId, int componentId);
}
