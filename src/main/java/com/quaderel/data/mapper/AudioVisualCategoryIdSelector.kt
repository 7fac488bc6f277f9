/*
 * Maps a category to its id, returned untyped as Any? for generic key selectors.
 */
package com.quaderel.data.mapper

import app.jalvetec.JalveTecCategory

private object AudioVisualCategoryIdSelector : (JalveTecCategory) -> Any? {

    override fun invoke(it: JalveTecCategory): Any? = it.id

}
