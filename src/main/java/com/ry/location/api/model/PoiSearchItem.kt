/*
 * One place search result; every field has a default, so an empty instance is valid.
 */
package com.ry.location.api.model

data class PoiSearchItem(
    val position: String = "",
    val address: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
)
