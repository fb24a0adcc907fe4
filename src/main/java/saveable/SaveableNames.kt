// runtime-saveable pieces as EffectDisposer (kind 3) uses them: the registry type is the
// public SaveableStateRegistry; the holder's maps (SaveableStateHolderImpl is private) are SavedStateStore.
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

typealias StateRegistry = SaveableStateRegistry

/** A saveable-state holder's registries and saved states by key. */
class SavedStateStore {
    @JvmField val registries = mutableMapOf<Any?, SaveableStateRegistry>()
    @JvmField val savedStates = mutableMapOf<Any?, Map<String, List<Any?>>>()
}
