// Name that ResumableTask (app.ui) case 20 gives the flow whose values reach a layout node.
package app.observers

import kotlinx.coroutines.flow.Flow

typealias ObservedSource = Flow<Any?>
