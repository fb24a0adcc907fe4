// Stand-in for the Compose runtime slot list that SwitchingComposableAction (app.ui) case 6 records released
// slots in; the runtime keeps it internal.
package slots

interface SlotList {
    fun record(index: Int, holder: Any?)
}
