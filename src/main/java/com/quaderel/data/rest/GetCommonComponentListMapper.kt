/*
 * Wraps RestModelMapper.toComponentDomainModels as a function. The declared result is List<Any>,
 * so callers see no element type.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.component.RestComponent

internal class GetCommonComponentListMapper : (List<RestComponent>) -> List<Any> {

    override fun invoke(restComponents: List<RestComponent>): List<Any> {
        return RestModelMapper.toComponentDomainModels(restComponents)
    }
}
