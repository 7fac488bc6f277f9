/*
 * Keeps only components whose componentName is in VisibleComponentNames.names, in input order; if
 * that name set is empty, every component is removed.
 */
package com.quaderel.data.rest

import component.VisibleComponentNames
import com.quaderel.data.rest.model.component.RestComponent

internal object VisibleComponentsFilter : (List<RestComponent>) -> List<RestComponent> {

    override fun invoke(components: List<RestComponent>): List<RestComponent> {
        return components.filter { it.componentName in VisibleComponentNames.names }
    }
}
