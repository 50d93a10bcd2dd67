package app.ui6

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.event2.BaseResourceModel

/** Shows [dialog] (or the default loading dialog) while this request runs; see DialogHelper.showDialog. */
fun BaseResourceModel<*>.showDialog(owner: LifecycleOwner?, context: Context?, cancelable: Boolean, dialog: Dialog?) =
    DialogHelper.showDialog(this, owner, context, cancelable, dialog)

/** Hands this request's errors to DialogHelper's DismissCallback; see DialogHelper.dismissCallback. */
fun BaseResourceModel<*>.dismissCallback() = DialogHelper.dismissCallback(this)

/** The app's loading dialog over this context (app.utils.showLoadingDialog). */
fun android.content.Context.showLoadingDialog(cancelable: Boolean): app.ui5.FullBleedDialog =
    app.utils.showLoadingDialog(this, cancelable)
