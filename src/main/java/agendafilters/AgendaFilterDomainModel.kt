package agendafilters

/** One agenda filter and whether it is checked. */
data class AgendaFilterDomainModel(
    @JvmField val itemId: String,
    @JvmField val name: String,
    @JvmField val color: String,
    @JvmField val checked: Boolean
)
