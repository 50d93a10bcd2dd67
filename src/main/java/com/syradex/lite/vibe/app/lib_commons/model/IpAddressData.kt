/*
 * Plain holder for an IP address with its city, state and country, each of which may be null.
 */
package com.syradex.lite.vibe.app.lib_commons.model

data class IpAddressData(
    val city: String?,
    val country: String?,
    val ip: String?,
    val state: String?,
)
