package app.strings

import a3r.cD
import a3r.eI
import a9q.aK.aK_2
import a9q.aK.g
import aAP.Ax_2
import aAP.Vc
import aAP.xj

class ConstraintMeasurer : aK_2 {

    /**
     * Must be assigned before the first getLayoutState() call, because the lazy initialiser
     * dereferences it with !!.
     */
    var rootLayout: aVv.al_2? = null
    @JvmField
    val layoutState: Lazy<ModelDescriber> = lazy(LazyThreadSafetyMode.NONE) { ModelDescriber(rootLayout!!) }
    var containerLayout: Ax_2? = null

    val container: eI = eI(0, 0).apply {
        ahN = ArrayList()
        ajS = a9q.aK(this)
        alU = a9q.cD(this)
        amc = null
        ao8 = false
        ajr = a5U.al_2()
        amF = 0
        apJ = 0
        auG = arrayOfNulls<a3r.bD>(4)
        aoZ = arrayOfNulls<a3r.bD>(4)
        asX = 257
        at8 = false
        asd = false
        avh = null
        axm = null
        azo = null
        ayv = null
        azG = HashSet()
        aCC = g()
        // These two run after the defaults above, so amc ends up pointing at this measurer rather
        // than null.
        this.amc = this@ConstraintMeasurer
        this.alU.eI = this@ConstraintMeasurer
    }
    val resolvedWidgets = LinkedHashMap<Any, Vc>()
    /**
     * Each entry holds width, height and baseline, with Int.MIN_VALUE meaning no baseline; the
     * next pass compares against it.
     */
    val widgetSizes = LinkedHashMap<Any, Array<Int>>()
    val widgetRatios = LinkedHashMap<Any, Any>()

    /**
     * Reused [min, max] buffers that measureDimension overwrites on every call, so they hold only
     * the latest widget's bounds.
     */
    val horizontalSize = IntArray(2)
    val verticalSize = IntArray(2)

    init {
        ArrayList<Any>()
    }

    override fun u() {
    }

