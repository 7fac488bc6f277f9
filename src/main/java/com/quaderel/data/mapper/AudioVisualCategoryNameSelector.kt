/*
 * Maps a category to its name, returned untyped as Any? for generic key selectors.
 */
package com.quaderel.data.mapper

import app.jalvetec.JalveTecCategory

private object AudioVisualCategoryNameSelector : (JalveTecCategory) -> Any? {

    override fun invoke(it: JalveTecCategory): Any? = it.name

}
