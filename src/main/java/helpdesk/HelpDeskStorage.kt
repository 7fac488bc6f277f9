package helpdesk

import app.domain.attendees.LoadAttendeesFromComponentBody
import app.rest.repositories.RestDomainRepository
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/** The help desk's people are the users with access to its component, as the server lists them. */
class HelpDeskStorage(private val _restDomainRepository: RestDomainRepository) : HelpDeskRepository {

    override fun getHelpDeskPersons(eventId: Int, componentId: Int): Single<List<UserDomainModel>> =
        (_restDomainRepository as RestApiManager)
            .getAttendeesFromComponent(LoadAttendeesFromComponentBody(eventId, componentId, null, emptyList<Int>()))
            .map { page -> DataModelMapper.toDomainUserPage(page).users.filterIsInstance<UserDomainModel>() }

}
