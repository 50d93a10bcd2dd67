/*
 * Composable body for a promotional dialog, emitted as five nested layout nodes. The nodes are an
 * outer box, a rounded card box, a content column, a white info column and a clickable button box.
 * Each node is built the same way: take the key hash and composition locals, start or reuse a
 * node, set its policy and modifiers, then emit its children. The node stays open until the five
 * endNode calls at the end close them in reverse order. onConfirm is wired to the 40×40 top-end
 * icon and onCancel to the bottom button.
 */
package app.dialog3

import app.strings.StringTable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.cD
import androidx.compose.foundation.layout.eI
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a4b
import app.camera.layout.FieldFormatter2
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.dialog.DialogComposables

/**
 * modifier is applied only to the outermost box. The two callbacks are only invoked from click
 * modifiers, never during composition.
 */
class DialogContentLambda(
    private val modifier: Modifier,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits of flags are 2 and the composer can skip, nothing is emitted again
        // and the previous group is kept as is.
        if ((flags and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillWidth: FillElement = eI.u
            // The caller's modifier comes first, so its constraints apply before the fill and size
            // elements chained after it.
            val widthModifier = modifier.then(fillWidth).then(eI.aK)

            // Outer box
            StringTable.ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val centerHorizontal = LayoutAlignments.AlignmentConstants.topStart
            // Box policy with content at top-start and false as its flag. The card, button box and
            // outer box each build their own policy this way.
            val boxMeasure = FieldFormatter2.IndicationRegistry.boxMeasurePolicy(centerHorizontal, false)
            StringTable.ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            // The key hash and local map are read before startReusableNode so that they belong to
            // the parent scope, not to the new node.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val decoratedModifier = LayoutNodeHelper.materializeModifier(composer, widthModifier)
            StringTable.ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            // Only this applier type can create these nodes, so any other applier throws before a
            // node is started.
            if (composer.applier !is Applier<*>) {
                ComposeSupport.throwInvalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is constructed. On recomposition the existing node
            // at this slot is reused and only updated below.
            if (composer.inserting) {
                composer.createNode(UiNode.Constructor)
            } else {
                composer.useNode()
            }
            a4b.u(composer, boxMeasure, UiNode.SetMeasurePolicy)
            a4b.u(composer, localMap, UiNode.SetModifier)
            // The key hash setter runs only when inserting or when the remembered hash changed,
            // which avoids needless updates on each recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                MapFieldAppender.updateKeyHash(keyHash, composer, keyHash, UiNode.SetNodeIndex)
            }
            a4b.u(composer, decoratedModifier, UiNode.SetDensity)
            // The outer box node is still open, so everything emitted next becomes its child.
            StringTable.ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")

            // Card box with rounded background
            val mainColumn = androidx.compose.foundation.layout.aK.u
            // The bare Modifier companion serves as an empty starting point for child modifiers
            // that must not inherit fillWidth.
            val columnFill = Modifier.Companion
            val columnPadding = 12f
            val columnModifier = eI.jY(cD.fg(fillWidth, columnPadding))
            // Opaque ARGB colour (alpha 0xFF) used as the card background.
            val dialogBgColor = ColorFactory.fromArgb(0xFFF4F3FFL)
            val cardRadius = 16f
            // The same 16f rounded shape is used for the background and the clip, so the header
            // image drawn inside is cut to the card's corners.
            val bgModifier = ClipModifiers.clip(
                androidx.compose.foundation.g.aK(columnModifier, dialogBgColor, CornerShapes.rounded(cardRadius)),
                CornerShapes.rounded(cardRadius)
            )
            // The card is placed at top-center inside the outer box through mainColumn's alignment
            // call.
            val cardModifier = mainColumn.u(bgModifier, LayoutAlignments.AlignmentConstants.topCenter)
            StringTable.ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val alignContent = LayoutAlignments.AlignmentConstants.topStart
            val centerContentAlign = FieldFormatter2.IndicationRegistry.boxMeasurePolicy(alignContent, false)
            StringTable.ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val cardKeyHash = composer.compoundKeyHash
            val cardLocalMap = composer.currentCompositionLocalMap
            val bgColumnModifier = LayoutNodeHelper.materializeModifier(composer, cardModifier)
            StringTable.ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.applier !is Applier<*>) {
                ComposeSupport.throwInvalidApplier()
            }
            // Second node, the card box, nested inside the outer box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiNode.Constructor)
            } else {
                composer.useNode()
            }
            a4b.u(composer, centerContentAlign, UiNode.SetMeasurePolicy)
            a4b.u(composer, cardLocalMap, UiNode.SetModifier)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                MapFieldAppender.updateKeyHash(cardKeyHash, composer, cardKeyHash, UiNode.SetNodeIndex)
            }
            a4b.u(composer, bgColumnModifier, UiNode.SetDensity)
            StringTable.ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")
            // Header image, 217f tall across the full width. The crop scale fills that height and
            // trims any overflow instead of letterboxing.
            val dialogImage = PainterResources.painter(R.mipmap.p0b, composer, 6)
            val imageContentDesc = StringTable.ReviewConfig.decodeString("")
            val imageHeight = 217f
            val contentScale = ScaleModes.crop
            val imageModifier = eI.aK(fillWidth, imageHeight)
            TextFormatter.IconComposable.image(
                dialogImage,
                imageContentDesc,
                imageModifier,
                null,
                contentScale,
                0f,
                null,
                composer,
                25008,
                104
            )
            val confirmIcon = PainterResources.painter(R.mipmap.mhn, composer, 6)
            val closeSize = 40f
            // A 40f square icon anchored at top-end with 8f passed alongside. A tap runs
            // onConfirm, although it sits where a close control usually is.
            val confirmModifier = ClickModifiers.clickable(
                cD.fg(
                    mainColumn.u(
                        eI.aK(eI.hW(columnFill, closeSize), closeSize),
                        LayoutAlignments.AlignmentConstants.topEnd
                    ), 8f
                ), false, onConfirm, 63)
            TextFormatter.IconComposable.image(confirmIcon, StringTable.ReviewConfig.decodeString(""), confirmModifier, null, null, 0f, null, composer, 48, 120)

            // Content column
            val title2Modifier = columnFill
            val endAlignment = LayoutAlignments.AlignmentConstants.center
            // The content column is aligned center inside the card and starts with the plain
            // companion modifier.
            val title2ColumnModifier = mainColumn.u(title2Modifier, endAlignment)
            val startAlignment = LayoutAlignments.AlignmentConstants.centerHorizontally
            StringTable.ReviewConfig.decodeString("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
            val row2Alignment = FieldFormatter2.Alignments.top
            // Column policy with top vertical arrangement and centerHorizontally, so every child
            // below is centered across the column.
            val row2Measure = FieldFormatter2.BoxLayouts.columnMeasurePolicy(row2Alignment, startAlignment, composer, 48)
            StringTable.ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val finalTitle2Modifier = LayoutNodeHelper.materializeModifier(composer, title2ColumnModifier)
            StringTable.ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.applier !is Applier<*>) {
                ComposeSupport.throwInvalidApplier()
            }
            // Third node, the content column, nested inside the card.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiNode.Constructor)
            } else {
                composer.useNode()
            }
            a4b.u(composer, row2Measure, UiNode.SetMeasurePolicy)
            a4b.u(composer, columnLocalMap, UiNode.SetModifier)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                MapFieldAppender.updateKeyHash(columnKeyHash, composer, columnKeyHash, UiNode.SetNodeIndex)
            }
            a4b.u(composer, finalTitle2Modifier, UiNode.SetDensity)
            StringTable.ReviewConfig.decodeString("G<=D899:P=>Gspyqr2ox'6{7vjs")
            // 140f and a 16f inset are applied to the animation slot, which is built from the
            // empty modifier.
            val svgaModifier = cD.cN(eI.dx(columnFill, 140f), 0f, 16f, 0f, 0f, 13)
            val svgaUrl = StringTable.ReviewConfig.decodeString("ermq3ermqcwyqqsrcfipp2wzke")
            // Plays the animation from the decoded resource name above the title.
            DialogComposables.svgaAnimation(svgaModifier, svgaUrl, composer, 54)

            val title1 = StringTable.ReviewConfig.decodeString("Vmrk xli Wyqqsrmrk Fipp%")
            val title1FontSize = SizeConverter.convertFloatToPx(20f, composer)
            val title1Weight = FontWeights.bold
            val title1Decoration = TextDecorationSpec(3)
            val title1Style = ComposeSupport.typography(composer).textStyle
            // Two-stop gradient from 0f to 1f between two opaque colours. It replaces the plain
            // text colour through withBrush on the theme text style.
            val title1Gradient = BrushFactory.BrushFactoryCompanion.linearGradient(arrayOf(
                Pair(0f, Color2(ColorFactory.fromArgb(0xFFFE69C7L))),
                Pair(1f, Color2(ColorFactory.fromArgb(0xFFC0005EL)))
            ), 0L, 9187343241974906880L, 0)
            // The title is 20f and bold, with its size converted from a float through the
            // composer.
            TextComposable.text(title1, null, 0L, title1FontSize, null, title1Weight, null, 0L, null, title1Decoration, 0L, 0, false, 0, 0, null, TextStyleSpec.withBrush(title1Style, title1Gradient), composer, 196614, 0, 64982)

            // 6f gap between the gradient title and the subtitle.
            SpacerComposable.spacer(eI.aK(columnFill, 6f), composer)
            val title2 = StringTable.ReviewConfig.decodeString("Wirh e kmjx xs gepp }syv wxvieqiv%")
            val title2FontSize = SizeConverter.convertFloatToPx(14f, composer)
            val title2Color = Color2.black
            // Subtitle: 14f black text, with no style override.
            TextComposable.text(title2, null, title2Color, title2FontSize, null, null, null, 0L, null, TextDecorationSpec(3), 0L, 0, false, 0, 0, null, null, composer, 390, 0, 130546)

            // Info rows column
            val infoContainerModifier = cD.eI(eI.jY(fillWidth), 12f, 14f, 12f, 10f)
            val containerColor = Color2.white
            val roundedShape = CornerShapes.rounded(12f)
            val infoContainerColumn = androidx.compose.foundation.g.aK(infoContainerModifier, containerColor, roundedShape)
            StringTable.ReviewConfig.decodeString("GG,Gspyqr-T,60705-<;D8886P:50<<D894<P577>Gspyqr2ox'6{7vjs")
            // Same top arrangement as the content column, but children are start-aligned, so the
            // rows line up on the left.
            val infoColumnMeasure = FieldFormatter2.BoxLayouts.columnMeasurePolicy(row2Alignment, LayoutAlignments.AlignmentConstants.start, composer, 0)
            StringTable.ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val infoKeyHash = composer.compoundKeyHash
            val infoLocalMap = composer.currentCompositionLocalMap
            val infoColumnModifier = LayoutNodeHelper.materializeModifier(composer, infoContainerColumn)
            StringTable.ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.applier !is Applier<*>) {
                ComposeSupport.throwInvalidApplier()
            }
            // Fourth node, the info column, nested inside the content column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiNode.Constructor)
            } else {
                composer.useNode()
            }
            a4b.u(composer, infoColumnMeasure, UiNode.SetMeasurePolicy)
            a4b.u(composer, infoLocalMap, UiNode.SetModifier)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                MapFieldAppender.updateKeyHash(infoKeyHash, composer, infoKeyHash, UiNode.SetNodeIndex)
            }
            a4b.u(composer, infoColumnModifier, UiNode.SetDensity)
            StringTable.ReviewConfig.decodeString("G<=D899:P=>Gspyqr2ox'6{7vjs")
            // Three icon rows. The first passes null for its second line, so it shows only its
            // title, while the other two show a title and a detail line.
            DialogComposables.ShowTitleText(R.mipmap.miw, StringTable.ReviewConfig.decodeString("Ksx 7 qmryxiwC"), null, composer, 54, 4)
            DialogComposables.ShowTitleText(R.mipmap.mi0, StringTable.ReviewConfig.decodeString("Wxvieqiv evvmziwC"), StringTable.ReviewConfig.decodeString("]syv kmjx mw hipmzivih%"), composer, 438, 0)
            DialogComposables.ShowTitleText(R.mipmap.mf2, StringTable.ReviewConfig.decodeString("Rs wls{C"), StringTable.ReviewConfig.decodeString("Mrwxerx vijyrh%"), composer, 438, 0)

            // Action button box
            val rechargeButtonModifier = ClickModifiers.clickable(cD.fg(eI.kg(eI.jY(columnFill)).then(HorizontalAlignElement(startAlignment)), 15f), false, onCancel, 63)
            StringTable.ReviewConfig.decodeString("GG,Fs|-T,60507-;5D7867P574>Fs|2ox'6{7vjs")
            val alignBoxCenter = LayoutAlignments.AlignmentConstants.topStart
            val boxAlignment = FieldFormatter2.IndicationRegistry.boxMeasurePolicy(alignBoxCenter, false)
            StringTable.ReviewConfig.decodeString("GG,Pe}syx-T,%506-;=D764:P670<6D779;P79=>Pe}syx2ox'<4qvjl")
            val buttonKeyHash = composer.compoundKeyHash
            val buttonLocalMap = composer.currentCompositionLocalMap
            val buttonBoxModifier = LayoutNodeHelper.materializeModifier(composer, rechargeButtonModifier)
            StringTable.ReviewConfig.decodeString("GG,ViywefpiGsqtswiRshi-T,506-799D5845;P=>Gsqtswefpiw2ox'=mknkt")
            if (composer.applier !is Applier<*>) {
                ComposeSupport.throwInvalidApplier()
            }
            // Fifth node, the button box. No endNode comes before it, so it is a child of the info
            // column, below the three rows.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiNode.Constructor)
            } else {
                composer.useNode()
            }
            a4b.u(composer, boxAlignment, UiNode.SetMeasurePolicy)
            a4b.u(composer, buttonLocalMap, UiNode.SetModifier)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                MapFieldAppender.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, UiNode.SetNodeIndex)
            }
            a4b.u(composer, buttonBoxModifier, UiNode.SetDensity)
            StringTable.ReviewConfig.decodeString("G;6D78:<P=>Fs|2ox'6{7vjs")
            val buttonImage = PainterResources.painter(R.mipmap.p0h, composer, 6)
            val buttonContentDesc = StringTable.ReviewConfig.decodeString("")
            val buttonWidth = 249f
            val buttonHeight = 45f
            // Button background image with a fixed size of 249f wide by 45f tall.
            TextFormatter.IconComposable.image(
                buttonImage,
                buttonContentDesc,
                eI.eI(
                    columnFill,
                    buttonWidth,
                    buttonHeight
                ),
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
            val rechargeTextSize = SizeConverter.convertFloatToPx(14f, composer)
            // The label is centered inside the box, drawn over the button image in white at 14f.
            val rechargeTextModifier = mainColumn.u(columnFill, endAlignment)
            val rechargeTextColor = Color2.white
            val rechargeText = StringTable.ReviewConfig.decodeString("Rs vmwo0 epp jyr 1 xv} mx rs{%")
            val rechargeTextDecoration = TextDecorationSpec(3)
            TextComposable.text(rechargeText, rechargeTextModifier, rechargeTextColor, rechargeTextSize, null, null, null, 0L, null, rechargeTextDecoration, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 130544)
            // Five endNode calls close, in order, the button box, the info column, the content
            // column, the card and the outer box, one for each startReusableNode.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
