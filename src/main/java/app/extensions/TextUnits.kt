@file:JvmName("TextUnits")

package app.extensions

import android.content.res.Resources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many sp, undoing the user's font scale so that the text keeps its designed size. */
fun Float.toNonScaledSp(): TextUnit = (this / Resources.getSystem().configuration.fontScale).sp
