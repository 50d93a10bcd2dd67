package ui.decoration

import android.content.Context

/** A line between the rows of a vertical list (the served divider, in the theme's list divider). */
class DividerItemDecoration(context: Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, VERTICAL)
