// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.color

import androidx.compose.ui.graphics.colorspace.TransferParameters
import kotlin.math.pow

/** A color space's transfer function. */
interface TransferFunction {
    fun transfer(x: Double): Double
}

/** Parametric transfer curves: encode is the inverse of decode (the electro-optical response). */
object ColorCurves {
    /** sRGB's parameters. */
    val standardParams = TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045)
    /** The same curve with the offsets e and f (zero here). */
    val extendedParams = TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0)

    fun decode(p: TransferParameters, x: Double): Double = if (x >= p.d) (p.a * x + p.b).pow(p.gamma) else p.c * x

    fun encode(p: TransferParameters, x: Double): Double = if (x >= p.d * p.c) (x.pow(1 / p.gamma) - p.b) / p.a else x / p.c

    fun decodeExtended(p: TransferParameters, x: Double): Double =
        if (x >= p.d) (p.a * x + p.b).pow(p.gamma) + p.e else p.c * x + p.f

    fun encodeExtended(p: TransferParameters, x: Double): Double =
        if (x >= p.d * p.c) ((x - p.e).pow(1 / p.gamma) - p.b) / p.a else (x - p.f) / p.c
}
