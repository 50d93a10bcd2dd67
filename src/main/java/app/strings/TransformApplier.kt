package app.strings

import apq.DB

class TransformApplier(
    val transform: a88.eI
) : Function1<DB, Unit> {

    override operator fun invoke(dB: DB) {
        // NaN means unset. If only one pivot is set, the other defaults to 0.5, the centre.
        if (!transform.eI.isNaN() || !transform.cN.isNaN()) {
            val pivotX = if (transform.eI.isNaN()) 0.5f else transform.eI
            val pivotY = if (transform.cN.isNaN()) 0.5f else transform.cN
            // Both pivot floats packed into one long: x in the high 32 bits, y in the low 32 bits
            dB.YI(
                (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xffffffffL)
            )
        }
        if (!transform.fR.isNaN()) {
            dB.eI(transform.fR)
        }
        if (!transform.hW.isNaN()) {
            dB.cN(transform.hW)
        }
        if (!transform.jY.isNaN()) {
            dB.hW(transform.jY)
        }
        if (!transform.i5.isNaN()) {
            dB.kg(transform.i5)
        }
        if (!transform.kg.isNaN()) {
            dB.fg(transform.kg)
        }
        if (!transform.nc.isNaN()) {
            dB.m3(transform.nc)
        }
        // If only one scale is set, the other defaults to 1 so that axis stays unscaled.
        if (!transform.hv.isNaN() || !transform.nu.isNaN()) {
            dB.al(if (transform.hv.isNaN()) 1f else transform.hv)
            dB.jY(if (transform.nu.isNaN()) 1f else transform.nu)
        }
        if (!transform.pw.isNaN()) {
            dB.aK(transform.pw)
        }
    }
}
