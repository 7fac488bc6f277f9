package com.quaderel.data.storage.partners

import vr.l_2

/** The component counts as loaded once any of its categories is stored. */
internal object IsComponentDataLoadedMapper : l_2<List<*>, Boolean> {

    override fun invoke(categories: List<*>): Boolean = categories.isNotEmpty()
}
