/*
 * Bindable rating choice whose selection flag notifies observers on each change.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.databinding.BaseObservable

data class RatingInfo(val score: Double = 0.0) : BaseObservable() {
    var isSelect: Boolean = false
        set(value) {
            field = value
            // Notifies id 29 after the store so bound views read the new flag; isSelect is not
            // part of data-class equality.
            notifyPropertyChanged(29)
        }
}
