/*
 * Turns the screen off and on from proximity readings during a call. registerSensorEventListener
 * starts the readings, each reading chooses between acquiring and releasing a proximity screen-off
 * wake lock, and unregisterSensorEventListener stops the readings and releases the lock. When the
 * device has no proximity sensor or does not support this wake-lock level, those steps do nothing.
 */
package com.ry.live.extensions

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager

/**
 * 通话距离感应：贴近耳朵时熄屏，离开时亮屏
 */
class CallingScreenSensorFeature(application: Application) : SensorEventListener {
    private val mSensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val mProximitySensor: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    /**
     * Null when the device does not support this wake-lock level, and screenOff and screenOn then
     * return at once.
     */
    private val mWakeLock: PowerManager.WakeLock? =
        (application.getSystemService(Context.POWER_SERVICE) as PowerManager).let {
            if (it.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                it.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "live:CallingScreenSensor")
            } else null
        }

    fun registerSensorEventListener() {
        val sensor = mProximitySensor ?: return
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregisterSensorEventListener() {
        mSensorManager.unregisterListener(this)
        // Releasing the lock here keeps the screen from staying off after readings stop.
        screenOn()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = mProximitySensor ?: return
        // Any value under maximumRange counts as near. With a range of 5, a reading of 0 turns the
        // screen off and a reading of 5 turns it on.
        if (event.values[0] < sensor.maximumRange) screenOff() else screenOn()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun screenOff() {
        val wakeLock = mWakeLock ?: return
        // Wake locks count acquires by default. Checking isHeld keeps it to one acquire, which a
        // single release undoes.
        if (!wakeLock.isHeld) wakeLock.acquire(60 * 60 * 1000L)
    }

    private fun screenOn() {
        val wakeLock = mWakeLock ?: return
        if (wakeLock.isHeld) wakeLock.release()
    }
}
