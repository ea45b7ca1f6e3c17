/*
 * Declares camera-side types: listener interfaces, wrappers exposing a camera's state LiveData, a
 * registry keyed by t_2, a lazy reader of a Future's value, and a surface whose end follows a
 * Future. n0_2's companion counts live surfaces in n across all instances.
 */
package P

import A4.s_2
import J.H0_2
import J.t_2
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import s4.n1_2

interface C0_2 {
    fun d(r: s_2)

    fun d(r: H0_2)
}

interface Q : Observer<Any?>

interface O0_2 {
    fun a(value: Any?)

    fun b(t: Throwable)
}

/** A camera's info, with its state. */
class L_2(private val state: LiveData<Any?>) {
    fun t() = state
}

class N_2(private val info: L_2) {
    fun r() = info
}

/** The camera registry: h, guarded by a. */
class T_2 {
    @JvmField val a = Any()
    @JvmField val h = HashMap<t_2, Any?>()
}

class S_2(@JvmField val a: T_2)

/** c is the value of the Future, read when asked. */
class i0_2(private val future: Future<*>) {
    /**
     * Each read calls Future.get, blocking until it is done; a failure comes out as an
     * ExecutionException wrapping the cause.
     */
    val c: Any? get() = future.get()
}

class j0_2(@JvmField val a: i0_2)

class J0_2(@JvmField val a: Any?)

class K0_2 {
    @JvmField val a = MutableLiveData<Any?>()
}

/** A surface that ends when its Future e does; a guards its use count b and closed flag c. */
class n0_2(@JvmField val e: Future<*>) {
    @JvmField val a = Any()
    @JvmField var b = 0
    @JvmField var c = false

    init {
        // Each construction counts one more live surface; a normal termination lowers n by one
        // again.
        n.incrementAndGet()
    }

    fun e(total: Int, used: Int, message: String) {
        // With message "m", total 3 and used 1, this logs "m[total_surfaces=3, used_surfaces=1]"
        // followed by this object's toString in parentheses, at debug level.
        n1_2.d("DeferrableSurface", "$message[total_surfaces=$total, used_surfaces=$used]($this)")
    }

    companion object {
        @JvmField val k = Size(0, 0)
        @JvmField val n = AtomicInteger()
        @JvmField val m = AtomicInteger()
    }
}
