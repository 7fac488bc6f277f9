package app.ui.eventlist

import android.view.View
import com.quaderel.app.ui.widget.eventlist.callback.HorizontalEventListCallback
import com.quaderel.domain.event.model.EventDomainModel

/** Hands a tapped event row, with the row and its card's transition name, to the list's host. */
class JalveTecSearchConfigCreator(
    private val callback: HorizontalEventListCallback
) : (EventDomainModel, View, String) -> Unit {

    override fun invoke(event: EventDomainModel, view: View, transitionName: String) {
        callback.onClickEvent(event, view, transitionName)
    }
}
