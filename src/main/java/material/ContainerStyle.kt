package material

/**
 * Stand-in: the container style of a library composable that R8 merged into app.ads.consent.PaywallContentLambda
 * (case 2, built by no app code). Here it is the container's shape.
 */
typealias ContainerStyle = androidx.compose.ui.graphics.Shape
