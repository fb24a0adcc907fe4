// Declaration for the focus node the decompiled LayoutHelpers passes to a Boolean callback.
package focus

interface FocusNode
