/*
 * Measures text for a layout node. It reads the node's stored layout result and reuses that
 * paragraph when every text input matches and the constraints permit; otherwise it builds a new
 * paragraph from the spec's intrinsics. A changed result is stored on the node and reported
 * through onMeasureResult and TextInputHelper before the size is returned.
 */
package app.offline

class HomeFragment(
    val node: InputState,
    val onMeasureResult: (aLZ.DB) -> Unit,
    val density: aSq.DB,
    val measureHelper: aSq.uZ,
    val dpConverter: aVv.al_2,
    val sizeMode: Int,
) : aAP.Bh {
    override fun dx(
        measureScope: aAP.Ax_2,
        measurables: List<aAP.xj>,
        constraints: Long,
    ): aAP.Cs {
        val node = this.node
        // Read the previous layout result, restoring the snapshot afterwards.
        val snapshot = ajw.g2.g.u()
        val readObserver = snapshot?.dx()
        val previousSnapshot = ajw.g2.g.aK(snapshot)
        val prevHolder: LayoutResultHolder? = try {
            node.layoutResult()
        } finally {
            ajw.g2.g.dx(snapshot, previousSnapshot, readObserver)
        }
        val prevResult: aLZ.DB? = prevHolder?.result
        val spec = node.spec
        val layoutDirection = measureScope.layoutDirection
        val overflow = spec.overflow
        val softWrap = spec.softWrap
        val maxLines = spec.maxLines
        var cached: aLZ.DB? = null
        if (prevResult != null) {
            val prevParagraph = prevResult.aK
            // Reuse is only attempted when the previous paragraph's u.u() is false; otherwise a
            // fresh paragraph is built.
            if (!prevParagraph.u.u()) {
                val prevInput = prevResult.u
                // Every stored input except the constraints must match. Style is compared with al
                // and overflow with aXY.pw_2.u rather than ==, and the new style is the one kept.
                if (prevInput.u == spec.text && prevInput.aK.al(spec.style) &&
                    prevInput.fg == spec.spanRanges && prevInput.al == maxLines && prevInput.dx == softWrap &&
                    aXY.pw_2.u(prevInput.eI, overflow) && prevInput.cN == spec.density &&
                    prevInput.fR == layoutDirection && prevInput.hW == spec.fontResolver
                ) {
                    val minWidth = aVv.g.jY(constraints)
                    val prevConstraints = prevInput.jY
                    // Minimum widths must always match. The fR and cN values must also match
                    // unless soft wrap is off and overflow is not 2; for example, with softWrap
                    // false and overflow 1 only the minimum width is compared.
                    if (minWidth == aVv.g.jY(prevConstraints) &&
                        (!softWrap && !aXY.pw_2.u(overflow, 2) ||
                            aVv.g.fR(constraints) == aVv.g.fR(prevConstraints) &&
                            aVv.g.cN(constraints) == aVv.g.cN(prevConstraints))
                    ) {
                        // Reuse the previous paragraph with the new constraints.
                        val input = aLZ.Ax_2(
                            prevInput.u,
                            spec.style,
                            prevInput.fg,
                            prevInput.al,
                            prevInput.dx,
                            prevInput.eI,
                            prevInput.cN,
                            prevInput.fR,
                            prevInput.hW,
                            constraints
                        )
                        // The size packs width into the high 32 bits and height into the low 32
                        // bits, so width 120 and height 40 give (120 shl 32) or 40, which goes to
                        // aVv.aK.al with the constraints.
                        val width = PixelRounding.ceilToInt(prevParagraph.al)
                        val size = aVv.aK.al(
                            constraints,
                            (PixelRounding.ceilToInt(prevParagraph.dx).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        )
                        cached = aLZ.DB(input, prevParagraph, size)
                    }
                }
            }
        }
        val result = cached ?: run {
            // This must run before spec.intrinsics is read, because the later reads throw
            // IllegalStateException when it is null.
            spec.layoutIntrinsics(layoutDirection)
            val minWidth = aVv.g.jY(constraints)
            // Width stays Int.MAX_VALUE when soft wrap is off and overflow is not 2, or when
            // aVv.g.al(constraints) is false.
            var maxWidth = if (!softWrap && !aXY.pw_2.u(overflow, 2) || !aVv.g.al(constraints)) {
                Int.MAX_VALUE
            } else {
                aVv.g.fR(constraints)
            }
            // With soft wrap off and overflow 2 the paragraph is capped at one line; otherwise
            // maxLines applies.
            val lineLimit = if (!softWrap && aXY.pw_2.u(overflow, 2)) 1 else maxLines
            if (minWidth != maxWidth) {
                val intrinsics = spec.intrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                // Width shrinks to the ceiled intrinsics.aK() within [minWidth, maxWidth]: with
                // bounds 0 and 300, 212.3 gives 213 and 400 gives 300.
                maxWidth = PixelRounding.ceilToInt(intrinsics.aK()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = spec.intrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphConstraints = aVv.g.g_2.aK(0, maxWidth, 0, aVv.g.cN(constraints))
            val paragraph = aLZ.kg_2(intrinsics, paragraphConstraints, lineLimit, spec.overflow)
            val size = aVv.aK.al(
                constraints,
                (PixelRounding.ceilToInt(paragraph.al).toLong() shl 32) or
                    (PixelRounding.ceilToInt(paragraph.dx).toLong() and 0xffffffffL)
            )
            val input = aLZ.Ax_2(
                spec.text,
                spec.style,
                spec.spanRanges,
                spec.maxLines,
                spec.softWrap,
                spec.overflow,
                spec.density,
                layoutDirection,
                spec.fontResolver,
                constraints
            )
            aLZ.DB(input, paragraph, size)
        }
        val resultSize = result.fg
        // The size is unpacked the same way it was packed, with width in the high 32 bits and
        // height in the low 32 bits.
        val (width, height, measured) = Triple(
            (resultSize shr 32).toInt(),
            (resultSize and 0xffffffffL).toInt(),
            result
        )
        // This runs only when the result differs from the stored one by !=, and always when
        // nothing was stored; the previous coordinates are carried over and layoutStale is
        // cleared.
        if (prevResult != measured) {
            val coordinates = prevHolder?.coordinates
            node.layoutResultState.value = LayoutResultHolder(measured, coordinates)
            node.layoutStale = false
            onMeasureResult.invoke(measured)
            TextInputHelper.onLayoutChanged(node, density, measureHelper)
        }
        // Only sizeMode 1 reads measured.aK.aK(0); any other mode stores the dpConverter value of
        // 0.
        val lineBottom = if (this.sizeMode == 1) PixelRounding.ceilToInt(measured.aK.aK(0)) else 0
        val firstLineHeight = dpConverter.az9(lineBottom)
        node.firstLineHeightState.value = aVv.gK(firstLineHeight)
        // Nothing is placed; the two map entries hold measured.al and measured.dx rounded to the
        // nearest Int.
        return measureScope.aWf(
            width,
            height,
            mapOf(
                aAP.aK.u to Math.round(measured.al),
                aAP.aK.aK_4 to Math.round(measured.dx)
            ),
            NoOpPlacementLambda
        )
    }

    /**
     * aK, al and fg hand the work to DL.xs with this policy.
     */
    override fun aK(scope: aEW.VX, measurables: List<*>, size: Int): Int {
        return DL.xs.eI(this, scope, measurables, size)
    }

    override fun al(scope: aEW.VX, measurables: List<*>, size: Int): Int {
        return DL.xs.dx(this, scope, measurables, size)
    }

    override fun fg(scope: aEW.VX, measurables: List<*>, size: Int): Int {
        return DL.xs.fg(this, scope, measurables, size)
    }

    /**
     * Returns the ceiled intrinsics.aK() after layoutIntrinsics runs with scope.sc.Ge.
     */
    override fun u(scope: aEW.VX, measurables: List<*>, size: Int): Int {
        val node = this.node
        node.spec.layoutIntrinsics(scope.sc.Ge)
        val intrinsics = node.spec.intrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return PixelRounding.ceilToInt(intrinsics.aK())
    }
}
