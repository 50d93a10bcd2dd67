/*
 * Draws one row of a lazy checklist. It looks up items[index] and emits a layout node whose
 * modifier chain carries a rounded shape, a background color and a remembered ToggleCheckedAction,
 * then renders the label as the node's text child. Background and text color both follow
 * checkedStates at the same index: a checked row gets a fixed ARGB background and the contrast
 * text color, an unchecked one an accent tint and accent text. Because checkedStates is snapshot
 * state, a flip made by the action is read here on the next recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.checklist

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a4b
import app.chat.message.ModifierMaterializer
import app.chat.message.UiModifier
import app.room.util.AppUtils
import app.strings.ReviewConfig
import draw.withBackgroundBrush
import graphics.Color2
import graphics.ColorFactory
import graphics.Shapes
import helpers.MapFieldAppender
import kotlin.jvm.internal.Lambda
import layout.LayoutNodeHelper
import androidx.compose.ui.node.ComposeUiNode as ComposeNodeKeys
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyItemScope as CallRole
import androidx.compose.foundation.shape.RoundedCornerShape
import style.TextDecorationSpec
import units.TextUnits
import widgets.TextComposable

class CheckableItemContent(
    val items: List<String>,
    val checkedStates: SnapshotStateList<Boolean>,
) : Lambda<Unit>(4), (CallRole, Int, Composer, Int) -> Unit {
    override fun invoke(
        call: CallRole,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        ReviewConfig.decodeString("G9;=D69=6=P6:>Pe~}KvmhHwp2ox';;=5zu")
        var flags2 = flags
        // When bits 1-2 of flags say nothing about call, composer.Bh(call) decides: true records
        // 4, false records 2, so flags 0 becomes 4 or 2.
        if ((flags2 and 6) == 0) {
            val changed = composer.Bh(call)
            val bit = if (changed) 4 else 2
            flags2 = flags2 or bit
        }
        // Same for index in bits 4-5 via composer.changed: flags 0 with a changed index gains 32,
        // an unchanged one 16.
        if ((flags2 and 48) == 0) {
            val changed2 = composer.changed(index)
            val bit2 = if (changed2) 32 else 16
            flags2 = flags2 or bit2
        }
        val mask = flags2 and 1
        // test is false only when the bits under 147 read exactly 146 (128 + 16 + 2): flags2 146
        // gives false, 148 gives true; when composer.nu returns false the row is skipped through
        // skipToGroupEnd.
        val test = (flags2 and 147) != 146
        if (composer.nu(mask, test)) {
            // Throws IndexOutOfBoundsException when index is at or past items.size.
            val label = items[index]
            composer.Ge(1097661941)
            val base = androidx.compose.foundation.layout.eI.eI(UiModifier.Empty, 136, 55)
            val gradient = RoundedCornerShape(32)
            val modifier = withBackgroundBrush(base, gradient)
            composer.Ge(451056219)
            val checked = checkedStates
            // getOrNull yields null past the end of checkedStates, so such a row is drawn as
            // unchecked.
            val value = checked.getOrNull(index)
            val backgroundColor: Long = if (value == true) {
                ColorFactory.fromArgb(4291692269L)
            } else {
                val accent = AppUtils.colorScheme(composer).accent
                // The alpha is 0.2 only if 62 is one of the markers, otherwise 0.1
                val markers = intArrayOf(5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56)
                var alpha = 0.1f
                // None of the 23 markers equals 62, so the loop runs to its end and alpha stays
                // 0.1.
                for (marker in markers) {
                    if (marker == 62) {
                        alpha = 0.2f
                        break
                    }
                }
                Color2.withAlpha(accent, alpha)
            }
            composer.uZ()
            val backgroundModifier = androidx.compose.foundation.g.aK(modifier, backgroundColor, Shapes.Rectangle)
            val action = checkedStates
            composer.Ge(451068515)
            val dirty = flags2
            val mask2 = 112
            // (flags2 and 112) xor 48 exceeds 32 when neither index bit is set: bits 0 give 48 and
            // ask composer.changed, while 16 gives 32 and 32 gives 16, both skipping the check.
            val keyMask = flags2 and mask2 xor 48
            val gt = keyMask > 32
            var invalidated = false
            if (gt) {
                val inputChanged = composer.changed(index)
                if (inputChanged) invalidated = true
            }
            val styleDirty = (dirty and 48) == 32
            var remembered = composer.rememberedValue()
            // A new ToggleCheckedAction is built only on first composition or when index changed;
            // otherwise the stored instance is reused, so the modifier gets the same action object
            // across recompositions.
            if (invalidated || styleDirty || remembered == Composer.Empty) {
                val action2 = ToggleCheckedAction(action, index)
                remembered = action2
                composer.updateRememberedValue(action2)
            }
            @Suppress("UNCHECKED_CAST")
            val action3 = remembered as () -> Unit
            composer.uZ()
            val checkableModifier = androidx.compose.foundation.bD.fg(backgroundModifier, false, null, action3, 7)
            val alignment = app.chat.message.LayoutAlignments.Start
            ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val policy = LayoutNodeHelper.measurePolicy(alignment, false)
            ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val baseKey = composer.compoundKeyHash
            val compositionLocals = composer.currentCompositionLocalMap
            val finalModifier = ModifierMaterializer.materialize(composer, checkableModifier)
            val factory = ComposeNodeKeys.Constructor
            val applier = composer.applier
            ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (applier !is Applier<*>) {
                AppUtils.throwInvalidApplier()
            }
            composer.startReusableNode()
            // A fresh layout node is created while inserting; otherwise the existing node is
            // reused and only its properties are set below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            a4b.u(composer, policy, ComposeNodeKeys.SetMeasurePolicy)
            a4b.u(composer, compositionLocals, ComposeNodeKeys.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeNodeKeys.SetCompositeKeyHash
            val missing = composer.inserting
            // The compound key hash is written only when the node is new or the stored value
            // differs from baseKey.
            if (missing || composer.rememberedValue() != baseKey) {
                MapFieldAppender.updateAndApply(baseKey, composer, baseKey, keyHashSetter)
            }
            a4b.u(composer, finalModifier, ComposeNodeKeys.SetModifier)
            ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")
            composer.Ge(-758849281)
            val textColorValue = checkedStates.getOrNull(index) == true
            val textColor: Long = if (textColorValue) Color2.Contrast else AppUtils.colorScheme(composer).accent
            composer.uZ()
            val style = AppUtils.typography(composer).body
            // With dirty 146, (146 and 0x70) or (146 and 0xe) is 18, shr 6 gives 0, and 14 gives
            // 0, so baseFlags is 0xC00 = 3072.
            val shift = (dirty and 0x70 or (dirty and 0xe)) shr 6
            val and2 = shift and 14
            val baseFlags = and2 or 0xC00
            // Renders label at 16 sp with textColor and the theme body style inside the node;
            // endNode then closes the node opened by startReusableNode.
            TextComposable.render(label, null, textColor, TextUnits.sp(16), null, null, null, 0L, null, TextDecorationSpec(3), 0L, 0, false, 0, 0, null, style, composer, baseFlags, 0, 65010)
            composer.endNode()
            composer.uZ()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
