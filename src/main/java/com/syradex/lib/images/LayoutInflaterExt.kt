package com.syradex.lib.images

import android.content.Context
import android.view.LayoutInflater

/** The context's layout inflater, as [LayoutInflaters.from] gives it. */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflaters.from(this)
