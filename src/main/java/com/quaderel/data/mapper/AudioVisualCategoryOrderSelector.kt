/*
 * Maps a category to its order value, returned untyped as Any? for generic key selectors.
 */
package com.quaderel.data.mapper

import app.jalvetec.JalveTecCategory

private object AudioVisualCategoryOrderSelector : (JalveTecCategory) -> Any? {

    override fun invoke(it: JalveTecCategory): Any? = it.order

}
