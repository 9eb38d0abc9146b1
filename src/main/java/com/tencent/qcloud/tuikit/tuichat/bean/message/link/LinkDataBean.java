/*
 * One link cursor: key is the text searched for, value replaces it, textColor colours it, and the
 * other fields ride along to the click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.link;

import java.io.Serializable;
import java.util.HashMap;

public class LinkDataBean implements Serializable {
    public String key;
    public String value;
    public String textColor;
    public String link;
    public String remindText;
    public HashMap<String, String> data;
    public int type;
}
