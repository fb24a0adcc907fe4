// A minified Play-services binder proxy: h is the remote binder, i its interface descriptor.
package com.google.android.gms.internal.play_billing

open class q_2(@JvmField val h: android.os.IBinder, @JvmField val i: String)
