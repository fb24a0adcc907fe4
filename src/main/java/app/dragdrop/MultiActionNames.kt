// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.dragdrop

typealias TransferEvent = androidx.compose.ui.draganddrop.DragAndDropEvent
