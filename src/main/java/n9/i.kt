// A minified Parcelable payload ObjectWrapper (accept) writes into a binder call.
package n9

abstract class i : android.os.Parcelable
