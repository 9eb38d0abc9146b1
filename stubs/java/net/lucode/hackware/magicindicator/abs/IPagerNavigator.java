// Stand-in for MagicIndicator (not served by Maven Central): only what the app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hosts: receives the pager's events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
