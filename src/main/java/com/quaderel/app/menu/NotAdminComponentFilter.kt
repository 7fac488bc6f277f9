/*
 * A predicate that keeps every component except one whose componentName is exactly
 * "AdminComponent"; the comparison is case-sensitive.
 */
package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Filters out admin components
 */
internal object NotAdminComponentFilter : (ComponentDomainModel) -> Boolean {

    override fun invoke(it: ComponentDomainModel): Boolean {
        return it.componentName != "AdminComponent"
    }

}
