// Stand-in for the banner library's OnBannerListener (com.youth.banner), written from the app's callers.
package com.youth.banner.listener;

/**
 * Told which banner page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
