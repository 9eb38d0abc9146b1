// Stand-in for MagicIndicator (not served by Maven Central): only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** What a badge is placed against: the right edge or the top edge of the title's content. */
public enum BadgeAnchor {
    /**
     * Only two of the library's badge anchors exist here.
     */
    CONTENT_RIGHT,
    CONTENT_TOP
}
