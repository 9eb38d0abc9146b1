/*
 * JSON shape for a text-link message: display text, a format template and LinkDataBean cursors,
 * with businessID defaulting to "text_link".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.link;

import java.io.Serializable;
import java.util.List;

public class CustomLinkMessage implements Serializable {

    public String businessID = "text_link";
    public String text;
    public String textFormat;
    public List<LinkDataBean> cursor;
}
