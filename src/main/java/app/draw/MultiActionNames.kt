// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: ui-graphics' draw scopes.
package app.draw

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias ContentDrawingScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
