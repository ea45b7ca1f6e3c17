/*
 * Declares camera types: small listener interfaces and payloads, r_2, which passes each command
 * straight to its ExecutorService, and the teardown state G_2, whose lazy session a the tests
 * expect a teardown never to create. D_2 bundles that state with an Executor and a HandlerThread,
 * which may be null.
 */
package J

import C.J_2
import android.os.HandlerThread
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import u.M_2
import u.d_2

interface B0_2 {
    fun close()
}

class H0_2

interface V0_2 {
    fun a()
}

interface M0_2 {
    fun a(value: j1_2?)
}

class j1_2

/** Saved-file results. */
class r0_2

class u0_2 : Exception()

/** A camera id. */
class t_2(@JvmField val a: String)

/** An Executor that runs commands on its ExecutorService c; a guards c's shutdown. */
class r_2(@JvmField val c: ExecutorService) : Executor {
    @JvmField val a = Any()

    override fun execute(command: Runnable) {
        c.execute(command)
    }
}

/** A camera's state to tear down once: j is set by the first teardown. */
class G_2(@JvmField val e: d_2, @JvmField val f: M_2, @JvmField val a: Lazy<J_2>) {
    @JvmField val j = AtomicBoolean()
}

/** A camera, with its teardown state g, its Executor d and its thread f. */
class D_2(@JvmField val g: G_2, @JvmField val d: Executor, @JvmField val f: HandlerThread?)
