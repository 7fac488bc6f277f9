/*
 * Maps an item to its lowercased last name, so comparisons ignore letter case.
 */
package com.quaderel.data.mapper

import app.exhibitor.items.NamedItem

private object LastNameLowercaseSelector : (NamedItem) -> Any? {

    override fun invoke(it: NamedItem): Any? = it.lastName.toLowerCase()

}
