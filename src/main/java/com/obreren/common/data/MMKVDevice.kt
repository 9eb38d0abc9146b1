/*
 * Keeps device-wide settings in a singleton whose properties are delegated to MMKV helpers, each
 * with its own default. Location and region fields have private setters, so outside code changes
 * them only in pairs through changeLocation and changeCity.
 */
package com.obreren.common.data

import com.obreren.common.data.entity.AppConfig
import com.obreren.common.data.entity.DeviceConfig
import com.obreren.mvi.tools.mmkv.MMKVOwner
import com.obreren.mvi.tools.mmkv.mmkvBool
import com.obreren.mvi.tools.mmkv.mmkvLong
import com.obreren.mvi.tools.mmkv.mmkvParcelable
import com.obreren.mvi.tools.mmkv.mmkvString

/**
Device-wide mmkv settings, kept in a singleton object.
 */
object MMKVDevice : MMKVOwner {
  /**
  mmkv for build config
   */
  var isRelease by mmkvBool(true)

  /*webview useragent*/
  var userAgent by mmkvString("")
  var defaultUserAgent by mmkvString("")

  var UMId by mmkvString("")
  var SMId by mmkvString("")

  /*
  params describing device
   */
  var androidId by mmkvString("")
  var OAID by mmkvString("")
  var IMEI by mmkvString("")

  /**
   * Coordinates are held as strings and stay empty until changeLocation first runs.
   */
  var longitude by mmkvString("")
      private set
  var latitude by mmkvString("")
      private set
  var province by mmkvString("")
      private set
  var city by mmkvString("")
      private set

  var isFirstLauncher by mmkvBool(true)
  var launchTime by mmkvLong(0)
  var todayLauncher by mmkvLong(0)
  var isReportActive by mmkvBool(false)

  /*
  most recent login
  */
  var recentLoginMobile by mmkvString("")
  /**
   * Defaults to the type string of LoginType.Unknown, so a device with no stored login reads as
   * unknown.
   */
  var recentLoginType by mmkvString(LoginType.Unknown.type)

  /**
   * Falls back to a newly built AppConfig when nothing has been stored yet.
   */
  var appConfigV2 by mmkvParcelable(AppConfig())

  /*
    the device configurations and settings by user!
   */
  var deviceConfig by mmkvParcelable(DeviceConfig())

  var isEnableTopMsgRing by mmkvBool(true)
  var isEnableTopMsgVibrate by mmkvBool(true)


  /*location*/
  fun changeLocation(longitude: String, latitude: String) {
    this.longitude = longitude
    this.latitude = latitude
  }

  /**
   * Province and city are written together here, so callers always update both.
   */
  fun changeCity(province: String, city: String) {
    this.province = province
    this.city = city
  }
}
