/*
 * Callbacks that report when a ChatTitleIntimacyView banner item is shown and when it is clicked.
 */
package com.syradex.lite.vibe.app.thirdlib.nimsdk.ui;

public interface ChatTitleIntimacyListener
{
  void onBannerItemShown(ChatTitleIntimacyView.BannerItem item);

  void onBannerItemClicked(ChatTitleIntimacyView.BannerItem item);
}
