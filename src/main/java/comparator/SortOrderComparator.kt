package comparator

import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel

/** Orders filter tags by their sort order, lowest first. */
object SortOrderComparator : Comparator<PelraVanFilterTagDomainModel> {
    override fun compare(first: PelraVanFilterTagDomainModel, second: PelraVanFilterTagDomainModel): Int =
        first.order.compareTo(second.order)
}
