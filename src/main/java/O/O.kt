/*
 * Holds processing-request state: A_2 keeps a hash set of x_2, w_2 ties a callback to the capture
 * Future and a done flag, and v_2 pairs an id with that tracker.
 */
package O

import java.util.concurrent.Future

class x_2

class A_2 {
    @JvmField val r: MutableSet<x_2> = HashSet()
}

/** Tracks a request for its callback a: c is done once the image is captured, g once the request is. */
class w_2(@JvmField val a: B_2, @JvmField val c: Future<*>) {
    @JvmField var g = false

    /** Marks the request done, so that later results are dropped. */
    fun a() {
        g = true
    }
}

/** A processing request: its id a and its tracker i. */
class v_2(@JvmField val a: Int, @JvmField val i: w_2)
