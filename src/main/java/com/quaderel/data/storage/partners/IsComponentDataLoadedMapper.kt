package com.quaderel.data.storage.partners


/** The component counts as loaded once any of its categories is stored. */
internal object IsComponentDataLoadedMapper : Function1<List<*>, Boolean> {

    override fun invoke(categories: List<*>): Boolean = categories.isNotEmpty()
}
