/*
 * A camera's fields that teardown resets: the test expects null, false, null, an empty map, an
 * empty list, zero and an empty g afterwards.
 */
package u

/** The caller's listener that a teardown calls. */
interface M_2 {
    fun d()
}

/** A camera's state; c guards d, e, f, h and g. */
class d_2 {
    @JvmField var a: Any? = null
    @JvmField var i = false
    @JvmField var d: Any? = null
    @JvmField var e: Map<Any?, Any?> = emptyMap()
    @JvmField var f: List<Any?> = emptyList()
    @JvmField var h = 0
    @JvmField val c = Any()
    @JvmField val g: MutableCollection<Any?> = ArrayList()
}
