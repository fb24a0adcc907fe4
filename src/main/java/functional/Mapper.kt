// Declaration: Guava's Function (apply), as SwitchDispatcher implements it.
package functional

interface Mapper {
    fun apply(input: Any?): Any?
}
