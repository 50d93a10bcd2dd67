/*
 * Builds five composable UI pieces that all follow one calling pattern. Each takes a composer and
 * a changed bit mask, folds a comparison result for each parameter into a dirty mask, and then
 * either skips its body or emits its layout. Each then registers a lambda that calls the same
 * function again with a new composer. ActionButton forwards to iYp.g.u, HeaderBar and
 * MessageBubble build layout nodes through one repeated setup sequence, ItemList feeds an
 * ItemGridContent into Qu.eI.u, and ThemedContainer wraps ThemedContent in app.overlay.AppTheme.
 * Values read from sc() are replaced, and the new value handed to pw(), only when the matching
 * dirty bits show a change or sc() returned g2.g.u.
 */
package app.input3

import GP.It
import GP.Lx
import Jj.adq
import Os.zM
import Rf.agd
import android.content.Context
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.cD
import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.a4b
import androidx.compose.runtime.g2
import androidx.compose.runtime.uw
import apq.OL
import apq.YI_2
import apq.p7
import com.syradex.lite.vibe.app.R
import decoder.StringDecoder
import app.dispatch2.Ng
import app.live.model2.Content
import app.live.model2.RoomEvent
import app.live.model2.RoomPage

/**
 * Each parameter owns one bit group in dirty: enabled uses 0x6, onClick uses 0x30 and modifier
 * uses 0x180. A set bit in defaults (1, 2, 4) fills that parameter's whole group, so the skip test
 * treats it as unchanged. A group that is already nonzero in changed is copied as is. Otherwise
 * the group is set to 4, 32 or 256 when the comparison call returns true, and to 2, 16 or 128 when
 * it returns false.
 */
fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: ahN.jY,
    composer: g2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.hW(129887856)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.u(enabled)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.tl(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Bh(modifier)) 256 else 128)
    }
    // The mask 0x93 keeps bit 0 and the low bit of each group, and 146 means all three low bits
    // are set with bit 0 clear. Example: all three parameters unchanged give 2|16|128 = 146, so
    // the skip path is taken if jY() is true. If enabled changed, the value is 4|16|128 = 148,
    // which masks to 144, so the body runs.
    if ((dirty and 0x93) == 146 && restartComposer.jY()) {
        restartComposer.xK()
    } else {
        if (modifierDefault != 0) {
            // The default modifier is substituted only here, after the skip test. actualModifier
            // is the value that the lambda below captures.
            actualModifier = ahN.jY.g.aK
        }
        val content = ScreenComposables.actionButtonContent
        // The shifts repack the groups into the order of iYp.g.u's arguments. Modifier bits 0x380
        // move to 0x70, onClick bits 0x70 move to 0xe, and enabled bits 0xe move to 0x380 through
        // shl 6. The constant 0x6000 falls in the group of the fifth argument, content. Reordering
        // the arguments of that call means these masks must change as well.
        val shifted = dirty shr 3
        iYp.g.u(
            onClick, actualModifier, enabled, null, content, restartComposer,
            (shifted and 0x70) or ((shifted and 0xe) or 0x6000) or ((dirty shl 6) and 0x380), 8,
        )
    }
    val scope = restartComposer.Qu()
    if (scope != null) {
        // The lambda calls ActionButton with the same arguments, and with changed or 1 passed
        // through agd.vq. The mask 0x93 contains bit 0 and 146 does not, so any dirty value that
        // has bit 0 set can never take the skip path.
        scope.al = { nextComposer: g2, _: Int ->
            ActionButton(enabled, onClick, actualModifier, nextComposer, agd.vq(changed or 1), defaults)
        }
    }
}

/**
 * Uses the same dirty scheme, with groups 0x6, 0x30 and 0x180 for onLeadingClick, onTrailingClick
 * and modifier, and has no defaults mask. It emits one layout node holding a leading icon, a title
 * text and a trailing icon. Each icon passes its own callback to agd.sK.
 */
