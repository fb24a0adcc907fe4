// A minified Parcelable payload the decompiled ObjectWrapper (accept) writes into a binder call.
package n9

abstract class i : android.os.Parcelable
