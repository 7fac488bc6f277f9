package com.quaderel.app.ui.event.moderator.exhibitor

import com.quaderel.domain.component.model.ComponentDomainModel

/** What the exhibitor's moderator screen is asked to open. */
sealed class ExhibitorModeratorUIModel {

    /** The exhibitor's profile, inside its exhibitors component. */
    class OpenExhibitor(val component: ComponentDomainModel, val exhibitorId: Int) : ExhibitorModeratorUIModel()

    /** The exhibitor's coupon categories. */
    class OpenCoupons(val exhibitorId: Int) : ExhibitorModeratorUIModel()

    /** The QR reader, to redeem a visitor's coupon. */
    object ScanCoupons : ExhibitorModeratorUIModel()
}
