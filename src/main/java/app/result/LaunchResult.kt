// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.result

/** An activity result, and the callback that receives it. */
typealias LaunchResult = androidx.activity.result.ActivityResult
typealias ResultListener = androidx.activity.result.ActivityResultCallback<Any?>
