// The Compose runtime's DisposableEffectResult under the name the decompiled EffectDisposer implements.
package runtime

typealias DisposableResult = androidx.compose.runtime.DisposableEffectResult
