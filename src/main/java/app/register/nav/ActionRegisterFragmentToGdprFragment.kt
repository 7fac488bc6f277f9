package app.register.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.viamedica.R

/** From the register screen to the GDPR consents screen, with the sign-up that waits on them. */
data class ActionRegisterFragmentToGdprFragment(
    val sourceViewTag: ViewTag?,
    val gdprSourceType: GdprSourceType
) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerFragment_to_gdprFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("source_view_tag", sourceViewTag)
        putParcelable("gdpr_source_type", gdprSourceType)
    }
}
