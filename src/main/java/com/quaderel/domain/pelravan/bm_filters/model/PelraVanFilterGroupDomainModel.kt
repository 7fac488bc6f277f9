package com.quaderel.domain.pelravan.bm_filters.model

/** A group of business-matching filter tags, with the question it asks and its tags. */
data class PelraVanFilterGroupDomainModel(
    @JvmField val filterGroupId: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val multiChoice: Boolean,
    @JvmField val required: Boolean,
    @JvmField val question: String,
    @JvmField val questionVisible: Boolean,
    @JvmField val pelraVanFilterTags: List<PelraVanFilterTagDomainModel>
)
