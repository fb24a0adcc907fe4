// Stand-in for the compose-ui layout node that ResumableTask (app.ui) case 20 updates; compose-ui keeps it internal.
package app.nodes

interface LayoutNodeRef {
    fun onValue(value: Any?)
}
