/*
 * Login state plus an optional user that defaults to null.
 */
package com.veldavan.dal.network.services.user

import androidx.annotation.Keep

@Keep
data class LoginStatus(val isLoggedIn: Boolean, val user: User? = null)
