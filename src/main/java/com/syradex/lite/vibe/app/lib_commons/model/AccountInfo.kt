/*
 * Holds an account's uid and access token, both empty by default, and renders them with labels and
 * a closing parenthesis in toString.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class AccountInfo(
  var uid: String = "",
  var accessToken: String = ""
) {
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(ReviewConfig.decode("EggsyrxMrjs,ymhA"))
    ImageProxyHelper.append(builder, uid, "0 eggiwwXsoirA")
    return al_2.al(builder, accessToken, ')')
  }
}
