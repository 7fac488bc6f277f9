package com.quaderel.app.ui.event.moderator.exhibitor

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Arguments of the exhibitor's moderator screen, as the moderator list's action writes them: the
 * moderator component, the exhibitor's id and an optional deep link; scan_barcode is optional.
 */
data class ExhibitorModeratorFragmentArgs(
    val component: ComponentDomainModel,
    val exhibitorId: Int,
    val deepLink: String?,
    val scanBarcode: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExhibitorModeratorFragmentArgs {
            bundle.classLoader = ExhibitorModeratorFragmentArgs::class.java.classLoader
            val component = requireNotNull(bundle.getSerializable("component") as ComponentDomainModel?) {
                "Required argument \"component\" is missing and does not have an android:defaultValue"
            }
            require(bundle.containsKey("exhibitor_id")) {
                "Required argument \"exhibitor_id\" is missing and does not have an android:defaultValue"
            }
            return ExhibitorModeratorFragmentArgs(
                component,
                bundle.getInt("exhibitor_id"),
                bundle.getString("deep_link"),
                bundle.getBoolean("scan_barcode", false)
            )
        }
    }
}
