/*
 * Maps a business category to its title, or an empty string when the title is null.
 */
package activities.detail

import com.veldavan.dal.network.services.business.BusinessCategory

val businessCategoryTitleMapper: (BusinessCategory) -> String = {
    it.title.orEmpty()
}
