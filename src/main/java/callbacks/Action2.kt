// Kotlin's Function0 under the name the decompiled app.fileutil.FileWalk imports.
package callbacks

typealias Action2 = () -> Any?
