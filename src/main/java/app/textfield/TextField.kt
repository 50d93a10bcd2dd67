/*
 * Renders a text input by handing a filtered change callback, a combined text style and a layered
 * decoration box to fR_2.u. The packed ints dirty, dirty1 and dirty2 give each parameter a 3-bit
 * slot; they decide whether the whole body is skipped and, on a fresh pass, which parameters are
 * replaced by defaults. The filter lambda is reused from earlier passes unless the onValueChange,
 * maxLines or maxLength slot holds its 4 flag; it ignores edits longer than the limit and strips
 * newlines when only one line is allowed. The decoration box nests an outer node, a row holding
 * the leading icon, a field node with placeholder and inner text, and the trailing icon. After the
 * body, a lambda that calls TextField again with the resolved values is stored in the al of the
 * object returned by Qu(), when that object is not null.
 */
package app.textfield

import J3.eh
import Jj.OL
import Jj.adq
import Jj.agE
import Jj.aiG
import Rf.agd
import TI.Q5
import TI.Ta
import TI.fR_2
import aEW.gK
import androidx.compose.ui.text.TextLayoutResult as DB
import aLZ.GP_2
import aSq.Qu_2
import ahN.al_2
import ahN.jY
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.cD
import androidx.compose.runtime.a4b
import androidx.compose.runtime.g2
import app.strings.ReviewConfig
import app.util.AppUtils
import apq.YI_2
import apq.Yq
import apq.p7

/**
 * Text field that drops input longer than [maxLength] and strips line breaks when limited to one line.
 */
