/*
 * Maps an item to its lowercased first name, so comparisons ignore letter case.
 */
package com.quaderel.data.mapper

import app.exhibitor.items.NamedItem

private object FirstNameLowercaseSelector : (NamedItem) -> Any? {

    override fun invoke(it: NamedItem): Any? = it.firstName.toLowerCase()

}
