package app.offline

/** Placement block that places nothing. */
object NoOpPlacementLambda : Function1<aAP.Vc.g, Unit> {
    /**
     * Places nothing, so the layout only reports its size and alignment lines.
     */
    override fun invoke(scope: aAP.Vc.g) {
    }
}
