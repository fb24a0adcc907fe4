// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: ui-graphics' colour spaces.
package app.colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpaces

typealias ColorSpaceModel = androidx.compose.ui.graphics.colorspace.ColorSpace

object ColorSpaceCatalog {
    /** ColorSpaces.Oklab, the space Color's vector converter animates in. */
    @JvmField val labColorSpace = ColorSpaces.Oklab
}
