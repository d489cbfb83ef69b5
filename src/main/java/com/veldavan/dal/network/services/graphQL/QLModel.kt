/*
 * Marker for the models GraphQLService can query; @Keep stops code shrinking from removing them.
 */
package com.veldavan.dal.network.services.graphQL

import androidx.annotation.Keep

@Keep
interface QLModel
