/*
 * A mutable location result; the coordinates stay 0.0 and province stays empty until they are set.
 */
package com.ry.location.api.model

class LocationInfo {
    var province: String = ""
    var longitude: Double = 0.0
    var latitude: Double = 0.0
}
