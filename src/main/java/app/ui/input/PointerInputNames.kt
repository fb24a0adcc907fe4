// Stand-ins for the pointer-input internals ViewModelSuspendLambda's merged library branch 6 passes
// on (no app path runs it); their real types are unknown.
package app.ui.input

interface InputHandler

interface InputConfig