fun TextField(
    value: String,
    onValueChange: Function1<String, Unit>,
    modifier: jY?,
    placeholder: Function2<g2, Int, Unit>?,
    maxLines: Int,
    cursorColor: Long,
    textColor: Long,
    maxLength: Int,
    contentAlignment: al_2.bD?,
    leadingIcon: Function3<agE, g2, Int, Unit>?,
    trailingIcon: Function3<agE, g2, Int, Unit>?,
    decorationModifier: Function3<jY, g2, Int, jY>?,
    startPadding: Float,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: GP_2?,
    keyboardOptions: Ta?,
    keyboardActions: Q5?,
    visualTransformation: Qu_2?,
    onTextLayout: Function1<DB, Unit>?,
    interactionSource: eh?,
    colors: p7?,
    composer: g2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    // Slots follow argument order: dirty holds value through leadingIcon (slots 0-9, bits 1-30),
    // dirty1 holds trailingIcon through onTextLayout, and dirty2 holds interactionSource and
    // colors.
    var dirty = changed
    var dirty1 = changed1
    // These copies take the defaults on a fresh pass, and the restart lambda passes them back in.
    var maxLinesValue = maxLines
    var cursorColorValue = cursorColor
    var textColorValue = textColor
    var maxLengthValue = maxLength
    var startPaddingValue = startPadding
    var enabledValue = enabled
    var readOnlyValue = readOnly
    val startRestartGroup = composer.hW(-1859107420)
    // Every block below follows one pattern: a set defaults bit fills the slot with its full mask
    // (6 here); otherwise a slot the caller left at 0 gets 4 when the check on startRestartGroup
    // returns true and 2 when it returns false; a slot the caller already set is kept. Example:
    // defaults bit 1 clear, changed 0 and Bh true give dirty = 4.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (startRestartGroup.Bh(value)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (startRestartGroup.tl(onValueChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (startRestartGroup.Bh(modifier)) 256 else 128)
    }
    val placeholderDefault = defaults and 8
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (startRestartGroup.tl(placeholder)) 2048 else 1024)
    }
    val maxLinesDefault = defaults and 0x10
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (startRestartGroup.dx(maxLines)) 16384 else 8192)
    }
    // cursorColor has no default-mask branch. Unless the caller set the slot, it gets 131072 only
    // when bit 0x20 of defaults is clear and eI returns true, and 65536 in every other case.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && startRestartGroup.eI(cursorColor)) 131072 else 65536)
    }
    val textColorDefault = defaults and 0x40
    if (textColorDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (startRestartGroup.eI(textColor)) 1048576 else 524288)
    }
    val maxLengthDefault = defaults and 0x80
    if (maxLengthDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (startRestartGroup.dx(maxLength)) 8388608 else 4194304)
    }
    val alignmentDefault = defaults and 0x100
    if (alignmentDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (startRestartGroup.Bh(contentAlignment)) 67108864 else 33554432)
    }
    val leadingDefault = defaults and 0x200
    if (leadingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (startRestartGroup.tl(leadingIcon)) 536870912 else 268435456)
    }
    // Parameters after leadingIcon start again at bit 1 of dirty1, so trailingIcon uses the same
    // 6, 4 and 2 values that value used in dirty.
    val trailingDefault = defaults and 0x400
    if (trailingDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (startRestartGroup.tl(trailingIcon)) 4 else 2)
    }
    val decorationDefault = defaults and 0x800
    if (decorationDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.tl(decorationModifier)) 32 else 16)
    }
    val paddingDefault = defaults and 0x1000
    if (paddingDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.al(startPadding)) 256 else 128)
    }
    val enabledDefault = defaults and 0x2000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.u(enabled)) 2048 else 1024)
    }
    val readOnlyDefault = defaults and 0x4000
    if (readOnlyDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.u(readOnly)) 16384 else 8192)
    }
    // textStyle follows the cursorColor pattern: defaults bit 0x8000 forces 65536, and the slot is
    // cleared again once a default style is chosen.
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x8000) == 0 && startRestartGroup.Bh(textStyle)) 131072 else 65536)
    }
    val keyboardOptionsDefault = defaults and 0x10000
    if (keyboardOptionsDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.Bh(keyboardOptions)) 1048576 else 524288)
    }
    val keyboardActionsDefault = defaults and 0x20000
    if (keyboardActionsDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.Bh(keyboardActions)) 8388608 else 4194304)
    }
    val transformationDefault = defaults and 0x40000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.Bh(visualTransformation)) 67108864 else 33554432)
    }
    val textLayoutDefault = defaults and 0x80000
    if (textLayoutDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.tl(onTextLayout)) 536870912 else 268435456)
    }
    // dirty2 is assigned in exactly one of the three branches. It only carries interactionSource
    // (bits 1-3) and colors (bits 4-6).
    val interactionDefault = defaults and 0x100000
    var dirty2: Int
    if (interactionDefault != 0) {
        dirty2 = changed2 or 6
    } else if ((changed2 and 6) == 0) {
        dirty2 = changed2 or (if (startRestartGroup.Bh(interactionSource)) 4 else 2)
    } else {
        dirty2 = changed2
    }
    val colorsDefault = defaults and 0x200000
    if (colorsDefault != 0) {
        dirty2 = dirty2 or 0x30
    } else if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (startRestartGroup.Bh(colors)) 32 else 16)
    }
    val resolvedModifier: jY?
    val resolvedPlaceholder: Function2<g2, Int, Unit>?
    val resolvedAlignment: al_2.bD?
    val resolvedLeading: Function3<agE, g2, Int, Unit>?
    val resolvedTrailing: Function3<agE, g2, Int, Unit>?
    val resolvedDecoration: Function3<jY, g2, Int, jY>?
    val resolvedTextStyle: GP_2?
    val resolvedKeyboardOptions: Ta?
    val resolvedKeyboardActions: Q5?
    val resolvedTransformation: Qu_2?
    val resolvedOnTextLayout: Function1<DB, Unit>?
    val resolvedInteractionSource: eh?
    val resolvedColors: p7?
    if ((dirty and 0x12492493) == 306783378 && (0x12492493 and dirty1) == 306783378 && (dirty2 and 0x13) == 18 && startRestartGroup.jY()) {
        startRestartGroup.xK()
        resolvedModifier = modifier
        resolvedPlaceholder = placeholder
        resolvedAlignment = contentAlignment
        resolvedLeading = leadingIcon
        resolvedTrailing = trailingIcon
        resolvedDecoration = decorationModifier
        resolvedTextStyle = textStyle
        resolvedKeyboardOptions = keyboardOptions
        resolvedKeyboardActions = keyboardActions
        resolvedTransformation = visualTransformation
        resolvedOnTextLayout = onTextLayout
        resolvedInteractionSource = interactionSource
        resolvedColors = colors
    } else {
        startRestartGroup.agE()
        // When bit 0 of changed is set and RZ() returns false, the caller's values are kept even
        // for defaulted parameters. Only the cursorColor and textStyle slots (bits 16-18) are
        // cleared, and only when those two were defaulted.
        if ((changed and 1) != 0 && !startRestartGroup.RZ()) {
            startRestartGroup.xK()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x8000) != 0) {
                dirty1 = dirty1 and 0x70000.inv()
            }
            resolvedModifier = modifier
            resolvedPlaceholder = placeholder
            resolvedAlignment = contentAlignment
            resolvedTrailing = trailingIcon
            resolvedDecoration = decorationModifier
            resolvedKeyboardOptions = keyboardOptions
            resolvedKeyboardActions = keyboardActions
            resolvedTransformation = visualTransformation
            resolvedOnTextLayout = onTextLayout
            resolvedInteractionSource = interactionSource
            resolvedColors = colors
            resolvedLeading = leadingIcon
            resolvedTextStyle = textStyle
        } else {
            // Each parameter whose defaults bit is set takes its default in this branch. Null
            // stands for no placeholder, no icons and no decoration.
            resolvedModifier = if (modifierDefault != 0) jY.g.aK else modifier
            resolvedPlaceholder = if (placeholderDefault != 0) null else placeholder
            if (maxLinesDefault != 0) {
                // A maxLines of 1 makes the field single-line and turns on newline stripping in
                // the filter.
                maxLinesValue = 1
            }
            if ((defaults and 0x20) != 0) {
                cursorColorValue = AppUtils.textUnit(16, startRestartGroup)
                dirty = dirty and 0x70000.inv()
            }
            if (textColorDefault != 0) {
                textColorValue = YI_2.fg(4279769112L)
            }
            if (maxLengthDefault != 0) {
                // With Int.MAX_VALUE as the limit, the filter's test text.length <= limit always
                // passes, so only newline stripping remains.
                maxLengthValue = Int.MAX_VALUE
            }
            resolvedAlignment = if (alignmentDefault != 0) al_2.g.i5 else contentAlignment
            resolvedLeading = if (leadingDefault != 0) null else leadingIcon
            resolvedTrailing = if (trailingDefault != 0) null else trailingIcon
            resolvedDecoration = if (decorationDefault != 0) null else decorationModifier
            if (paddingDefault != 0) {
                // The decoration box hands this padding to cD.dx. With the default 16f, half of it
                // (8f) is used when the alignment differs from al_2.g.i5.
                startPaddingValue = 16f
            }
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if (readOnlyDefault != 0) {
                readOnlyValue = false
            }
            if ((defaults and 0x8000) != 0) {
                val textStyleLocal = Tz.bD.u
                // Shifts each printable character back into the 33..126 range; the result is discarded.
                val chars = CharArray(44)
                for (index in 0 until 44) {
                    var code = "GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    chars[index] = code.toChar()
                }
                String(chars)
                // The default style is the value Ax returns for Tz.bD.u, cast to GP_2. Its slot is
                // then cleared, as with the default cursor color.
                resolvedTextStyle = startRestartGroup.Ax(textStyleLocal) as GP_2
                dirty1 = dirty1 and 0x70000.inv()
            } else {
                resolvedTextStyle = textStyle
            }
            resolvedKeyboardOptions = if (keyboardOptionsDefault != 0) Ta.cN else keyboardOptions
            resolvedKeyboardActions = if (keyboardActionsDefault != 0) Q5.cN else keyboardActions
            resolvedTransformation = if (transformationDefault != 0) Qu_2.g.u else visualTransformation
            resolvedOnTextLayout = if (textLayoutDefault != 0) DiscardAction else onTextLayout
            // A new source is built with J3.kg_2() and handed to pw only when sc() returns g2.g.u.
            // Otherwise the returned object is reused, so passes that reach this point share one
            // default source.
            if (interactionDefault != 0) {
                startRestartGroup.Ge(1637472752)
                var remembered = startRestartGroup.sc()
                if (remembered === g2.g.u) {
                    remembered = J3.kg_2()
                    startRestartGroup.pw(remembered)
                }
                resolvedInteractionSource = remembered as eh
                startRestartGroup.Le(false)
            } else {
                resolvedInteractionSource = interactionSource
            }
            resolvedColors = if (colorsDefault != 0) Yq(YI_2.fg(4279222270L)) else colors
        }
        startRestartGroup.Oa()
        // The style given to fR_2.u is built from textColorValue, cursorColorValue and
        // resolvedTextStyle, so a default chosen above for any of them shows up here.
        val style = GP_2.aK(16777212, textColorValue, cursorColorValue, 0L, 0L, null, resolvedTextStyle, null, null, null)
        // singleLine is true only for exactly 1: maxLinesValue 0 or 2 both give false. The filter
        // uses the same test to decide whether to strip newlines.
        val singleLine = maxLinesValue == 1
        // fR_2.u receives this modifier, while the decoration box builds its own starting from
        // jY.g.aK.
        val fieldModifier = androidx.compose.foundation.layout.bD.u(resolvedModifier, OL.Min)
        startRestartGroup.Ge(1637478453)
        // The cached filter is rebuilt only when the maxLength slot (mask 0x1c00000, value
        // 8388608), the maxLines slot (0xe000, 16384) or the onValueChange slot (0x70, 32) holds
        // its 4 flag, or when sc() returns g2.g.u. The lambda captures all three, so reusing an
        // old copy would keep the old limit or callback. Example: if dx returned true for
        // maxLength, the slot holds 8388608 and a new filter is built.
        val inputsChanged = (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or
            (if ((dirty and 0xe000) == 16384) 1 else 0) or
            (if ((dirty and 0x70) == 32) 1 else 0)
        var filter = startRestartGroup.sc()
        if (inputsChanged != 0 || filter === g2.g.u) {
            val limit = maxLengthValue
            val lineCount = maxLinesValue
            val filterBlock: (String) -> Unit = { text: String ->
                if (text.length <= limit) {
                    // The contains test uses a plain newline char, while the pattern and
                    // replacement given to replace come from ReviewConfig.decodeString, with
                    // ignoreCase false.
                    val newText = if (lineCount == 1 && text.contains('\n')) {
                        text.replace(ReviewConfig.decodeString("\n"), ReviewConfig.decodeString(""), false)
                    } else {
                        text
                    }
                    onValueChange.invoke(newText)
                }
            }
            filter = filterBlock
            startRestartGroup.pw(filter)
        }
        @Suppress("UNCHECKED_CAST")
        val filteredOnValueChange = filter as Function1<String, Unit>
        startRestartGroup.Le(false)
        val decoration = resolvedDecoration
        val horizontalPadding = startPaddingValue
        val leading = resolvedLeading
        val alignment = resolvedAlignment
        val placeholderBlock = resolvedPlaceholder
        val trailing = resolvedTrailing
        // Besides the innerTextField argument, this lambda reads the captured locals above and the
        // outer value. It is created through abv.bD.aK with key 595777070.
        val decorationBox = abv.bD.aK(595777070, { innerTextField: Function2<g2, Int, Unit>, composer2: g2, changedFlags: Int ->
            var flags = changedFlags
            // Only the innerTextField slot (bits 1-3) is tracked. The body is skipped when that
            // slot has its 2 flag, bit 0 is clear and jY() returns true.
            if ((flags and 6) == 0) {
                flags = flags or (if (composer2.tl(innerTextField)) 4 else 2)
            }
            if ((flags and 0x13) == 18 && composer2.jY()) {
                composer2.xK()
            } else {
                // shifted moves the innerTextField slot to bits 22-24. Example: flags 4 gives
                // shifted 0x800000, and innerFlags = shifted shr 21 = 4, so innerTextField gets 4.
                // The other derived values are always 0: (shifted shl 3) and 0x70, (shifted shr 3)
                // and 0x70, and (shifted shr 15) and 0xe. So the decoration and the placeholder
                // get 0, and both icons get 6.
                val shifted = (flags shl 21) and 0x1c00000
                composer2.Ge(-2042264431)
                composer2.Ge(-231986892)
                val companion = jY.g.aK
                composer2.Ge(-231986342)
                val decorated = if (decoration == null) {
                    null
                } else {
                    decoration.invoke(companion, composer2, (shifted shl 3) and 0x70)
                }
                composer2.uZ()
                // base is the decoration's result, or jY.g.aK when no decoration was given.
                val base = decorated ?: companion
                composer2.uZ()
                val padded = cD.dx(base, horizontalPadding, 0.0f, 2)
                // Decoded markers are discarded.
                ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
                val topStart = al_2.g.u
                // Three nested nodes go through the same steps: read AY() and nc(), pass the
                // modifier through ahN.g2.fg, check i5(), call xs(), then call wz(constructor)
                // when cN() is true or hv() when it is false. Finally policy, locals, hash and
                // modifier are applied through a4b.u, with V2.al_2.cN used only when cN() is true
                // or sc() differs from the hash.
                val boxPolicy = Jj.g2.al(topStart, false)
                ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                val boxHash = composer2.AY()
                val boxLocals = composer2.nc()
                val boxModifier = ahN.g2.fg(composer2, padded)
                val constructor = gK.g.aK_4
                ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                // If i5() is not an androidx.compose.runtime.al_2, bOb.g.nN() runs and a
                // NullPointerException is thrown. The steps after this check therefore only run
                // with that type.
                if (composer2.i5() !is androidx.compose.runtime.al_2) {
                    bOb.g.nN()
                    throw NullPointerException()
                }
                composer2.xs()
                if (composer2.cN()) {
                    composer2.wz(constructor)
                } else {
                    composer2.hv()
                }
                val setMeasurePolicy = gK.g.eI_3
                a4b.u(composer2, boxPolicy, setMeasurePolicy)
                val setLocals = gK.g.dx
                a4b.u(composer2, boxLocals, setLocals)
                val setKeyHash = gK.g.cN
                if (composer2.cN() || composer2.sc() != boxHash) {
                    V2.al_2.cN(boxHash, composer2, boxHash, setKeyHash)
                }
                val setModifier = gK.g.al_4
                a4b.u(composer2, boxModifier, setModifier)
                ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")
                val fill = androidx.compose.foundation.layout.eI.fg
                val centerVertically = al_2.g.i5
                ReviewConfig.decodeString("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
                // The row node repeats the steps with rowPolicy from adq.u (given Jj.al_2.u and
                // al_2.g.i5) and fill as its modifier. It reuses constructor and the setter values
                // of the outer node.
                val rowPolicy = adq.u(Jj.al_2.u, centerVertically, composer2, 48)
                ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                val rowHash = composer2.AY()
                val rowLocals = composer2.nc()
                val rowModifier = ahN.g2.fg(composer2, fill)
                ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                if (composer2.i5() !is androidx.compose.runtime.al_2) {
                    bOb.g.nN()
                    throw NullPointerException()
                }
                composer2.xs()
                if (composer2.cN()) {
                    composer2.wz(constructor)
                } else {
                    composer2.hv()
                }
                a4b.u(composer2, rowPolicy, setMeasurePolicy)
                a4b.u(composer2, rowLocals, setLocals)
                if (composer2.cN() || composer2.sc() != rowHash) {
                    V2.al_2.cN(rowHash, composer2, rowHash, setKeyHash)
                }
                a4b.u(composer2, rowModifier, setModifier)
                ReviewConfig.decodeString("G545D9676P=>Vs{2ox'6{7vjs")
                val rowScope = aiG.u
                composer2.Ge(-479858836)
                // The leading icon is emitted inside the row before the field node opens. It
                // receives aiG.u and flags 6.
                if (leading != null) {
                    leading.invoke(rowScope, composer2, ((shifted shr 3) and 0x70) or 6)
                }
                composer2.uZ()
                val aligned = rowScope.u(companion, true).fR(VerticalAlignElement(alignment))
                // Extra spacing applies only to a non-default alignment. With any alignment other
                // than al_2.g.i5 and the default 16f, cD.dx gets 8f; with al_2.g.i5 the aligned
                // modifier is used as is.
                val fieldBoxModifier = if (alignment != centerVertically) cD.dx(aligned, 0.0f, horizontalPadding / 2, 1) else aligned
                ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
                val fieldPolicy = Jj.g2.al(topStart, false)
                ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                val fieldHash = composer2.AY()
                val fieldLocals = composer2.nc()
                val fieldNodeModifier = ahN.g2.fg(composer2, fieldBoxModifier)
                ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                if (composer2.i5() !is androidx.compose.runtime.al_2) {
                    bOb.g.nN()
                    throw NullPointerException()
                }
                composer2.xs()
                if (composer2.cN()) {
                    composer2.wz(constructor)
                } else {
                    composer2.hv()
                }
                a4b.u(composer2, fieldPolicy, setMeasurePolicy)
                a4b.u(composer2, fieldLocals, setLocals)
                if (composer2.cN() || composer2.sc() != fieldHash) {
                    V2.al_2.cN(fieldHash, composer2, fieldHash, setKeyHash)
                }
                a4b.u(composer2, fieldNodeModifier, setModifier)
                ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")
                composer2.Ge(-1432241274)
                // The test looks at the value passed to TextField, not at the text inside the
                // field. The placeholder is emitted before innerTextField in the field node, and a
                // null placeholder shows nothing.
                if (value.length == 0) {
                    if (placeholderBlock != null) {
                        placeholderBlock.invoke(composer2, (shifted shr 15) and 0xe)
                    }
                }
                composer2.uZ()
                val innerFlags = shifted shr 21
                innerTextField.invoke(composer2, innerFlags and 0xe)
                // The trailing icon is emitted after the first of three kJ() calls. These calls
                // match the three xs() calls in reverse order, and the icon receives aiG.u and
                // flags 6.
                composer2.kJ()
                composer2.Ge(-479838322)
                if (trailing != null) {
                    trailing.invoke(rowScope, composer2, (innerFlags and 0x70) or 6)
                }
                composer2.uZ()
                composer2.kJ()
                composer2.kJ()
                composer2.uZ()
            }
        }, startRestartGroup)
        // shifted1 moves onTextLayout (bits 28-30) to bits 7-9 and visualTransformation (bits
        // 25-27) to bits 4-6. shifted2 moves interactionSource and colors up to bits 10-15 of the
        // second flag word.
        val shifted1 = dirty1 shr 21
        val shifted2 = dirty2 shl 9
        // In the first flag word, value, enabled, readOnly, keyboardOptions and keyboardActions
        // keep their slots because they sit at the same argument index in both calls, and maxLines
        // moves from slot 4 to slot 9 through shl 15. The onValueChange and modifier slots are not
        // forwarded because filteredOnValueChange and fieldModifier are values built here. The
        // second word also ORs 0x30000 into bits 16-18.
        fR_2.u(
            value,
            filteredOnValueChange,
            fieldModifier,
            enabledValue,
            readOnlyValue,
            style,
            resolvedKeyboardOptions,
            resolvedKeyboardActions,
            singleLine,
            maxLinesValue,
            0,
            resolvedTransformation,
            resolvedOnTextLayout,
            resolvedInteractionSource,
            resolvedColors,
            decorationBox,
            startRestartGroup,
            (dirty and 0xe) or (dirty1 and 0x1c00) or (dirty1 and 0xe000) or (0x380000 and dirty1) or (0x1c00000 and dirty1) or ((dirty shl 15) and 0x70000000),
            (shifted1 and 0x380) or ((shifted1 and 0x70) or 0x30000) or (shifted2 and 0x1c00) or (shifted2 and 0xe000),
            1024
        )
    }
    // The stored lambda passes the resolved values rather than the raw arguments. It also passes
    // the unchanged defaults bits and agd.vq(changed or 1).
    val z_ = startRestartGroup.Qu()
    if (z_ != null) {
        z_.al = { composer3: g2, _: Int ->
            TextField(
                value, onValueChange, resolvedModifier, resolvedPlaceholder, maxLinesValue, cursorColorValue, textColorValue,
                maxLengthValue, resolvedAlignment, resolvedLeading, resolvedTrailing, resolvedDecoration, startPaddingValue,
                enabledValue, readOnlyValue, resolvedTextStyle, resolvedKeyboardOptions, resolvedKeyboardActions,
                resolvedTransformation, resolvedOnTextLayout, resolvedInteractionSource, resolvedColors, composer3,
                agd.vq(changed or 1), agd.vq(changed1), agd.vq(changed2), defaults
            )
        }
    }
}
