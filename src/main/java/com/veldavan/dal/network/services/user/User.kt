/*
 * Identifies a user by ID and email; @Keep preserves it.
 */
package com.veldavan.dal.network.services.user

import androidx.annotation.Keep

@Keep
data class User(val userID: String, val email: String)
