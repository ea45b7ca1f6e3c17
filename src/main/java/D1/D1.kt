/*
 * Declares the player-side types: listener interfaces, a collector that names an event time and
 * sends (time, flag, event), and a host holding a cue list, a video size and a nullable format.
 * The tests hand ListenerTask the host wrapped as H_2 over u_2.
 */
package D1

import a1.k0
import a1.r_2
import h1.c_2
import x1.C_2

interface g_2 {
    fun onVideoSizeChanged(size: k0?)
}

class f_2(@JvmField val h: g_2)

interface n_2 {
    fun e(flag: Int, event: Any)
}

/** Holds the playing period, typed loosely. */
class m_2(@JvmField val e: Any?)

/** The caller's analytics collector. */
abstract class q_2(@JvmField val d: m_2) {
    /** The event time of the reading period. */
    abstract fun k(): Any

    /** The event time of a period. */
    abstract fun i(period: C_2): Any

    abstract fun l(time: Any, flag: Int, event: Any)
}

/** The player host. */
class t_2(@JvmField val n: n_2, @JvmField val t: q_2) {
    @JvmField val H = mutableListOf<c_2?>()
    @JvmField var e0: k0? = null
    @JvmField var S: r_2? = null
}

class u_2(@JvmField val a: t_2)

class H_2(@JvmField val b: u_2)
