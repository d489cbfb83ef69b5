package com.veldavan.dal.network.services.loginSignup.models

/**
 * The profile fields shown for a user: those fetched ([UserDetails]) and those being saved ([UserDetailsUpdate]).
 */
interface UserInfoRepresentation {
    val firstName: String?
    val lastName: String?
    val city: String?
    val state: String?
    val zipCode: String?
}
