/*
 * Declares the search result row types. Each subclass wraps one domain model in a field that
 * @JvmField exposes to Java. The base class has no members, so a row's kind is known only from its
 * subclass.
 */
package app.ui.insets

import app.agenda2.AgendaSessionDomainModel
import app.exhibitor.items.ExhibitorDomainModel
import app.tickets.PartnerReservationModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import interactivemap.InteractiveMapLocationModel
import partners2.PartnerDomainModel

/** One row of a search result list; each search config yields rows of one kind. */
abstract class ListItem

/**
 * These are plain classes, not data classes, so two rows holding the same model are still unequal
 * unless they are the same instance.
 */
class EventListRow(@JvmField val event: EventDomainModel) : ListItem()

class SpeakerListRow(@JvmField val speaker: IPerson) : ListItem()

class ExhibitorResult(@JvmField val exhibitor: ExhibitorDomainModel) : ListItem()

class SessionResult(@JvmField val sessionDomainModel: AgendaSessionDomainModel) : ListItem()

class AudioVisualResult(@JvmField val audioVisualDomainModel: AudioVisualDomainModel) : ListItem()

class VenueResult(@JvmField val venue: VenueDomainModel) : ListItem()

class ResourceResult(@JvmField val resource: ResourceDomainModel) : ListItem()

class InteractiveMapResult(
    @JvmField val interactiveMapLocationDomainModel: InteractiveMapLocationModel
) : ListItem()

class TicketReservationResult(@JvmField val ticketItem: PartnerReservationModel) : ListItem()

class PartnerResult(@JvmField val partnerDomainModel: PartnerDomainModel) : ListItem()
