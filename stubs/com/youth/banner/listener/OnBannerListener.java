// Stand-in for OnBannerListener (youth banner), not served here: told the position of a clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
