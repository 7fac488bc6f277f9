/*
 * Rebuilds the dialog's arguments from a Bundle keyed "component_info" and "event_colors", both
 * read as Serializable. Either value missing, null or of another type makes fromBundle throw
 * IllegalArgumentException naming that key.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

/** Navigation arguments of the leaderboard onboarding dialog: its content and the event colours. */
data class PelbeNorOnBoardingArgs(
    @JvmField val content: ComponentInfoDomainModel.PelbeNor,
    @JvmField val theme: EventColorsDomainModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelbeNorOnBoardingArgs {
            // The class loader is set before reading, so the Serializable domain classes can be
            // resolved when the bundle's contents are unpacked.
            bundle.classLoader = PelbeNorOnBoardingArgs::class.java.classLoader
            // as? turns a value of the wrong type into null, so it raises the same
            // missing-argument error as an absent key.
            val content = bundle.getSerializable("component_info") as? ComponentInfoDomainModel.PelbeNor
                ?: throw IllegalArgumentException("Required argument \"component_info\" is missing or null")
            val theme = bundle.getSerializable("event_colors") as? EventColorsDomainModel
                ?: throw IllegalArgumentException("Required argument \"event_colors\" is missing or null")
            return PelbeNorOnBoardingArgs(content, theme)
        }
    }
}
