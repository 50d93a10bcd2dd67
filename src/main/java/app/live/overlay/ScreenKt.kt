/*
 * Builds a live-overlay panel from composable functions that take a composer and bit-packed change
 * flags. ContentPanel hands its body to AppTheme as a lambda. The body lays out a header whose
 * background depends on the badge count. Below it comes a part chosen by the RankBadge subtype:
 * nothing, a label with an image, or a Placeholder followed by one ListItem per Content.Rich, plus
 * a more button when a Detailed badge has hasMore. Each function decides from its flags whether it
 * may skip, then keeps its arguments in scopeUpdate.al. Cached values are read with sc() and
 * written with pw() only when a key changed or the slot still equals g2.g.u.
 */
package app.live.overlay

import android.content.Context
import androidx.compose.foundation.layout.cD
import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.a4b
import androidx.compose.runtime.g2
import app.drawing.DrawableLoader
import app.gift.ui2.AnchorStatus
import app.image4.GlideImageComposer
import app.live.model2.Content
import app.overlay.AppTheme
import apq.YI_2
import com.syradex.lite.vibe.app.R
import app.dispatch2.Ng
import Rf.agd

/**
 * The body is skipped only when changed is 0 and restart.jY() returns true; otherwise it makes one
 * GP.ue.u call with a modifier built from 4f and 84f and the fixed flag 54.
 */
fun Placeholder(composer: g2, changed: Int) {
    val restart = composer.hW(1467396295)
    if (changed == 0 && restart.jY()) {
        restart.xK()
    } else {
        GP.ue.u(eI.eI(cD.dx(ahN.jY.g.aK, 0.0f, 4f, 1), 84f, 1), CallBizInfo, restart, 54)
    }
    // Qu() can return null, and then no AnimationValue is kept; otherwise the AnimationValue
    // receives the original changed flags.
    val scopeUpdate = restart.Qu()
    if (scopeUpdate != null) {
        scopeUpdate.al = AnimationValue(changed)
    }
}

/**
 * Lays out a row holding a GlideImage fed title and subtitle, a 3f gap, and subtitle text drawn in
 * color at Ng.i5(11). changed holds one slot per parameter in declaration order, starting at bit
 * 1; changed1 bits 1, 2, 4 and 8 mark modifier, title, subtitle and color as defaulted.
 */
