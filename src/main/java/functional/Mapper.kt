// Declaration: Guava's Function (apply), as the decompiled SwitchDispatcher implements it.
package functional

interface Mapper {
    fun apply(input: Any?): Any?
}
