package com.quaderel.app.ui.event.interactivemap

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * The floor map's arguments, under the keys ActionGlobalInteractiveMapFragment writes: the map
 * component ("component") and the notification's deep link ("deep_link", may be absent).
 */
data class InteractiveMapFragmentArgs(
    val eventHasMainId: ComponentDomainModel,
    val startedFromNotificationId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractiveMapFragmentArgs {
            bundle.classLoader = ComponentDomainModel::class.java.classLoader
            val component = bundle.getSerializable("component") as? ComponentDomainModel
                ?: throw IllegalArgumentException("Required argument \"component\" is missing")
            return InteractiveMapFragmentArgs(component, bundle.getString("deep_link"))
        }
    }
}
