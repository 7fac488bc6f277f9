package agendafilters

/** One filter category of the agenda (path or place) with its filters. */
data class AgendaFilterCategoryDomainModel(
    @JvmField val categoryId: Int,
    @JvmField val filters: List<AgendaFilterDomainModel>
)
