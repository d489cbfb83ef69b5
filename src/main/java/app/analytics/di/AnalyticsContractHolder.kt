/*
 * Wraps one AnalyticsContract so it can be injected as a holder.
 */
package app.analytics.di

import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract

class AnalyticsContractHolder(
		@JvmField val contract: AnalyticsContract
)
