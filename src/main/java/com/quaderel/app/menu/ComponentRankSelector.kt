package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Selects component order rank
 */
internal object ComponentRankSelector : (ComponentDomainModel) -> Comparable<*> {

    /**
     * Used as a sort key, so components appear in ascending order.
     */
    override fun invoke(it: ComponentDomainModel): Comparable<*> {
        return it.order
    }

}
