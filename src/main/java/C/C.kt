/*
 * Keeps a session in an atomic reference, with a lock object and a shut flag beside it.
 */
package C

import H.j
import java.util.concurrent.atomic.AtomicReference

class I_2 {
    @JvmField val e = AtomicReference<j>()
}

/** Holds a session in a; d is set once it is shut, under c. */
class J_2(@JvmField val a: I_2) {
    @JvmField val c = Any()
    @JvmField var d = false
}
