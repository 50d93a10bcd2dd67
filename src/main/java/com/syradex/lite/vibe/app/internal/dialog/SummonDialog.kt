/*
 * Bottom dialog that renders its content entirely in Compose, passing itself and its context to
 * the content function. Its params sit behind a delegated property with a public setter, so
 * callers can assign them. View creation returns no view when the dialog has no context.
 */
package com.syradex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui5.BaseBottomDialog
import delegate.EventChannelHolder
import kotlinx.parcelize.Parcelize

class SummonDialog : BaseBottomDialog() {
    var params by EventChannelHolder(Params::class.java, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context ?: return null
        val compose = ComposeView(context)
        compose.setContent {
            SummonDialogContent(this@SummonDialog, context)
        }
        return compose
    }

    companion object;

    @Parcelize
    data class Params(val uid: String, val isBack: Boolean, val iconUrl: String) : Parcelable
}
