// Name that ResumableTask (app.ui) cases 11 and 14 give a channel flow's producer scope.
package app.channels

import kotlinx.coroutines.channels.ProducerScope

typealias ProducerContext = ProducerScope<Any?>
