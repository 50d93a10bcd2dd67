/*
 * Sizes and draws the image held by ImageRequest. The measure override tl resolves incoming
 * constraints against currentDrawable's intrinsic size and scale, publishes the result into
 * eventFlow for the load to use, records isFixedSize and places its child at the origin. The draw
 * override sK scales currentDrawable into the draw area, offsets it by contentAlignment and
 * translates back afterwards. The four intrinsic-measurement overrides reuse resolveConstraints
 * and fall back to the child's own value when the drawable reports no intrinsic size.
 */
package app.drawable

import GP.aiG
import aAP.Ax_2
import aAP.Cs
import aAP.Vc
import aAP.xj
import aEW.zM
import aQo.H0
import android.os.Trace
import app.image4.GlideImageConfig

class ResizeNode(
    model: Any?,
    placeholder: auG.bD?,
    transformation: FetchTask?,
    options: GlideImageConfig,
    scale: aAP.fR_2
) : ImageRequest(model, placeholder, transformation, options, scale), zM, aEW.oY {

    /**
     * Passed unchanged to currentDrawable.hW in sK; null is allowed.
     */
    var colorFilter: apq.rL? = null

    /**
     * Read on every sK call, so it must be assigned before the first draw or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentAlignment: ahN.al_2

    // 约束宽高都固定时为 true
    var isFixedSize: Boolean = false

    /**
     * Handed to currentDrawable.hW in sK as it stands; it stays 0f until set.
     */
    var alpha: Float = 0f

    override fun aZt(): Boolean = false

    override fun aEW() {}

    /**
     * Any dimension whose intrinsic value is not finite falls back to the draw area from
     * drawScope.i5(), so an image without intrinsic size fills that dimension.
     */
    override fun sK(drawScope: aqz.bD) {
        Trace.beginSection(decodeSectionName("KpmhiTemrxivRshi2hve{"))
        try {
            // 原始尺寸
            val intrinsicSize = currentDrawable.jY()
            val srcSize = Di.eI.aK(
                if (isWidthFinite(intrinsicSize)) anl.eI.al(intrinsicSize) else anl.eI.al(drawScope.i5()),
                if (isHeightFinite(intrinsicSize)) anl.eI.aK(intrinsicSize) else anl.eI.aK(drawScope.i5())
            )
            // When either draw-area dimension is 0, the draw-area size is used unscaled; otherwise
            // aiG.hW combines srcSize with the factor from scale.u.
            val scaledSize =
                if (anl.eI.al(drawScope.i5()) == 0.0F || anl.eI.aK(drawScope.i5()) == 0.0F) {
                    drawScope.i5()
                } else {
                    aiG.hW(srcSize, scale.u(srcSize, drawScope.i5()))
                }

            val alignment = contentAlignment
            // Both sizes are packed as width in the high 32 bits and height in the low 32 bits,
            // e.g. width 100 and height 50 become (100 shl 32) or 50; the result is unpacked the
            // same way into translateX and translateY.
            val scaledWidth = H0.nu(anl.eI.al(scaledSize))
            // 按对齐方式计算偏移
            val alignedPosition = alignment.u(
                (H0.nu(anl.eI.aK(scaledSize)).toLong() and 0xffffffffL) or (scaledWidth.toLong() shl 32),
                (H0.nu(anl.eI.al(drawScope.i5())).toLong() shl 32) or (H0.nu(anl.eI.aK(drawScope.i5())).toLong() and 0xffffffffL),
                drawScope.layoutDirection
            )
            val translateX = (alignedPosition shr 32).toInt().toFloat()
            val translateY = (alignedPosition and 0xffffffffL).toInt().toFloat()
            // The finally block undoes this translation, so a draw that throws does not leave the
            // canvas shifted for later drawing.
            drawScope.aIL().u.cN(translateX, translateY)
            try {
                currentDrawable.hW(drawScope, scaledSize, alpha, colorFilter)
            } finally {
                drawScope.aIL().u.cN(-translateX, -translateY)
            }
            drawScope.aTb()
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Returns size unchanged when there is no intrinsic size and 0L when either dimension of size
     * is 0, where sK would instead fall back to the draw area.
     */
    fun computeScale(size: Long): Long {
        if (!hasIntrinsicSize()) {
            return size
        }
        val srcSize = Di.eI.aK(
            if (!isWidthFinite(currentDrawable.jY())) anl.eI.al(size) else anl.eI.al(currentDrawable.jY()),
            if (!isHeightFinite(currentDrawable.jY())) anl.eI.aK(size) else anl.eI.aK(currentDrawable.jY())
        )
        val destScale = if (anl.eI.al(size) == 0.0F || anl.eI.aK(size) == 0.0F) {
            0L
        } else {
            aiG.hW(srcSize, scale.u(srcSize, size))
        }
        return destScale
    }

    /**
     * Whether or not the painter provided has an intrinsic size.
     */
    fun hasIntrinsicSize(): Boolean = currentDrawable.jY() != 9205357640488583168L

    /**
     * Measures the child with the resolved constraints and reports the child's own width and
     * height, placing it at 0,0.
     */
    override fun tl(
        scope: Ax_2,
        measurable: xj,
        constraints: Long,
    ): Cs {
        Trace.beginSection(decodeSectionName("KpmhiTemrxivRshi2qiewyvi"))
        try {
            val finalConstraints = resolveConstraints(constraints)
            // 内容大小
            val finalSize = Di.eI.aK(
                (if (aVv.g.al(finalConstraints)) aVv.g.fR(finalConstraints) else Int.MIN_VALUE).toFloat(),
                (if (aVv.g.fg(finalConstraints)) aVv.g.cN(finalConstraints) else Int.MIN_VALUE).toFloat()
            )
            // Published before the child is measured, so the load in ImageRequest can read it as
            // size; a dimension for which aVv.g.al or aVv.g.fg is false is sent as Int.MIN_VALUE.
            eventFlow.resolved = true
            eventFlow.sizes.tryEmit(anl.eI(finalSize))
            // Recomputed on every measure; the collector in ImageRequest reads it after each image
            // to decide whether to call Os.
            isFixedSize = aVv.g.eI(finalConstraints) && aVv.g.dx(finalConstraints)
            val placeable = measurable.It(finalConstraints)
            val width = placeable.u
            val height = placeable.i5
            return scope.aWf(width, height, emptyMap(), { Vc.g.eI(it, placeable, 0, 0) })
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Resolve the infinite size constraints if needed.
     */
    fun resolveConstraints(constraints: Long): Long {
        Trace.beginSection(decodeSectionName("KpmhiTemrxivRshi2qshmj}Gsrwxvemrxw"))
        try {
            if (aVv.g.eI(constraints) && aVv.g.dx(constraints)) {
                // 约束宽高都已固定，直接使用
                return constraints
            }
            // With no intrinsic size and both checks al and fg holding, the constraints pass
            // through unchanged.
            val bounded = aVv.g.al(constraints) && aVv.g.fg(constraints)
            if (!hasIntrinsicSize() && bounded) {
                return constraints
            }
            // Otherwise each dimension takes its finite intrinsic value or a value read from
            // constraints, goes through aVv.aK.cN or eI with the constraints, is scaled by
            // computeScale, and is written back into a copy of constraints via aVv.g.u.
            val intrinsicSize = currentDrawable.jY()
            val width = if (isWidthFinite(intrinsicSize)) H0.nu(anl.eI.al(intrinsicSize)) else aVv.g.jY(constraints)
            val height = if (isHeightFinite(intrinsicSize)) H0.nu(anl.eI.aK(intrinsicSize)) else aVv.g.hW(constraints)
            val scaledSize = computeScale(
                Di.eI.aK(aVv.aK.cN(width, constraints).toFloat(), aVv.aK.eI(height, constraints).toFloat())
            )
            return aVv.g.u(
                constraints,
                aVv.aK.cN(H0.nu(anl.eI.al(scaledSize)), constraints),
                0,
                aVv.aK.eI(H0.nu(anl.eI.aK(scaledSize)), constraints),
                0,
                10
            )
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Each intrinsic override returns the child's value when no intrinsic size exists, otherwise
     * the larger of that value and a dimension of constraints built by aVv.aK.aK and resolved
     * here; nc and q1 read jY, sc and qh read hW.
     */
    override fun nc(
        scope: aAP.mi,
        ivMeasure: aAP.kg_2,
        w: Int
    ): Int {
        val minWidth = ivMeasure.KW(w)
        if (!hasIntrinsicSize()) {
            return minWidth
        }
        return Math.max(aVv.g.jY(resolveConstraints(aVv.aK.aK(0, w, 7))), minWidth)
    }

    override fun q1(
        scope: aAP.mi,
        ivMeasure: aAP.kg_2,
        h: Int
    ): Int {
        val minHeight = ivMeasure.Le(h)
        if (!hasIntrinsicSize()) {
            return minHeight
        }
        return Math.max(aVv.g.jY(resolveConstraints(aVv.aK.aK(0, h, 7))), minHeight)
    }

    override fun sc(
        scope: aAP.mi,
        ivMeasure: aAP.kg_2,
        w: Int
    ): Int {
        val minHeight = ivMeasure.Ev(w)
        if (!hasIntrinsicSize()) {
            return minHeight
        }
        return Math.max(aVv.g.hW(resolveConstraints(aVv.aK.aK(w, 0, 13))), minHeight)
    }

    override fun qh(
        scope: aAP.mi,
        ivMeasure: aAP.kg_2,
        h: Int
    ): Int {
        val minWidth = ivMeasure.sc(h)
        if (!hasIntrinsicSize()) {
            return minWidth
        }
        return Math.max(aVv.g.hW(resolveConstraints(aVv.aK.aK(h, 0, 13))), minWidth)
    }
}

// 还原 Trace 分段名
private fun decodeSectionName(encoded: String): String {
    // Maps each character with code 33 to 127 to (code - 37) mod 94 + 33, adding 94 when the
    // remainder is negative; e.g. code 34 gives -3, then 91, then 124. Other characters are copied
    // unchanged.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
