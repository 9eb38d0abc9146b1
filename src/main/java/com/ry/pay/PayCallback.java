/*
 * Receives payment outcomes; PayHelper delivers each of them through its main-thread handler.
 */
package com.ry.pay;

/**
 * 支付结果回调（主线程）
 */
public interface PayCallback {

    void paySuccess();

    void payCancel();

    void payFail(String msg);
}
