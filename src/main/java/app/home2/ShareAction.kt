/*
 * Builds the H5 URL from WebPayActivity.baseUrl by appending a uid parameter and a source
 * parameter, then opens it. After that it records a click analytics event with the current variant
 * name and source.
 */
package app.home2

import android.view.View
import analytics.AnalyticsTracker
import app.experience.WebPayActivity
import app.live.room.ui.LiveRoomActivity
import app.room.util.AppUtils as QueryParamUtils
import app.strings.TextDecoder
import eventparams.TrackerParams
import app.offline.GarveFenHelper as UrlParams

/**
 * 处理点击事件的类
 * <p>
 * 打开带有用户 uid 参数的H5页面，并上报点击埋点。
 * </p>
 */
class ShareAction(
  private val fragment: LiveRoomActivity
) : (View?) -> Unit {
  /**
   * 处理点击事件
   *
   * @param param 点击的视图
   */
  override fun invoke(param: View?) {
    // 生成带用户 uid 参数的H5地址
    val url = UrlParams.appendQueryParameter(
      UrlParams.appendQueryParameter(
        WebPayActivity.baseUrl,
        TextDecoder.decode("xevkixYmh"),
        fragment.userInfo?.uid ?: TextDecoder.decode("")
      ),
      TextDecoder.decode("jvsq"),
      TextDecoder.decode("tivwsrepclsqiteki")
    )
    // 打开H5页面
    WebPayActivity.launch(fragment, url, false)

    // The event is built only after the page has been launched, so it is recorded even though the
    // H5 page is already opening.
    val click = TextDecoder.decode("gpmgo")
    // The variant name goes into putParams together with the decoded click value and the raw
    // "vspi" argument.
    val variant = QueryParamUtils.selectVariantName()
    val from = TextDecoder.decode("tivwsrepclsqiteki")
    val tracker = AnalyticsTracker(TextDecoder.decode("tvmzexicwtegicirxvergi"))
    TrackerParams.putParams("izirxcegxmsr", tracker, click, "vspi", variant)
    // The same decoded source value used in the URL is added to the event.
    tracker.putParam(TextDecoder.decode("jvsq"), from)
    // The event is sent with track, while CallActivity3 uses report.
    AnalyticsTracker.track(tracker)
  }

}
