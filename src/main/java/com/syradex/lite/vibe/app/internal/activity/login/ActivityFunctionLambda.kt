/*
 * Wraps an activity in a no-argument function that builds a new PictureSelectorFactory for that
 * activity on every invoke.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import app.dialog7.PictureSelectorFactory

internal class ActivityFunctionLambda(private val activity: AppCompatActivity) : () -> PictureSelectorFactory {
    override fun invoke(): PictureSelectorFactory {
        return PictureSelectorFactory.create(activity)
    }
}