    override fun aK(constraintWidget: cD, measure: g) {
        // Widgets whose VX is not an xj are skipped and measure stays untouched.
        val widget = constraintWidget.VX as? xj ?: return
        val widgetSize = widgetSizes[widget]

        // Each axis checks whether the other axis kept its stored size; a widget never measured
        // counts as 0.
        measureDimension(
            measure.u, measure.fg, constraintWidget.m3, measure.jY,
            (widgetSize?.get(1) ?: 0) == constraintWidget.nc(), constraintWidget.AG(),
            aVv.g.fR(getLayoutState().cN), horizontalSize
        )
        measureDimension(
            measure.aK, measure.al, constraintWidget.q1, measure.jY,
            (widgetSize?.get(0) ?: 0) == constraintWidget.sK(), constraintWidget.uZ(),
            aVv.g.cN(getLayoutState().cN), verticalSize
        )

        var constraints = aVv.aK.u(
            horizontalSize[0], horizontalSize[1],
            verticalSize[0], verticalSize[1]
        )

        // Measure unless both dimensions are match-constraint with spread default and no given dimensions are used
        if (measure.jY == 1 || measure.jY == 2 || !(measure.u == cD.aK.MATCH_CONSTRAINT && constraintWidget.m3 == 0 && measure.aK == cD.aK.MATCH_CONSTRAINT && constraintWidget.q1 == 0)) {
            val result = widget.It(constraints)
            resolvedWidgets[widget] = result
            constraintWidget.cN = false

            // Zero or negative limits mean unbounded. Example: width 300 with max 200 clamps to
            // 200 and forces a second measure.
            val slabsWidth = result.u.coerceIn(
                constraintWidget.qh.takeIf { it > 0 }, constraintWidget.tl.takeIf { it > 0 }
            )
            val slabsHeight = result.i5.coerceIn(
                constraintWidget.xs.takeIf { it > 0 }, constraintWidget.wz.takeIf { it > 0 }
            )

            // A clamped axis is remeasured at exactly the clamped size. The height rebuild reads
            // the already-fixed width, so both clamps survive.
            var shouldMeasure = false
            if (slabsWidth != result.u) {
                constraints = aVv.aK.u(
                    slabsWidth, slabsWidth,
                    aVv.g.hW(constraints), aVv.g.cN(constraints)
                )
                shouldMeasure = true
            }
            if (slabsHeight != result.i5) {
                constraints = aVv.aK.u(
                    aVv.g.jY(constraints), aVv.g.fR(constraints),
                    slabsHeight, slabsHeight
                )
                shouldMeasure = true
            }
            if (shouldMeasure) {
                resolvedWidgets[widget] = widget.It(constraints)
                constraintWidget.cN = false
            }
        }

        val placeable = resolvedWidgets[widget]

        // If nothing was measured, the widget's current size is reported back unchanged.
        measure.dx = placeable?.u ?: constraintWidget.sK()
        measure.eI = placeable?.i5 ?: constraintWidget.nc()

        val baseline = if (placeable != null) {
            val state = getLayoutState()
            val referencedWidgets = state.i5
            // The set of helper-referenced widgets is rebuilt only when jY marks it stale. Only
            // those widgets get a real baseline.
            if (state.jY) {
                referencedWidgets.clear()
                state.hW.forEach {
                    state.u[it]?.u()?.let { helperWidget ->
                        referencedWidgets.add(helperWidget)
                    }
                }
                state.jY = false
            }
            if (referencedWidgets.contains(constraintWidget)) {
                placeable.qh(aAP.aK.u)
            } else {
                Int.MIN_VALUE
            }
        } else {
            Int.MIN_VALUE
        }
        measure.fR = baseline != Int.MIN_VALUE
        measure.cN = baseline

        val storedSize = widgetSizes.getOrPut(widget) { arrayOf(0, 0, Int.MIN_VALUE) }

        storedSize[0] = measure.dx
        storedSize[1] = measure.eI
        storedSize[2] = measure.cN

        // True only when the measured size differs from the size that was requested.
        measure.hW = measure.dx != measure.fg || measure.eI != measure.al

    }

    fun getLayoutState(): ModelDescriber {
        return layoutState.value
    }

    companion object {

        /**
         * Fills out with [min, max] for one axis. FIXED gives exactly size, WRAP_CONTENT gives
         * 0..maxSize, MATCH_PARENT gives exactly maxSize, and any other behaviour throws.
         */
        @JvmStatic
        fun measureDimension(
            behaviour: cD.aK, size: Int, matchConstraintDefault: Int, strategy: Int,
            otherSizeUnchanged: Boolean, forceGivenSize: Boolean, maxSize: Int,
            out: IntArray,
        ) {
            when (behaviour) {
                cD.aK.FIXED -> {
                    out[0] = size
                    out[1] = size
                }
                cD.aK.WRAP_CONTENT -> {
                    out[0] = 0
                    out[1] = maxSize
                }
                cD.aK.MATCH_CONSTRAINT -> {
                    // Exact size when forced, when strategy is 2, or when strategy is 1 and either
                    // default isn't 1 or the other axis is unchanged. Example: strategy 1, default
                    // 1, other axis changed gives 0..maxSize.
                    val measureAsNeeded: Boolean = forceGivenSize
                            || ((strategy == 1 || strategy == 2)
                            && (strategy == 2
                            || matchConstraintDefault != 1
                            || otherSizeUnchanged))
                    out[0] = if (measureAsNeeded) size else 0
                    out[1] = if (measureAsNeeded) size else maxSize
                }
                cD.aK.MATCH_PARENT -> {
                    out[0] = maxSize
                    out[1] = maxSize
                }
                else -> throw IllegalStateException("$behaviour is not supported")
            }
        }
    }

}