fun HeaderBar(
    onLeadingClick: () -> Unit,
    onTrailingClick: () -> Unit,
    modifier: ahN.jY,
    composer: g2,
    changed: Int,
) {
    val restartComposer = composer.hW(-1703946804)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.tl(onLeadingClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.tl(onTrailingClick)) 32 else 16)
    }
    val checked = if ((changed and 0x180) == 0) {
        dirty or (if (restartComposer.Bh(modifier)) 256 else 128)
    } else {
        dirty
    }
    // The value 146 occurs only when all three groups read unchanged and bit 0 is clear, the same
    // test used in ActionButton.
    if ((checked and 0x93) == 146 && restartComposer.jY()) {
        restartComposer.xK()
    } else {
        val columnModifier = cD.cN(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
        val verticalArrangement = Jj.al_2.eI
        val horizontalAlignment = ahN.al_2.g.i5
        StringDecoder.decode("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
        val measurePolicy = adq.u(verticalArrangement, horizontalAlignment, restartComposer, 54)
        StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        // The key hash and local map are read before the node is opened, and the later steps
        // compare against this hash.
        val compositeKeyHash = restartComposer.KW
        val localMap = restartComposer.GP()
        val materialized = ahN.g2.fg(restartComposer, columnModifier)
        val factory = aEW.gK.g.aK_4
        StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        // The node setup sequence repeats four times in MessageBubble. First nN() runs when
        // restartComposer.u is not androidx.compose.runtime.al_2. Then xs() runs, followed by
        // wz(factory) when IU is true or hv() otherwise, and then the a4b.u steps for measure
        // policy, local map, key hash and modifier.
        if (restartComposer.u !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restartComposer.xs()
        if (restartComposer.IU) {
            restartComposer.wz(factory)
        } else {
            restartComposer.hv()
        }
        a4b.u(restartComposer, measurePolicy, aEW.gK.g.eI_3)
        a4b.u(restartComposer, localMap, aEW.gK.g.dx)
        val setCompositeKeyHash = aEW.gK.g.cN
        // The key hash step runs on the IU path, or when sc() differs from the hash read before
        // the node was opened.
        if (restartComposer.IU || restartComposer.sc() != compositeKeyHash) {
            It.al(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        a4b.u(restartComposer, materialized, aEW.gK.g.al_4)
        StringDecoder.decode("G545D9676P=>Vs{2ox'6{7vjs")
        val leadingIcon = aKu.bD.u(R.mipmap.mqi, restartComposer, 0)
        // The decoded text is the icon's description argument for Lx.u.
        val leadingDescription = StringDecoder.decode("Gpswi")
        val modifierCompanion = ahN.jY.g.aK
        // Both icons share iconPadding, so changing it affects both. They differ in the value
        // passed to eI.dx: 24f for the leading icon and 20f for the trailing one.
        val iconPadding = 12f
        Lx.u(
            leadingIcon, leadingDescription,
            agd.sK(eI.dx(cD.fg(modifierCompanion, iconPadding), 24f), false, onLeadingClick, 63),
            null, null, 0.0f, null, restartComposer, 48, 120,
        )
        val title = zM.aMS(R.string.sis, restartComposer)
        val titleStyle = bOb.g.kJ(restartComposer).al
        Tz.bD.aK(
            title, null, apq.xs.fg, Ng.i5(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            restartComposer, 3456, 0, 65522,
        )
        Lx.u(
            aKu.bD.u(R.mipmap.mql, restartComposer, 0), StringDecoder.decode("Vypi"),
            agd.sK(eI.dx(cD.fg(modifierCompanion, iconPadding), 20f), false, onTrailingClick, 63),
            null, null, 0.0f, null, restartComposer, 48, 120,
        )
        // This call pairs with the xs() above, and the icons and the title are emitted between the
        // two.
        restartComposer.Le(true)
    }
    val scope = restartComposer.Qu()
    if (scope != null) {
        scope.al = { nextComposer: g2, _: Int ->
            HeaderBar(onLeadingClick, onTrailingClick, modifier, nextComposer, agd.vq(changed or 1))
        }
    }
}

/**
 * Uses six groups: modifier 0x6, isLast 0x30, content 0x180, onAction 0xc00, onLongPress 0x6000
 * and onAvatarClick 0x30000. The body nests an outer row, a weighted box and an item row, and then
 * adds a label column as the outer row's second child.
 */
fun MessageBubble(
    modifier: ahN.jY,
    isLast: Boolean,
    content: Content,
    onAction: (Content) -> Unit,
    onLongPress: () -> Unit,
    onAvatarClick: () -> Unit,
    composer: g2,
    changed: Int,
) {
    val restartComposer = composer.hW(-1514451964)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.Bh(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.u(isLast)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.Bh(content)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.tl(onAction)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.tl(onLongPress)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.tl(onAvatarClick)) 131072 else 65536)
    }
    // The mask 0x12493 keeps bit 0 and the low bit of each of the six groups, and 74898 is
    // 0x12492, meaning all six low bits are set and bit 0 is clear. Example: when content changed
    // it reads 256 instead of 128, bit 7 drops out, and the body runs.
    if ((0x12493 and dirty) == 74898 && restartComposer.jY()) {
        restartComposer.xK()
    } else {
        val shape = QM.eI.u(16f)
        val borderWidth = 1f
        val borderColors = arrayOf(apq.xs(YI_2.aK(1623493119)), apq.xs(YI_2.aK(16777215)))
        // The border brush is built from the two colors in borderColors. The same shape is used
        // both for the border element and for cNj.bD.aK.
        val borderBrush = p7.g.al(LM.eI.m3(borderColors))
        val bordered = cNj.bD.aK(modifier.fR(BorderModifierNodeElement(borderWidth, borderBrush, shape)), shape)
        val backgroundColor = aKu.g.u(R.color.cr0, restartComposer)
        val rectangle = OL.u
        val background = androidx.compose.foundation.g.aK(bordered, backgroundColor, rectangle)
        val centerVertically = ahN.al_2.g.nc
        StringDecoder.decode("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
        val outerRowPolicy = Jj.kz.u(Jj.al_2.fg, centerVertically, restartComposer, 48)
        StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        val outerKeyHash = restartComposer.KW
        val outerLocalMap = restartComposer.GP()
        val outerMaterialized = ahN.g2.fg(restartComposer, background)
        val factory = aEW.gK.g.aK_4
        StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        // The applier is read once and reused by all four node setups in this function, so each
        // node runs the same check.
        val applier = restartComposer.u
        if (applier !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restartComposer.xs()
        if (restartComposer.IU) {
            restartComposer.wz(factory)
        } else {
            restartComposer.hv()
        }
        val setMeasurePolicy = aEW.gK.g.eI_3
        a4b.u(restartComposer, outerRowPolicy, setMeasurePolicy)
        val setLocalMap = aEW.gK.g.dx
        a4b.u(restartComposer, outerLocalMap, setLocalMap)
        val setCompositeKeyHash = aEW.gK.g.cN
        if (restartComposer.IU || restartComposer.sc() != outerKeyHash) {
            It.al(outerKeyHash, restartComposer, outerKeyHash, setCompositeKeyHash)
        }
        val setModifier = aEW.gK.g.al_4
        a4b.u(restartComposer, outerMaterialized, setModifier)
        StringDecoder.decode("G<=D899:P=>Gspyqr2ox'6{7vjs")
        val modifierCompanion = ahN.jY.g.aK
        val leftModifier = eI.i5(modifierCompanion)
        if (!(1.0f > 0.0)) {
            Mn.g.u("invalid weight; must be greater than zero")
        }
        // The weight element is created with fill set to true, from the value that qK2.mi.wz
        // returns for 1.0f and Float.MAX_VALUE.
        val weighted = leftModifier.fR(LayoutWeightElement(qK2.mi.wz(1.0f, Float.MAX_VALUE), true))
        StringDecoder.decode("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
        val boxPolicy = Jj.g2.al(ahN.al_2.g.u, false)
        StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        val boxKeyHash = restartComposer.KW
        val boxLocalMap = restartComposer.GP()
        val boxMaterialized = ahN.g2.fg(restartComposer, weighted)
        StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        if (applier !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restartComposer.xs()
        if (restartComposer.IU) {
            restartComposer.wz(factory)
        } else {
            restartComposer.hv()
        }
        a4b.u(restartComposer, boxPolicy, setMeasurePolicy)
        a4b.u(restartComposer, boxLocalMap, setLocalMap)
        if (restartComposer.IU || restartComposer.sc() != boxKeyHash) {
            It.al(boxKeyHash, restartComposer, boxKeyHash, setCompositeKeyHash)
        }
        a4b.u(restartComposer, boxMaterialized, setModifier)
        StringDecoder.decode("G;6D78:<P=>Fs|2ox'6{7vjs")
        val boxScope = androidx.compose.foundation.layout.aK.u
        val fillWidth = eI.fg
        val horizontalPadding = 8f
        // The item row passes isLast and onLongPress to agd.sK. The label column below reuses
        // horizontalPadding, so changing it affects both.
        val itemRowModifier = agd.sK(cD.dx(fillWidth, horizontalPadding, 0.0f, 2), isLast, onLongPress, 62)
        val spaceBetween = Jj.al_2.dx
        StringDecoder.decode("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
        val itemRowPolicy = Jj.kz.u(spaceBetween, centerVertically, restartComposer, 54)
        StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        val itemRowKeyHash = restartComposer.KW
        val itemRowLocalMap = restartComposer.GP()
        val itemRowMaterialized = ahN.g2.fg(restartComposer, itemRowModifier)
        StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        if (applier !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restartComposer.xs()
        if (restartComposer.IU) {
            restartComposer.wz(factory)
        } else {
            restartComposer.hv()
        }
        a4b.u(restartComposer, itemRowPolicy, setMeasurePolicy)
        a4b.u(restartComposer, itemRowLocalMap, setLocalMap)
        if (restartComposer.IU || restartComposer.sc() != itemRowKeyHash) {
            It.al(itemRowKeyHash, restartComposer, itemRowKeyHash, setCompositeKeyHash)
        }
        a4b.u(restartComposer, itemRowMaterialized, setModifier)
        StringDecoder.decode("G<=D899:P=>Gspyqr2ox'6{7vjs")
        // isRich is computed once and used both for the media branch and for the remove icon
        // below, so Rich content always gets both.
        val isRich = content is Content.Rich
        if (isRich) {
            // Each branch opens its own Ge key and closes it with Le(false), including the empty
            // else branch. Switching between Rich, Placeholder and any other content therefore
            // always changes the key in use.
            restartComposer.Ge(867861890)
            val rich = content as Content.Rich
            oLm.bD.u(
                rich.image, null, null, rich.title, eI.eI(modifierCompanion, 60f, 51f), aAP.fR_2.g.aK,
                null, 0.0f, null, null, restartComposer, 221184, 966,
            )
            // borderWidth is also the value passed to eI.aK here, so changing the border width
            // also changes this element placed between the image and the title.
            Ng.u(eI.aK(modifierCompanion, borderWidth), restartComposer)
            Tz.bD.aK(
                rich.title, null, aKu.g.u(R.color.crw, restartComposer), DL.gK.DL(10, restartComposer), null, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, null, restartComposer, 0, 3120, 120818,
            )
            restartComposer.Le(false)
        } else if (content is Content.Placeholder) {
            restartComposer.Ge(868628179)
            Lx.u(
                aKu.bD.u(R.drawable.h75, restartComposer, 0), StringDecoder.decode("Iqtx}"), null, null, null, 0.0f,
                null, restartComposer, 48, 124,
            )
            restartComposer.Le(false)
        } else {
            restartComposer.Ge(868871870)
            restartComposer.Le(false)
        }
        // This call pairs with the item row's xs(). The Ge(-1799322430) group after it holds the
        // remove icon, and it is still opened and closed by Le(false) when isRich is false.
        restartComposer.Le(true)
        restartComposer.Ge(-1799322430)
        if (isRich) {
            val removeIcon = aKu.bD.u(R.mipmap.mqf, restartComposer, 0)
            val removeDescription = StringDecoder.decode("Hipixi")
            val removeModifier = boxScope.u(cD.fg(eI.dx(modifierCompanion, 26f), 4f), ahN.al_2.g.fg)
            restartComposer.Ge(-1799310000)
            // The remembered click handler is rebuilt when the content or the action changes.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
            // Example: when the content bits read 128 and the onAction bits read 1024, invalid is
            // false, so the lambda from sc() is kept unless sc() returned g2.g.u.
            var onRemove = restartComposer.sc()
            if (invalid || onRemove == g2.g.u) {
                onRemove = { onAction(content) }
                restartComposer.pw(onRemove)
            }
            @Suppress("UNCHECKED_CAST")
            val removeClick = onRemove as () -> Unit
            restartComposer.Le(false)
            Lx.u(
                removeIcon, removeDescription, agd.sK(removeModifier, isLast, removeClick, 62), null, null, 0.0f, null,
                restartComposer, 48, 120,
            )
        }
        // This closes the remove-icon group. The Le(true) after it pairs with the weighted box's
        // xs(), so the label column becomes the outer row's second child.
        restartComposer.Le(false)
        restartComposer.Le(true)
        val centerHorizontally = ahN.al_2.g.i5
        val labelColumnModifier = agd.sK(
            cD.fg(
                androidx.compose.foundation.g.aK(
                    eI.jY(eI.u),
                    aKu.g.u(R.color.cry, restartComposer),
                    rectangle,
                ),
                horizontalPadding,
            ),
            isLast,
            onAvatarClick,
            62,
        )
        StringDecoder.decode("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
        val columnPolicy = adq.u(spaceBetween, centerHorizontally, restartComposer, 54)
        StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        val columnKeyHash = restartComposer.KW
        val columnLocalMap = restartComposer.GP()
        val columnMaterialized = ahN.g2.fg(restartComposer, labelColumnModifier)
        StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        if (applier !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restartComposer.xs()
        if (restartComposer.IU) {
            restartComposer.wz(factory)
        } else {
            restartComposer.hv()
        }
        a4b.u(restartComposer, columnPolicy, setMeasurePolicy)
        a4b.u(restartComposer, columnLocalMap, setLocalMap)
        if (restartComposer.IU || restartComposer.sc() != columnKeyHash) {
            It.al(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
        }
        a4b.u(restartComposer, columnMaterialized, setModifier)
        StringDecoder.decode("G545D9676P=>Vs{2ox'6{7vjs")
        // Example: an empty label shows the decoded fallback text in R.color.cr1, and a non-empty
        // label shows itself in R.color.gqn. content.label() is called twice, once for the text
        // and once for the color.
        val label = content.label()
        val shownLabel = if (label.length == 0) StringDecoder.decode("Egxmsr") else label
        val labelColor = aKu.g.u(
            if (content.label().length > 0) R.color.gqn else R.color.cr1,
            restartComposer,
        )
        Tz.bD.aK(
            shownLabel, eI.fR(modifierCompanion, 0.0f, 0.0f, 68f, 0.0f, 11), labelColor,
            DL.gK.DL(12, restartComposer), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            restartComposer, 48, 3120, 120816,
        )
        Ng.u(eI.hW(modifierCompanion, 2f), restartComposer)
        Lx.u(
            aKu.bD.u(R.drawable.h77, restartComposer, 0), StringDecoder.decode("Ihmx"), null, null, null, 0.0f,
            null, restartComposer, 48, 124,
        )
        // These two calls pair with the xs() of the label column and of the outer row, in that
        // order.
        restartComposer.Le(true)
        restartComposer.Le(true)
    }
    val scope = restartComposer.Qu()
    if (scope != null) {
        scope.al = { nextComposer: g2, _: Int ->
            MessageBubble(
                modifier, isLast, content, onAction, onLongPress, onAvatarClick, nextComposer,
                agd.vq(changed or 1),
            )
        }
    }
}

/**
 * The defaults bits 1, 2, 4, 8 and 0x10 mark modifier, items, isLast, onItemClick and
 * onItemLongClick. A default bit fills its group so the parameter counts as unchanged. Only
 * modifier is replaced by a default value; the other parameters keep whatever was passed.
 */
fun ItemList(
    modifier: ahN.jY,
    items: List<Any?>,
    isLast: Boolean,
    onItemClick: (Any?) -> Unit,
    onItemLongClick: (Any?) -> Unit,
    composer: g2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.hW(-1618289659)
    val modifierDefault = defaults and 1
    var actualModifier = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.Bh(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.tl(items)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.u(isLast)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.tl(onItemClick)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.tl(onItemLongClick)) 16384 else 8192)
    }
    // The mask 0x2493 keeps bit 0 and the low bit of each of the five groups. 9362 is 0x2492,
    // meaning all five are unchanged and bit 0 is clear.
    if ((dirty and 0x2493) == 9362 && restartComposer.jY()) {
        restartComposer.xK()
    } else {
        if (modifierDefault != 0) {
            actualModifier = ahN.jY.g.aK
        }
        val localContext = androidx.compose.ui.platform.al_2.aK_4
        // Each character code in 33..127 has 37 subtracted and is wrapped modulo 94 back into the
        // range that starts at 33. Codes outside that range are copied unchanged.
        val chars = CharArray(44)
        for (index in 0 until 44) {
            var ch = "GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt".get(index).code
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var rotated = ch % 94
                // Kotlin's % keeps the sign of the dividend, so this step is needed for low codes.
                // Example: code 34 gives -3, then 91, and the result is 124.
                if (rotated < 0) {
                    rotated += 94
                }
                ch = rotated + 33
            }
            chars[index] = ch.toChar()
        }
        String(chars)
        // The value from Ax(localContext) must be an Android Context, or the cast throws
        // ClassCastException.
        val context = restartComposer.Ax(localContext) as Context
        val filled = actualModifier.fR(eI.u)
        val spacing = 11f
        // Example: 123f * 2 + 11f gives 257f as the fourth value for eI.fR. spacing also feeds
        // both arrangements below, so changing it shifts all three.
        val padded = eI.fR(filled, 0.0f, 0.0f, 0.0f, 123.toFloat() * 2 + spacing, 7)
        val columns = Qu.aK.aK_2(102f)
        val topArrangement = Jj.al_2.u
        val alignedSpacing = Jj.al_2.fR(spacing, ahN.al_2.g.nc)
        val plainSpacing = Jj.al_2.cN(spacing)
        restartComposer.Ge(1051455645)
        // items is checked directly with tl, whatever its dirty bits say. The masked tests flag a
        // change in isLast (256), onItemLongClick (16384) or onItemClick (2048), and context is
        // checked with tl. modifier takes no part because the grid content never receives it.
        val invalid = restartComposer.tl(items) or ((dirty and 0x380) == 256) or ((0xe000 and dirty) == 16384) or
            ((dirty and 0x1c00) == 2048) or restartComposer.tl(context)
        var gridContent = restartComposer.sc()
        if (invalid || gridContent == g2.g.u) {
            // ItemGridContent takes onItemLongClick before onItemClick, the reverse of this
            // function's parameter order. Swapping them here would swap the two callbacks.
            val created = ItemGridContent(items, isLast, onItemLongClick, onItemClick, context)
            restartComposer.pw(created)
            gridContent = created
        }
        @Suppress("UNCHECKED_CAST")
        val content = gridContent as (Any?) -> Unit
        restartComposer.Le(false)
        Qu.eI.u(
            columns, padded, null, null, false, plainSpacing, alignedSpacing, null, false, null, content,
            restartComposer, 1769472, 0, 924,
        )
    }
    val scope = restartComposer.Qu()
    if (scope != null) {
        // The lambda passes actualModifier, which is the default value when defaults bit 1 was
        // set, and it forwards defaults unchanged.
        scope.al = { nextComposer: g2, _: Int ->
            ItemList(
                actualModifier, items, isLast, onItemClick, onItemLongClick, nextComposer,
                agd.vq(changed or 1), defaults,
            )
        }
    }
}

/**
 * Uses groups onHideFloat 0x6, onClose 0x30, onSettingChange 0x180, state 0xc00 and onEvent
 * 0x6000. The body builds themedBody, wraps it with abv.bD.aK under key 1196867047 and passes it
 * to app.overlay.AppTheme.
 */
fun ThemedContainer(
    onHideFloat: () -> Unit,
    onClose: () -> Unit,
    onSettingChange: (Int) -> Unit,
    state: RoomPage,
    onEvent: (RoomEvent) -> Unit,
    composer: g2,
    changed: Int,
) {
    val restartComposer = composer.hW(-42041350)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.tl(onHideFloat)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.tl(onClose)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.tl(onSettingChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.Bh(state)) 2048 else 1024)
    }
    val checked = if ((changed and 0x6000) == 0) {
        dirty or (if (restartComposer.tl(onEvent)) 16384 else 8192)
    } else {
        dirty
    }
    if ((checked and 0x2493) == 9362 && restartComposer.jY()) {
        restartComposer.xK()
    } else {
        // themedBody has its own skip test: (bodyChanged and 3) == 2 requires bit 1 set and bit 0
        // clear, and when jY() is also true only xK() runs. Otherwise it gives contentColor to
        // contentColorLocal through uw.u and renders ThemedContent inside.
        val themedBody = { bodyComposer: g2, bodyChanged: Int ->
            if ((bodyChanged and 3) == 2 && bodyComposer.jY()) {
                bodyComposer.xK()
            } else {
                val contentColorLocal = Tz.g.u
                val contentColor = YI_2.fg(4280229663L)
                // ThemedContent receives state before onSettingChange, which differs from this
                // function's parameter order.
                uw.u(
                    contentColorLocal.fg(apq.xs(contentColor)),
                    abv.bD.aK(
                        -1728687449,
                        ThemedContent(onHideFloat, onClose, state, onSettingChange, onEvent),
                        bodyComposer,
                    ),
                    bodyComposer,
                    56,
                )
            }
        }
        // themedBody is a new lambda each time this branch runs, and it captures the current
        // parameters.
        app.overlay.AppTheme(abv.bD.aK(1196867047, themedBody, restartComposer), restartComposer, 6)
    }
    val scope = restartComposer.Qu()
    if (scope != null) {
        scope.al = { nextComposer: g2, _: Int ->
            ThemedContainer(
                onHideFloat, onClose, onSettingChange, state, onEvent, nextComposer,
                agd.vq(changed or 1),
            )
        }
    }
}
