/*
 * Counts app launches per day, and launches by a logged-in user, in the MMKVDevice and MMKVUser
 * stores through one lazily created shared instance. The date of the stored last launch decides
 * whether both counters reset before counting.
 */
package com.obreren.common

import com.obreren.common.data.MMKVDevice
import com.obreren.common.data.MMKVUser
import com.obreren.common.tools.DateTools
import kotlin.LazyThreadSafetyMode

class AppStatisticalEvent private constructor(){

    /**
     * Read once, when the instance is built, so onLaunch compares against the launch stored before
     * this process began.
     */
    private val launchTime = MMKVDevice.launchTime
    var todayLaunch = MMKVDevice.todayLauncher
    var todayLoginLauncher = MMKVUser.todayLoginLauncher

    fun onLaunch(){
        // If the last launch was on another day, both counters go back to zero first, so the first
        // launch of a new day stores 1.
        if(!DateTools.isSameDate(launchTime)){
            todayLaunch = 0L
            todayLoginLauncher = 0L
            MMKVUser.todayLoginLauncher = todayLoginLauncher
        }
        todayLaunch ++
        MMKVDevice.launchTime = System.currentTimeMillis()
        MMKVDevice.todayLauncher = todayLaunch
    }

    fun onLoginLaunch(){
         todayLoginLauncher++
        MMKVUser.todayLoginLauncher = todayLoginLauncher
    }

    companion object{
        /**
         * Synchronized lazy init builds the object only once, even when several threads ask for it
         * together.
         */
        val instance: AppStatisticalEvent by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
             AppStatisticalEvent()
        }
    }
}
