// Declaration for the focus node LayoutHelpers passes to a Boolean callback.
package focus

interface FocusNode
