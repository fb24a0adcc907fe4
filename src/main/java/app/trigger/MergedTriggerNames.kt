// Stand-ins for the material3 tooltip trigger that ResumableTask (app.ui) case 6 reads.
package app.trigger

interface ActivationSource

interface ActivationState {
    fun isActive(): Boolean
}
