/*
 * Offers independent static checks that each give a yes/no hint about the runtime environment.
 * They read the CPU description by running cat on /proc/cpuinfo, test for light, proximity and
 * step-counter sensors, fetch system properties through reflection on android.os.SystemProperties,
 * and match Build constants against fixed substrings. The methods share no state and need no call
 * order.
 */
package com.obreren.common.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 模拟器检测工具
 */
public class EmuCheckTools {

    /** 是否包含intel和amd处理器 */
    public static boolean isIntelOrAmdCpu() {
        String cpu = readCpuInfo();
        // The keywords are lowercase because readCpuInfo lowercases its text; an empty result
        // after a read failure gives false.
        return cpu.contains("intel") || cpu.contains("amd");
    }

    /** 读取cpu信息 */
    public static String readCpuInfo() {
        String result = "";
        try {
            // Runs an external process and reads its standard output rather than opening the file
            // directly.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            String readLine;
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // readLine strips line terminators, so all lines are joined with no separator
                // between them.
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    // 是否有光感应器
    public static Boolean isHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // A null SensorManager or a missing light sensor both give false, so the boxed result is
        // never null.
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
        return sensor != null;
    }

    // 是否有距离传感器
    public static Boolean isHasProximitySensorManager(Context context) {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        return sensor != null;
    }

    // 是否有计步传感器
    public static Boolean isHasSetCounterSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        return sensor != null;
    }

    // 读取系统属性
    private static String getSystemProperty(String propName) throws Exception {
        // The class is reached by reflection; the static get method is invoked with the class
        // object as receiver, which a static call ignores.
        Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String)systemPropertyClazz.getMethod("get", String.class).invoke(systemPropertyClazz, propName);
    }

    // 读取系统信息
    public static boolean checkSystemEmulator() {
        try {
            // Any exception here, whether a reflection failure or a null property value, is caught
            // below and reported as false.
            boolean goldfish = getSystemProperty("ro.hardware").contains("goldfish");
            boolean emu = getSystemProperty("ro.kernel.qemu").length() > 0;
            boolean sdk = getSystemProperty("ro.product.model").equals("sdk");
            // A single matching property is enough for the check to return true.
            return emu || goldfish || sdk;
        } catch (Exception e){
            return false;
        }
    }

    // 通过设备等硬件信息识别
    public static boolean checkDeviceEmulator() {
        String buildFingerprint = Build.FINGERPRINT;
        String buildModel = Build.MODEL;
        String buildManufacturer = Build.MANUFACTURER;

        // Only the fingerprint is lowercased, and only for the vbox and test-keys tests; the other
        // comparisons are case-sensitive, and the last clause needs both brand and device to start
        // with generic.
        return buildFingerprint.startsWith("generic")
                || buildFingerprint.toLowerCase().contains("vbox")
                || buildFingerprint.toLowerCase().contains("test-keys")
                || buildModel.contains("google_sdk")
                || buildModel.contains("Emulator")
                || buildModel.contains("Android SDK built for x86")
                || buildManufacturer.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

}
