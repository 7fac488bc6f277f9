package tags

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * Orders profile tags so that those whose id is in [tagIds] come first, each group keeping its
 * order. [kind] is the merged comparator's case; the attendee lists use kind 3.
 */
class TagIdPredicate(private val tagIds: List<*>, private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = compareValues(
        !tagIds.contains((first as ProfileTagDomainModel).id),
        !tagIds.contains((second as ProfileTagDomainModel).id)
    )
}
