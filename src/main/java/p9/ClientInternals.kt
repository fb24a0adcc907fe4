// Minified Play-services client pieces as ObjectWrapper (accept) uses them: d_2 the client
// (q = its service interface), a_2 the service proxy.
package p9

open class d_2(@JvmField val service: a_2) {
    open fun q(): a_2 = service
}

open class a_2(binder: android.os.IBinder, descriptor: String) : com.google.android.gms.internal.play_billing.q_2(binder, descriptor)
