// androidx.lifecycle's LifecycleOwner under the minified name EffectDisposer imports.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
