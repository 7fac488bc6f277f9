/*
 * Converts each form response through RestModelMapper.toFormDB, giving one result per form in
 * input order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.forms.FormResponse

internal class GetFormsMapper : (List<FormResponse>) -> List<*> {

    override fun invoke(forms: List<FormResponse>): List<*> {
        return forms.map { RestModelMapper.toFormDB(it) }
    }

}
