/*
 * Builds the crush-bonus dialog body as six nested layout nodes: a root box, a fixed-size card
 * with a background mipmap and a styled title, and a reward panel. The panel holds a background, a
 * CrushBonusTag and a column with two amount rows. A close icon and CrushBonusConfirmButton sit
 * directly in the root. Every node is opened by the same steps (policy, key hash, locals,
 * modifier, xs, wz or hv, four setters) and later closed by composer.kJ().
 */
package com.syradex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.a4b
import apq.YI_2
import com.syradex.lite.vibe.app.R
import crushbonus.ContentAlignment
import kotlin.jvm.internal.Lambda
import strings.StringDecoder

/**
 * this.modifier reaches only the root node, onDismiss only the close icon, and onConfirm only the
 * confirm button. params supplies the tag and both amounts.
 */
class CrushBonusLayout(
    @JvmField val modifier: ahN.jY,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val params: CrushBonusDialog.Params,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.g2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.g2, i: Int) {
        // With i = 6 (6 and 3 = 2) and composer.jY() true, only composer.xK() runs. Any other case
        // emits the whole tree below.
        if (i and 3 == 2 && composer.jY()) {
            composer.xK()
        } else {
            // Root container
            val rootModifier = androidx.compose.foundation.layout.eI.i5(this.modifier)
            StringDecoder.decode("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val boxAlignment = ahN.al_2.g.u
            // The card and panel call Jj.g2.al with the same boxAlignment and false, so all three
            // boxes get identical policy arguments.
            val rootPolicy = Jj.g2.al(boxAlignment, false)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            // The AY() value is kept so the key-hash step below can compare it with the slot value
            // from composer.sc().
            val rootKeyHash = composer.AY()
            val rootLocals = composer.nc()
            val rootNodeModifier = ahN.g2.fg(composer, rootModifier)
            // One nodeFactory serves all six nodes. The four setter values fetched below are also
            // reused by every node.
            val nodeFactory = aEW.gK.g.aK_4
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            // This guard runs before each node. If composer.i5() is not an
            // androidx.compose.runtime.al_2, bOb.g.nN() is called and a NullPointerException is
            // thrown before xs().
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            // Each composer.xs() is paired with a later composer.kJ(). The six pairs nest like
            // brackets: the two rows close first, then the column, panel and card, with the root
            // last.
            composer.xs()
            // When cN() is true, the node is created from nodeFactory through wz; otherwise hv()
            // is called. A true cN() also forces the key-hash call below.
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            val setMeasurePolicy = aEW.gK.g.eI_3
            // After the node step the setters run in a fixed order: setMeasurePolicy, setLocals,
            // setKeyHash (conditional), then setModifier. Every node repeats this order.
            a4b.u(composer, rootPolicy, setMeasurePolicy)
            val setLocals = aEW.gK.g.dx
            a4b.u(composer, rootLocals, setLocals)
            val setKeyHash = aEW.gK.g.cN
            // V2.al_2.cN is called only when cN() is true or the stored slot value differs from
            // rootKeyHash. An equal value skips it.
            if (composer.cN() || composer.sc() != rootKeyHash) {
                V2.al_2.cN(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = aEW.gK.g.al_4
            a4b.u(composer, rootNodeModifier, setModifier)
            StringDecoder.decode("G;6D78:<P=>Fs|2ox'6{7vjs")
            // boxScope aligns the panel, tag, amount column, close icon and confirm button. The
            // card and title get no alignment from it.
            val boxScope = androidx.compose.foundation.layout.aK.u
            val modifierCompanion = ahN.jY.g.aK
            val size24 = 24f
            // Card container
            val cardModifier = androidx.compose.foundation.layout.eI.eI(
                androidx.compose.foundation.layout.cD.dx(modifierCompanion, 0.0f, size24, 1),
                288f,
                344f,
            )
            StringDecoder.decode("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val cardPolicy = Jj.g2.al(boxAlignment, false)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val cardKeyHash = composer.AY()
            val cardLocals = composer.nc()
            val cardNodeModifier = ahN.g2.fg(composer, cardModifier)
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            composer.xs()
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            a4b.u(composer, cardPolicy, setMeasurePolicy)
            a4b.u(composer, cardLocals, setLocals)
            if (composer.cN() || composer.sc() != cardKeyHash) {
                V2.al_2.cN(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            a4b.u(composer, cardNodeModifier, setModifier)
            StringDecoder.decode("G;6D78:<P=>Fs|2ox'6{7vjs")
            // The card background draws R.mipmap.psa with fillWholeMax. The panel background uses
            // the same call shape with R.mipmap.ps5.
            val cardPainter = aKu.bD.u(R.mipmap.psa, composer, 6)
            val fillWholeMax = androidx.compose.foundation.layout.eI.fg
            GP.Lx.u(
                cardPainter,
                StringDecoder.decode("hmepsk fegokvsyrh"),
                fillWholeMax,
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
            // Title with a highlighted middle part
            composer.Ge(-1493047991)
            // Text goes into titleBuilder.u in three parts: s8r, then s8s wrapped in single
            // spaces, then s8x. Example: if s8r is 5 characters long, the highlight record starts
            // at index 5. A 3-character s8s then adds 5 characters, spaces included, before
            // titleBuilder.aK gets the record's index.
            val titleBuilder = aLZ.aK.aK_2()
            val titleStart = Os.zM.aMS(R.string.s8r, composer)
            val titleText = titleBuilder.u
            titleText.append(titleStart)
            composer.Ge(-1493044250)
            val highlightStyle = aLZ.uZ(
                YI_2.fg(4294955849L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                65534,
            )
            // The record starts at the current length of titleText, right after the s8r text. It
            // is added to both titleBuilder.i5 and titleBuilder.kg.
            val highlightRange = aLZ.aK.aK_2.g(highlightStyle, titleText.length, 0, 12)
            val spanStyles = titleBuilder.i5
            spanStyles.add(highlightRange)
            titleBuilder.kg.add(highlightRange)
            // The index is the position of the just-added record, size - 1; with no earlier
            // records it is 0.
            val highlightIndex = spanStyles.size - 1
            // The finally block makes titleBuilder.aK(highlightIndex) run even when the append
            // throws, so the call follows the add above on every path.
            val appended = try {
                titleText.append(" " + Os.zM.aMS(R.string.s8s, composer) + " ")
            } finally {
                titleBuilder.aK(highlightIndex)
            }
            // This closes the inner Ge(-1493044250) before s8x is appended. The outer
            // Ge(-1493047991) closes only after titleBuilder.fg() builds the title.
            composer.uZ()
            appended.append(Os.zM.aMS(R.string.s8x, composer))
            val title = titleBuilder.fg()
            composer.uZ()
            // The title is drawn at 13 through DL.gK.DL, with the fg style from bOb.g.kJ(composer)
            // and apq.xs.fg. Its modifier is offset from modifierCompanion by 18 and 141 and gets
            // 158 through eI.hW.
            val titleSize = DL.gK.DL(13f, composer)
            val titleStyle = bOb.g.kJ(composer).fg
            val titleColor = apq.xs.fg
            val size18 = 18f
            Tz.bD.fg(
                title,
                androidx.compose.foundation.layout.eI.hW(
                    androidx.compose.foundation.layout.cD.cN(modifierCompanion, size18, 141f, 0.0f, 0.0f, 12),
                    158f,
                ),
                titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                titleStyle, composer, 384, 0, 131056,
            )
            // Alignment remembered per composition-local value
            val alignmentLocal = aD3.at8.fR_3
            StringDecoder.decode("GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt")
            // composer.Ax reads alignmentLocal and casts the result to aVv.al_2. A value of
            // another type throws ClassCastException here.
            val localValue = composer.Ax(alignmentLocal) as aVv.al_2
            composer.Ge(-1493021142)
            // ContentAlignment is rebuilt only when Bh(localValue) is true or the slot holds the
            // sentinel. Otherwise the stored instance is reused and cast to ahN.al_2.
            val localChanged = composer.Bh(localValue)
            var rememberedAlignment = composer.sc()
            if (localChanged || rememberedAlignment === androidx.compose.runtime.g2.g.u) {
                rememberedAlignment = ContentAlignment(localValue)
                composer.pw(rememberedAlignment)
            }
            val panelAlignment = rememberedAlignment as ahN.al_2
            composer.uZ()
            // Reward panel
            val panelModifier = androidx.compose.foundation.layout.eI.eI(
                boxScope.u(modifierCompanion, panelAlignment),
                248f,
                107f,
            )
            StringDecoder.decode("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val panelPolicy = Jj.g2.al(boxAlignment, false)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val panelKeyHash = composer.AY()
            val panelLocals = composer.nc()
            val panelNodeModifier = ahN.g2.fg(composer, panelModifier)
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            composer.xs()
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            a4b.u(composer, panelPolicy, setMeasurePolicy)
            a4b.u(composer, panelLocals, setLocals)
            if (composer.cN() || composer.sc() != panelKeyHash) {
                V2.al_2.cN(panelKeyHash, composer, panelKeyHash, setKeyHash)
            }
            a4b.u(composer, panelNodeModifier, setModifier)
            StringDecoder.decode("G;6D78:<P=>Fs|2ox'6{7vjs")
            GP.Lx.u(
                aKu.bD.u(R.mipmap.ps5, composer, 6),
                StringDecoder.decode("gsrxirx fegokvsyrh"),
                fillWholeMax,
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
            // cornerAlignment is shared by the tag inside the panel and the close icon in the
            // root, so each takes the same alignment within its own box.
            val cornerAlignment = ahN.al_2.g.fg
            val tagModifier = boxScope.u(modifierCompanion, cornerAlignment)
            val params = this.params
            // Only params.tag reaches CrushBonusTag. Both amounts are read from params further
            // down.
            CrushBonusTag(tagModifier, params.tag, composer, 0, 0)
            // Column with the two amount rows
            val amountsModifier = androidx.compose.foundation.layout.cD.cN(
                boxScope.u(modifierCompanion, ahN.al_2.g.dx),
                0.0f,
                0.0f,
                0.0f,
                5f,
                7,
            )
            val columnAlignment = ahN.al_2.g.nc
            StringDecoder.decode("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
            // The column policy comes from Jj.kz.u with Jj.al_2.fg and columnAlignment, not from
            // Jj.g2.al as the boxes do.
            val columnPolicy = Jj.kz.u(Jj.al_2.fg, columnAlignment, composer, 48)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val columnKeyHash = composer.AY()
            val columnLocals = composer.nc()
            val columnNodeModifier = ahN.g2.fg(composer, amountsModifier)
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            composer.xs()
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            a4b.u(composer, columnPolicy, setMeasurePolicy)
            a4b.u(composer, columnLocals, setLocals)
            if (composer.cN() || composer.sc() != columnKeyHash) {
                V2.al_2.cN(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a4b.u(composer, columnNodeModifier, setModifier)
            StringDecoder.decode("G<=D899:P=>Gspyqr2ox'6{7vjs")
            // First row: bonus amount with gradient text
            val rowAlignment = ahN.al_2.g.i5
            StringDecoder.decode("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
            // Both rows pass the same rowArrangement and rowAlignment to Jj.adq.u, and each row
            // node uses plain modifierCompanion.
            val rowArrangement = Jj.al_2.u
            val firstRowPolicy = Jj.adq.u(rowArrangement, rowAlignment, composer, 48)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val firstRowKeyHash = composer.AY()
            val firstRowLocals = composer.nc()
            val firstRowNodeModifier = ahN.g2.fg(composer, modifierCompanion)
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            composer.xs()
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            a4b.u(composer, firstRowPolicy, setMeasurePolicy)
            a4b.u(composer, firstRowLocals, setLocals)
            if (composer.cN() || composer.sc() != firstRowKeyHash) {
                V2.al_2.cN(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
            }
            a4b.u(composer, firstRowNodeModifier, setModifier)
            StringDecoder.decode("G545D9676P=>Vs{2ox'6{7vjs")
            // The first row draws R.mipmap.m4t at 24, then calls hA.Ng.u with eI.hW(4). The second
            // row repeats the icon at 19 with 2.
            GP.Lx.u(
                aKu.bD.u(R.mipmap.m4t, composer, 6),
                StringDecoder.decode("kiq"),
                androidx.compose.foundation.layout.eI.dx(modifierCompanion, size24),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
            hA.Ng.u(androidx.compose.foundation.layout.eI.hW(modifierCompanion, 4f), composer)
            // bonusText is params.bonusAmount.toString() plus a decoded suffix; for example,
            // bonusAmount = 50 gives text that begins with 50.
            val bonusText = params.bonusAmount.toString() + StringDecoder.decode("3qmr")
            val bonusSize = DL.gK.DL(26f, composer)
            val bonusStyle = bOb.g.kJ(composer).dx
            // Two stops at positions 0.0 and 1.0 each pair a position with a value built by
            // apq.xs. p7.g.aK receives them spread, and aLZ.GP_2.u merges the result into
            // bonusStyle.
            val gradientStops = arrayOf(
                Pair(0.0f, apq.xs(YI_2.fg(4294927578L))),
                Pair(1.0f, apq.xs(YI_2.fg(4287048703L))),
            )
            Tz.bD.aK(
                bonusText, null, 0L, bonusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                aLZ.GP_2.u(bonusStyle, p7.g.aK(*gradientStops, 0L, 9187343241974906880L, 0)),
                composer, 0, 0, 65526,
            )
            // This closes only the first row. The second row opens next inside the same column.
            composer.kJ()
            // Second row: original amount
            StringDecoder.decode("GG,Vs{-T,60507-==D9568P9<0544D95<;P574>Vs{2ox'6{7vjs")
            val secondRowPolicy = Jj.adq.u(rowArrangement, rowAlignment, composer, 48)
            StringDecoder.decode("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val secondRowKeyHash = composer.AY()
            val secondRowLocals = composer.nc()
            val secondRowNodeModifier = ahN.g2.fg(composer, modifierCompanion)
            StringDecoder.decode("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.i5() !is androidx.compose.runtime.al_2<*>) {
                bOb.g.nN()
                throw NullPointerException()
            }
            composer.xs()
            if (composer.cN()) {
                composer.wz(nodeFactory)
            } else {
                composer.hv()
            }
            a4b.u(composer, secondRowPolicy, setMeasurePolicy)
            a4b.u(composer, secondRowLocals, setLocals)
            if (composer.cN() || composer.sc() != secondRowKeyHash) {
                V2.al_2.cN(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
            }
            a4b.u(composer, secondRowNodeModifier, setModifier)
            StringDecoder.decode("G545D9676P=>Vs{2ox'6{7vjs")
            GP.Lx.u(
                aKu.bD.u(R.mipmap.m4t, composer, 6),
                StringDecoder.decode("kiq"),
                androidx.compose.foundation.layout.eI.dx(modifierCompanion, 19f),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120,
            )
            hA.Ng.u(androidx.compose.foundation.layout.eI.hW(modifierCompanion, 2f), composer)
            // originalText is built the same way from params.originalAmount. It is drawn at 18
            // with a fixed YI_2.fg value and aXY.g2.al, which the bonus text does not get.
            val originalText = params.originalAmount.toString() + StringDecoder.decode("3qmr")
            val originalStyle = bOb.g.kJ(composer).fg
            val originalSize = DL.gK.DL(size18, composer)
            Tz.bD.aK(
                originalText, null, YI_2.fg(4290295992L), originalSize, null, null, null, 0L, aXY.g2.al, null, 0L,
                0, false, 0, 0, null, originalStyle, composer, 100663680, 0, 65266,
            )
            // These four kJ() calls close, in order, the second row, the column, the panel and the
            // card. The close icon and confirm button after them therefore belong to the root.
            composer.kJ()
            composer.kJ()
            composer.kJ()
            composer.kJ()
            // Close button in the corner
            val closePainter = aKu.bD.u(R.mipmap.m7x, composer, 6)
            // The close icon's chain, cD.dx with 8 and then size 24, is passed to Rf.agd.sK with
            // this.onDismiss before boxScope aligns it at cornerAlignment.
            val closeModifier = boxScope.u(
                Rf.agd.sK(
                    androidx.compose.foundation.layout.eI.dx(
                        androidx.compose.foundation.layout.cD.dx(modifierCompanion, 8f, 0.0f, 2),
                        size24,
                    ),
                    false,
                    this.onDismiss,
                    63,
                ),
                cornerAlignment,
            )
            GP.Lx.u(
                closePainter,
                StringDecoder.decode("Gpswi"),
                closeModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120,
            )
            // CrushBonusConfirmButton takes composer and the modifier in the middle and
            // this.onConfirm last. It is aligned in the root by ahN.al_2.g.fR.
            CrushBonusConfirmButton(0, 0, composer, boxScope.u(modifierCompanion, ahN.al_2.g.fR), this.onConfirm)
            // This last kJ() pairs with the root's xs() and closes the tree.
            composer.kJ()
        }
    }
}