fun ListItem(modifier: ahN.jY?, title: String, subtitle: String, color: Long, composer: g2, changed: Int, changed1: Int) {
    val restart = composer.hW(907260461)
    // When bit 0 of changed1 is set, the modifier slot is forced to 6, and the real default
    // replaces modValue only after the skip check.
    val modifierDefault = changed1 and 1
    var changedValue: Int
    var modValue: ahN.jY?
    if (modifierDefault != 0) {
        changedValue = changed or 6
        modValue = modifier
    } else if ((changed and 6) == 0) {
        modValue = modifier
        // If the caller gave no state for the slot, Bh decides: true stores 4 and false stores 2.
        // Only the 2-bit counts toward skipping, so any slot holding 4 forces the body to run.
        changedValue = (if (restart.Bh(modifier)) 4 else 2) or changed
    } else {
        modValue = modifier
        changedValue = changed
    }
    if ((changed1 and 2) != 0) {
        changedValue = changedValue or 0x30
    } else if ((changed and 0x30) == 0) {
        changedValue = changedValue or (if (restart.Bh(title)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        changedValue = changedValue or 0x180
    } else if ((changed and 0x180) == 0) {
        changedValue = changedValue or (if (restart.Bh(subtitle)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        changedValue = changedValue or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // color is a Long, so it goes through eI instead of Bh; the 2048/1024 choice follows the
        // same rule as the other slots.
        changedValue = changedValue or (if (restart.eI(color)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the low bit of each slot. Example: changed=0, changed1=0 and every
    // check false give 2|16|128|1024 = 1170, which matches, so the call may skip. If Bh(title) is
    // true, the value is 2|32|128|1024 = 1186, masked to 1154, and the row runs.
    if ((changedValue and 0x493) == 1170 && restart.jY()) {
        restart.xK()
    } else {
        val defaultModifier = ahN.jY.g.aK
        if (modifierDefault != 0) {
            modValue = defaultModifier
        }
        val verticalAlignment = ahN.al_2.g.i5
        a3S.xs.kg("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
        val arrangement = Jj.al_2.u
        // The modifier slot adds at most bit 0 after the shift, and 0x180 becomes 0x30. So the
        // argument below works out to (0x30 and 0x70) or 0 = 48 for any changedValue, the same 48
        // passed directly at the other row and column measure calls.
        val policyFlags = ((changedValue and 0xe) or 0x180) shr 3
        val rowMeasure = Jj.adq.u(arrangement, verticalAlignment, restart, (policyFlags and 0x70) or (policyFlags and 0xe))
        a3S.xs.kg("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
        val keyHash = restart.KW
        val locals = restart.GP()
        // The caller's modifier, or the default chosen above, applies to the row itself; the
        // image, the gap and the text start from defaultModifier instead.
        val materialized = ahN.g2.fg(restart, modValue)
        val nodeFactory = aEW.gK.g.aK_4
        a3S.xs.kg("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
        if (restart.u !is androidx.compose.runtime.al_2) {
            bOb.g.nN()
        }
        restart.xs()
        if (restart.IU) {
            restart.wz(nodeFactory)
        } else {
            restart.hv()
        }
        a4b.u(restart, rowMeasure, aEW.gK.g.eI_3)
        a4b.u(restart, locals, aEW.gK.g.dx)
        val setKeyHash = aEW.gK.g.cN
        if (restart.IU || restart.sc() != keyHash) {
            GP.It.al(keyHash, restart, keyHash, setKeyHash)
        }
        a4b.u(restart, materialized, aEW.gK.g.al_4)
        a3S.xs.kg("G545D9676P=>Vs{2ox'6{7vjs")
        val iconModifier = eI.eI(defaultModifier, 20f, 17)
        val shifted = changedValue shr 3
        // The flags are remapped to GlideImage's argument order. Title's slot (bits 4-6) shifts
        // down 3 into the first slot, and subtitle's slot (bits 7-9) shifts up 3 into the fourth.
        // Example: an unchanged title, 16, becomes 2, and an unchanged subtitle, 128, becomes
        // 1024; 0x6000 fixes the fifth slot for iconModifier.
        GlideImageComposer.GlideImage(title, null, null, subtitle, iconModifier, null, null, 0.0f, null, null, restart,
            (shifted and 0xe) or 0x6000 or ((changedValue shl 3) and 0x1c00), 998)
        Ng.u(eI.hW(defaultModifier, 3f), restart)
        // Subtitle's slot moves down 6 bits into the first slot, and color's slot (bits 10-12)
        // moves down 3 into the third. This matches subtitle as the first argument and color as
        // the third; 0xc00 fills the fourth slot for Ng.i5(11).
        Tz.bD.aK(subtitle, null, color, Ng.i5(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, restart,
            ((changedValue shr 6) and 0xe) or 0xc00 or (shifted and 0x380), 3120, 120818)
        restart.Le(true)
    }
    val scopeUpdate = restart.Qu()
    if (scopeUpdate != null) {
        // When the body was skipped, modValue still holds the caller's modifier, possibly null,
        // not the default.
        scopeUpdate.al = AppUtils(modValue, title, subtitle, color, changed, changed1)
    }
}

/**
 * Six parameters each use one slot, starting at bit 1, and changed1 bits 0x1 through 0x20 mark
 * them as defaulted in declaration order. The three lambdas are checked with tl, the other values
 * with Bh.
 */
fun ContentPanel(modifier: ahN.jY?, state: AnchorStatus.Info, onItemClick: (Content.Rich) -> Unit, onRetry: () -> Unit, callback: (Any) -> Unit, badge: RankBadge, composer: g2, changed: Int, changed1: Int) {
    var changedValue = changed
    val restart = composer.hW(-579852057)
    val modifierDefault = changed1 and 1
    var modValue: ahN.jY?
    if (modifierDefault != 0) {
        changedValue = changed or 6
        modValue = modifier
    } else if ((changed and 6) == 0) {
        modValue = modifier
        changedValue = (if (restart.Bh(modifier)) 4 else 2) or changed
    } else {
        modValue = modifier
    }
    if ((changed1 and 2) != 0) {
        changedValue = changedValue or 0x30
    } else if ((changed and 0x30) == 0) {
        changedValue = changedValue or (if (restart.Bh(state)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        changedValue = changedValue or 0x180
    } else if ((changed and 0x180) == 0) {
        changedValue = changedValue or (if (restart.tl(onItemClick)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        changedValue = changedValue or 0xc00
    } else if ((changed and 0xc00) == 0) {
        changedValue = changedValue or (if (restart.tl(onRetry)) 2048 else 1024)
    }
    if ((changed1 and 0x10) != 0) {
        changedValue = changedValue or 0x6000
    } else if ((changed and 0x6000) == 0) {
        changedValue = changedValue or (if (restart.tl(callback)) 16384 else 8192)
    }
    if ((changed1 and 0x20) != 0) {
        changedValue = changedValue or 0x30000
    } else if ((changed and 0x30000) == 0) {
        changedValue = changedValue or (if (restart.Bh(badge)) 131072 else 65536)
    }
    // 0x12493 keeps bit 0 and the low bit of all six slots. Only an all-unchanged call,
    // 2|16|128|1024|8192|65536 = 74898, passes.
    if ((changedValue and 0x12493) == 74898 && restart.jY()) {
        restart.xK()
    } else {
        if (modifierDefault != 0) {
            modValue = ahN.jY.g.aK
        }
        val contentModifier = modValue
        // The whole body is wrapped in a lambda with a fixed key and passed to AppTheme at the end
        // instead of running directly here.
        val contentLambda = abv.bD.aK(1234402068, { c: g2, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && c.jY()) {
                c.xK()
            } else {
                val columnModifier = eI.i5(contentModifier)
                val info = state
                // isAnchor() picks one of two horizontal alignments for the whole column; the same
                // check later picks the more button's image resource.
                val horizontalAlignment = if (info.isAnchor()) ahN.al_2.g.kg else ahN.al_2.g.hv
                a3S.xs.kg("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
                val columnMeasure = Jj.kz.u(Jj.al_2.fg, horizontalAlignment, c, 0)
                a3S.xs.kg("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                val keyHash = c.AY()
                val locals = c.nc()
                val materialized = ahN.g2.fg(c, columnModifier)
                val nodeFactory = aEW.gK.g.aK_4
                a3S.xs.kg("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                if (c.i5() !is androidx.compose.runtime.al_2) {
                    bOb.g.nN()
                }
                c.xs()
                if (c.cN()) {
                    c.wz(nodeFactory)
                } else {
                    c.hv()
                }
                a4b.u(c, columnMeasure, aEW.gK.g.eI_3)
                a4b.u(c, locals, aEW.gK.g.dx)
                val setKeyHash = aEW.gK.g.cN
                if (c.cN() || c.sc() != keyHash) {
                    V2.al_2.cN(keyHash, c, keyHash, setKeyHash)
                }
                a4b.u(c, materialized, aEW.gK.g.al_4)
                a3S.xs.kg("G<=D899:P=>Gspyqr2ox'6{7vjs")
                val defaultModifier = ahN.jY.g.aK
                val headerBase = eI.hW(eI.jY(defaultModifier), 102f)
                val currentBadge = badge
                val count = currentBadge.count
                c.Ge(1257025193)
                val localContext = androidx.compose.ui.platform.al_2.aK_4
                // The decoded value is not used.
                val decoded = CharArray(44)
                // Each code from 33 to 127 is moved down 37 and wrapped modulo 94 back into
                // 33..126. Codes 33..36 go negative and the +94 step lifts them; any other
                // character is copied as it is.
                for (position in 0 until 44) {
                    var code = "GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt"[position].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    decoded[position] = code.toChar()
                }
                String(decoded)
                // The Context read through localContext is the key for the cached DownloadWorker
                // below.
                val context = c.Ax(localContext) as Context
                val empty = g2.g.u
                val background: ahN.jY
                // A count of zero takes a plain background from R.color.crm with QM.eI.u(6). Any
                // other count, negative ones included, draws through a DownloadWorker built from
                // the Context.
                if (count == 0) {
                    c.Ge(1284042812)
                    background = androidx.compose.foundation.g.aK(headerBase, aKu.g.u(R.color.crm, c), QM.eI.u(6))
                    c.uZ()
                } else {
                    // The two Ge groups opened here are closed by the two uZ calls after the
                    // drawer is attached, so both branches leave the group calls balanced.
                    c.Ge(1284051509)
                    c.Ge(1284051943)
                    val contextChanged = c.tl(context)
                    var drawValue = c.sc()
                    // The DownloadWorker is rebuilt only when tl(context) is true or the slot
                    // still holds the empty marker; it is then saved with pw so later passes reuse
                    // it.
                    if (contextChanged || drawValue == empty) {
                        drawValue = DownloadWorker(context)
                        c.pw(drawValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = drawValue as (Any?) -> Unit
                    c.uZ()
                    background = androidx.compose.ui.draw.g.aK(headerBase, onDraw)
                    c.uZ()
                }
                val padded = cD.fg(background, 5f)
                c.uZ()
                // isVisible and onRetry feed the header's modifier. The same isVisible later
                // decides whether list items get a click modifier of their own.
                val header = agd.sK(padded, currentBadge.isVisible, onRetry, 62)
                val centerAlignment = ahN.al_2.g.nc
                a3S.xs.kg("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
                val headerMeasure = Jj.kz.u(Jj.al_2.fg, centerAlignment, c, 48)
                a3S.xs.kg("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                val headerKeyHash = c.AY()
                val headerLocals = c.nc()
                val headerMaterialized = ahN.g2.fg(c, header)
                val headerFactory = aEW.gK.g.aK_4
                a3S.xs.kg("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                if (c.i5() !is androidx.compose.runtime.al_2) {
                    bOb.g.nN()
                }
                c.xs()
                if (c.cN()) {
                    c.wz(headerFactory)
                } else {
                    c.hv()
                }
                val setMeasure = aEW.gK.g.eI_3
                a4b.u(c, headerMeasure, setMeasure)
                val setLocals = aEW.gK.g.dx
                a4b.u(c, headerLocals, setLocals)
                val setHeaderKeyHash = aEW.gK.g.cN
                if (c.cN() || c.sc() != headerKeyHash) {
                    V2.al_2.cN(headerKeyHash, c, headerKeyHash, setHeaderKeyHash)
                }
                val setModifier = aEW.gK.g.al_4
                a4b.u(c, headerMaterialized, setModifier)
                a3S.xs.kg("G<=D899:P=>Gspyqr2ox'6{7vjs")
                val accentColor = YI_2.fg(4294958250L)
                val headerTitle = Os.zM.aMS(R.string.sis, c)
                val headerTextSize = DL.gK.DL(11, c)
                // The header title takes its color from apq.xs.fg, while accentColor goes to the
                // Simple label and to every list item.
                Tz.bD.aK(headerTitle, null, apq.xs.fg, headerTextSize, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null,
                    null, c, 384, 3120, 120818)
                // Each subtype branch opens one Ge group with its own key and closes it, so Empty
                // and unmatched subtypes still produce a balanced group.
                if (currentBadge is RankBadge.Empty) {
                    c.Ge(1399808642)
                    c.uZ()
                } else if (currentBadge is RankBadge.Simple) {
                    c.Ge(444482240)
                    val verticalAlignment = ahN.al_2.g.i5
                    a3S.xs.kg("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
                    val rowMeasure = Jj.adq.u(Jj.al_2.u, verticalAlignment, c, 48)
                    a3S.xs.kg("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                    val rowKeyHash = c.AY()
                    val rowLocals = c.nc()
                    val rowMaterialized = ahN.g2.fg(c, defaultModifier)
                    a3S.xs.kg("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                    if (c.i5() !is androidx.compose.runtime.al_2) {
                        bOb.g.nN()
                    }
                    c.xs()
                    if (c.cN()) {
                        c.wz(headerFactory)
                    } else {
                        c.hv()
                    }
                    a4b.u(c, rowMeasure, setMeasure)
                    a4b.u(c, rowLocals, setLocals)
                    if (c.cN() || c.sc() != rowKeyHash) {
                        V2.al_2.cN(rowKeyHash, c, rowKeyHash, setHeaderKeyHash)
                    }
                    a4b.u(c, rowMaterialized, setModifier)
                    a3S.xs.kg("G545D9676P=>Vs{2ox'6{7vjs")
                    val label = Os.zM.aMS(R.string.n5j, c)
                    Tz.bD.aK(label, null, accentColor, Ng.i5(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 3456, 0, 131058)
                    GP.Lx.u(aKu.bD.u(R.drawable.h74, c, 0), label, null, null, null, 0.0f, null, c, 0, 124)
                    c.kJ()
                    c.uZ()
                } else if (currentBadge is RankBadge.Detailed) {
                    c.Ge(445197131)
                    // Placeholder receives changed 0, so whether it skips depends only on its own
                    // jY() check.
                    Placeholder(c, 0)
                    val items: List<Content.Rich> = currentBadge.items
                    // Items render in list order; an empty list leaves only the Placeholder.
                    items.forEachIndexed { index, item ->
                        c.Ge(1399843969)
                        var itemModifier = eI.hW(defaultModifier, 90f)
                        c.Ge(1399845357)
                        // A click modifier is added only when isVisible is false; with isVisible
                        // true the rows get no click of their own.
                        if (!currentBadge.isVisible) {
                            c.Ge(-73300571)
                            val clickChanged = c.Bh(onItemClick) or c.Bh(item)
                            var clickValue = c.sc()
                            // GiftItemClickAction is rebuilt only on first use or when Bh reports
                            // onItemClick or item as changed, so each item keeps its own cached
                            // click object.
                            if (clickChanged || clickValue == empty) {
                                clickValue = GiftItemClickAction(onItemClick, item)
                                c.pw(clickValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onClick = clickValue as () -> Unit
                            c.uZ()
                            itemModifier = agd.sK(itemModifier, false, onClick, 63)
                        }
                        c.uZ()
                        c.uZ()
                        // 3072 is 0xc00, which marks color's slot as already set, so ListItem
                        // skips its eI check. With the other three slots unchanged, ListItem
                        // computes 2|16|128|3072, which masks to 1170 and may skip.
                        ListItem(itemModifier, item.icon, item.text, accentColor, c, 3072, 0)
                        c.Ge(1399861193)
                        // The Ng.u gap goes only between items: three items give two calls, and
                        // one item gives none.
                        if (index != items.lastIndex) {
                            Ng.u(eI.aK(defaultModifier, 3f), c)
                        }
                        c.uZ()
                    }
                    c.uZ()
                } else {
                    c.Ge(446223076)
                    c.uZ()
                }
                c.kJ()
                c.Ge(856556934)
                // The more button appears only for Detailed badges whose hasMore is true.
                if (currentBadge is RankBadge.Detailed && currentBadge.hasMore) {
                    val bottomPadding = 8f
                    Ng.u(eI.aK(defaultModifier, bottomPadding), c)
                    val backgroundRes = if (info.isAnchor()) {
                        R.mipmap.pvt
                    } else {
                        R.mipmap.pvo
                    }
                    c.Ge(-404310772)
                    val buttonLocalContext = androidx.compose.ui.platform.al_2.aK_4
                    // The decoded value is not used.
                    val buttonDecoded = CharArray(44)
                    for (position in 0 until 44) {
                        var code = "GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt"[position].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var wrapped = code % 94
                            if (wrapped < 0) {
                                wrapped += 94
                            }
                            code = wrapped + 33
                        }
                        buttonDecoded[position] = code.toChar()
                    }
                    String(buttonDecoded)
                    val buttonContext = c.Ax(buttonLocalContext) as Context
                    c.Ge(1642121283)
                    // The DrawableLoader is keyed on both the Context and the chosen resource, so
                    // switching between pvt and pvo rebuilds it.
                    val drawChanged = c.tl(buttonContext) or c.dx(backgroundRes)
                    var buttonDrawValue = c.sc()
                    if (drawChanged || buttonDrawValue == empty) {
                        buttonDrawValue = DrawableLoader(buttonContext, backgroundRes)
                        c.pw(buttonDrawValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDrawButton = buttonDrawValue as (Any?) -> Unit
                    c.uZ()
                    val buttonBackground = androidx.compose.ui.draw.g.aK(defaultModifier, onDrawButton)
                    c.uZ()
                    val sidePadding = 15f
                    // bottomPadding is reused so the gap above the button and its bottom padding
                    // both stay 8f; the other three sides use 15f.
                    val buttonPadded = cD.eI(buttonBackground, sidePadding, sidePadding, sidePadding, bottomPadding)
                    c.Ge(856576620)
                    val currentCallback = callback
                    val callbackChanged = c.Bh(currentCallback)
                    var moreClickValue = c.sc()
                    // ObjectCallback is rebuilt only when Bh reports callback as changed; invoking
                    // it calls callback with ObjectC.
                    if (callbackChanged || moreClickValue == empty) {
                        moreClickValue = ObjectCallback(currentCallback)
                        c.pw(moreClickValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onMoreClick = moreClickValue as () -> Unit
                    c.uZ()
                    val buttonModifier = agd.sK(buttonPadded, false, onMoreClick, 63)
                    a3S.xs.kg("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
                    val boxMeasure = Jj.g2.al(ahN.al_2.g.u, false)
                    a3S.xs.kg("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
                    val boxKeyHash = c.AY()
                    val boxLocals = c.nc()
                    val boxMaterialized = ahN.g2.fg(c, buttonModifier)
                    val boxFactory = aEW.gK.g.aK_4
                    a3S.xs.kg("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
                    if (c.i5() !is androidx.compose.runtime.al_2) {
                        bOb.g.nN()
                    }
                    c.xs()
                    if (c.cN()) {
                        c.wz(boxFactory)
                    } else {
                        c.hv()
                    }
                    a4b.u(c, boxMeasure, aEW.gK.g.eI_3)
                    a4b.u(c, boxLocals, aEW.gK.g.dx)
                    val setBoxKeyHash = aEW.gK.g.cN
                    if (c.cN() || c.sc() != boxKeyHash) {
                        V2.al_2.cN(boxKeyHash, c, boxKeyHash, setBoxKeyHash)
                    }
                    a4b.u(c, boxMaterialized, aEW.gK.g.al_4)
                    a3S.xs.kg("G;6D78:<P=>Fs|2ox'6{7vjs")
                    val moreLabel = Os.zM.aMS(R.string.siy, c)
                    val moreColor = YI_2.fg(4287443459L)
                    val moreStyle = bOb.g.kJ(c).aK
                    Tz.bD.aK(moreLabel, null, moreColor, Ng.i5(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, moreStyle, c, 3456, 0, 65522)
                    c.kJ()
                    // The effect key is the constant Unit; only the cached CallbackCoroutine,
                    // rebuilt when callback changes, can differ between passes.
                    val effectKey = Unit
                    c.Ge(856591578)
                    val effectChanged = c.Bh(currentCallback)
                    var effectValue = c.sc()
                    if (effectChanged || effectValue == empty) {
                        effectValue = CallbackCoroutine(currentCallback, null)
                        c.pw(effectValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val effectBlock = effectValue as (Any?, Any?) -> Any?
                    c.uZ()
                    androidx.compose.runtime.GP_2.al(effectKey, effectBlock, c)
                }
                c.uZ()
                c.kJ()
            }
            Unit
        }, restart)
        // Flag 6 sets both bits of the first slot, the one for contentLambda.
        AppTheme(contentLambda, restart, 6)
    }
    val scopeUpdate = restart.Qu()
    if (scopeUpdate != null) {
        val scopeModifier = modValue
        // Calls ContentPanel again with the captured arguments. changed gets bit 0 set before
        // agd.vq, and changed1 is passed unchanged. scopeModifier is the default only when this
        // pass ran the body with modifier defaulted; after a skip it is the caller's value.
        scopeUpdate.al = { c: g2, _: Int ->
            ContentPanel(scopeModifier, state, onItemClick, onRetry, callback, badge, c, agd.vq(changed or 1), changed1)
            Unit
        }
    }
}
