// Stand-ins for the library argument types of app.ui.CallbackLambda's kinds (each kind casts its argument
// to one of them).
package app.lambdanames

/** The argument of kinds 2 and 3 and the result of kind 10 (stand-in). */
interface SemanticsEvent

/** The argument of kind 10 (stand-in). */
interface ActivityKey

/** The argument of the last kind (stand-in). */
interface InputEvent
