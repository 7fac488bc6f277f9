package people

import com.quaderel.domain.common.IPerson

/** A person in a people list; hasHeader marks the first person of a section (VIP or a letter). */
data class PersonListItem(
    @JvmField val person: IPerson,
    @JvmField val hasHeader: Boolean
)
