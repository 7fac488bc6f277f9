package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

/** Second sort key of the side menu: components of the same order follow their labels. */
internal object ComponentLabelSelector : (ComponentDomainModel) -> Comparable<*> {

    override fun invoke(it: ComponentDomainModel): Comparable<*> {
        return it.label
    }
}
