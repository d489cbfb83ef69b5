/*
 * Lambda that maps a QLError to its message, used when joining lookup errors.
 */
package app.property.lookup

import com.veldavan.dal.network.services.graphQL.QLError

val ErrorMessageExtractor = { it: QLError -> it.message }
