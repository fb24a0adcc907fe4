// Name that ResumableTask (app.ui) case 8 gives the action it runs once the animation has held: a Function0.
package app.actions

typealias Action = () -> Any?
