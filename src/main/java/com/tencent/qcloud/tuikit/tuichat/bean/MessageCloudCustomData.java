/*
 * Holds a message's cloud custom data: an int from value and three text fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageCloudCustomData {
    public int    from;
    public String labelText;
    public String incomeText;
    private String msgTips;

}
