// Stand-in for Tencent TUIKit TUIConversation (not served by Maven Central): only what the app calls.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Which accounts are the app's own (not people): the official customer service and notices, business
 * services, and the business conversations (ids starting with "business_", e.g. the visitors' one).
 */
public class ConversationUtils {
    public static final String OFFICIAL_SERVICE_ID = "11000";
    public static final String OFFICIAL_NOTICE_ID = "10000";
    public static final String BUSINESS_SERVICE_ID = "11001";
    public static final String SILENT_NOTICE_ID = "110";
    public static final String BUSINESS_PREFIX = "business_";
    public static final String BUSINESS_VISITOR_ID = "business_visitor";

    public static boolean isOfficialService(String id) {
        return OFFICIAL_SERVICE_ID.equals(id);
    }

    public static boolean isBusinessService(String id) {
        return BUSINESS_SERVICE_ID.equals(id);
    }

    public static boolean isOfficialNotice(String id) {
        return OFFICIAL_NOTICE_ID.equals(id);
    }

    public static boolean isBusinessConversation(String id) {
        return id != null && id.startsWith(BUSINESS_PREFIX);
    }

    public static boolean isBusinessVisitorConversation(String id) {
        return BUSINESS_VISITOR_ID.equals(id);
    }

    /** the silent signalling account: its messages are never shown */
    public static boolean isSilentNotice(String id) {
        return SILENT_NOTICE_ID.equals(id);
    }

    /** the widest row of the adapter, measured without limits */
    public static int getListUnspecifiedWidth(ListAdapter adapter, ListView listView) {
        int width = 0;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(spec, spec);
            width = Math.max(width, row.getMeasuredWidth());
        }
        return width + listView.getPaddingLeft() + listView.getPaddingRight();
    }
}
