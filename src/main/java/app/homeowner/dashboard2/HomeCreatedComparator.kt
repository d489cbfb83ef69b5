package app.homeowner.dashboard2

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

/**
 * Compares two HomeOwnerPropertyModel by creation date. Most recent homes are ordered first.
 */
class HomeCreatedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped so the newest home comes first. compareValues ranks null lowest,
        // so homes with no created date sort last.
        return compareValues((o2 as HomeOwnerPropertyModel).homeData?.created, (o1 as HomeOwnerPropertyModel).homeData?.created)
    }
}
