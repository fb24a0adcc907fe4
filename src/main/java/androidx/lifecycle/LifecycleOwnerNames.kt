// androidx.lifecycle's LifecycleOwner under the minified name the decompiled EffectDisposer imports.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
