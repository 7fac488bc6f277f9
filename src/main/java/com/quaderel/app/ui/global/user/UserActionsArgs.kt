package com.quaderel.app.ui.global.user

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.user.body.GetEventUserDomainBody

/** The user actions dialog's argument: the scanned event user, under "domain_body" (ActionGlobalUserActionsDialogFragment). */
data class UserActionsArgs(val viewObject: GetEventUserDomainBody) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserActionsArgs =
            UserActionsArgs(bundle.getSerializable("domain_body") as GetEventUserDomainBody)
    }
}
