@file:JvmName("RequestCallbacks")

package app.ext

import app.event2.BaseResourceModel
import app.ui6.DialogHelper

/** [DialogHelper.dismissCallback] in the extension form the fragments call it in. */
fun BaseResourceModel<*>.dismissCallback() = DialogHelper.dismissCallback(this)
