/*
 * Robolectric tests of ListenerTask's camera kinds: teardown (8), registry removal (23), state
 * observing (24, 25), the last camera leaving (26), Future hand-off (27), surface termination (28)
 * and the fallback. Each task runs synchronously through run().
 */
package app.tasks

import C.I_2
import C.J_2
import J.t_2
import P.L_2
import P.N_2
import P.O0_2
import P.n0_2
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import s0.i_2
import u.d_2

@RunWith(RobolectricTestRunner::class)
class CameraStateTest {
    private val got = mutableListOf<Any?>()
    /**
     * Values and failures land in one list, so the kind 27 test reads the value at 0 and the
     * failure at 1.
     */
    private val observer = object : O0_2 {
        override fun a(value: Any?) { got.add(value) }
        override fun b(t: Throwable) { got.add(t) }
    }

    @Test
    fun kind8TearsDownOnceAndAlwaysCompletes() {
        // Every field is set away from its default, so the assertion after the loop proves each
        // one was reset.
        val state = d_2().apply { a = 1; i = true; d = 2; e = mapOf(3 to 4); f = listOf(5); h = 6; g.add(7) }
        val session = J_2(I_2()).apply { a.e.set(object : H.j { override fun b() { got.add("shut") } }) }
        // Reading value creates this session now; never stays uncreated, and the test later checks
        // that teardown did not create it.
        val created = lazy { session }.apply { value }
        val never = lazy { J_2(I_2()) }
        val listener = object : u.M_2 { override fun d() { got.add("told") } }
        val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
        val thread = android.os.HandlerThread("camera").apply { start() }
        // The first camera wraps pool in r_2 and owns a started thread; the second uses pool
        // directly and has no thread.
        val cameras = listOf(J.D_2(J.G_2(state, listener, created), J.r_2(pool), thread), J.D_2(J.G_2(d_2(), listener, never), pool, null))
        // Each camera is torn down twice; got ends as "told", "shut", "told": the listener hears
        // once per camera, only the created session is shut, and repeats add nothing.
        for (camera in cameras + cameras) {
            val done = CompletableFuture<Any?>()
            ListenerTask(8, camera, i_2(done)).run()
            assertTrue(done.isDone)
        }
        assertEquals(listOf(null, false, null, emptyMap<Any, Any>(), emptyList<Any>(), 0, emptyList<Any>()),
            with(state) { listOf(a, i, d, e, f, h, g.toList()) })
        assertEquals(listOf("told", "shut", "told"), got)
        assertTrue(session.d && pool.isShutdown && !never.isInitialized())
        // Teardown ends the HandlerThread; join waits up to 5000 ms for it before the check.
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun kind23RemovesTheCamerasWithTheGivenIdsOnTheMainThreadOnly() {
        val registry = P.T_2().apply { h[t_2("0")] = "back"; h[t_2("1")] = "front" }
        // Robolectric runs the test on the main looper thread, so removing id "0" goes through and
        // leaves "front".
        ListenerTask(23, P.S_2(registry), setOf(t_2("0"))).run()
        assertEquals(listOf("front"), registry.h.values.toList())
        // runAsync runs the task on another thread; the main-thread check throws there, and get()
        // wraps that in ExecutionException.
        val off = CompletableFuture.runAsync(ListenerTask(23, P.S_2(registry), setOf(t_2("1"))))
        assertTrue(assertThrows(ExecutionException::class.java) { off.get() }.cause is IllegalStateException)
    }

    @Test
    fun kind25ObservesTheStateUntilKind24RemovesTheObserver() {
        val state = MutableLiveData<Any?>()
        val q = object : P.Q { override fun onChanged(value: Any?) { got.add(value) } }
        ListenerTask(25, L_2(state), q).run()
        state.value = "open"
        // Kind 24 takes the observer off, so "closed" never reaches got.
        ListenerTask(24, N_2(L_2(state)), q).run()
        state.value = "closed"
        assertEquals(listOf("open"), got)
    }

    @Test
    fun kind26CompletesWhenTheLastCameraLeaves() {
        val done = CompletableFuture<Any?>()
        val cameras = List(2) { N_2(L_2(MutableLiveData())) }
        val owner = P.X_2().apply { c.addAll(cameras); d = "owner"; e = i_2(done) }
        ListenerTask(26, owner, cameras[0]).run()
        assertFalse(done.isDone || owner.e == null || owner.d == null)
        ListenerTask(26, owner, cameras[1]).run()
        assertTrue(done.isDone && owner.e == null && owner.d == null)
    }

    @Test
    fun kind27HandsTheValueOrTheFailure() {
        val failure = Exception("lost")
        ListenerTask(27, P.j0_2(P.i0_2(CompletableFuture.completedFuture("ready"))), observer).run()
        ListenerTask(27, P.j0_2(P.i0_2(CompletableFuture.failedFuture<Any>(failure))), observer).run()
        assertEquals("ready", got[0])
        // get() wrapped the failure in ExecutionException, and b received that wrapper.
        assertSame(failure, (got[1] as ExecutionException).cause)
    }

    @Test
    fun kind28CountsATerminatedSurfaceOutAndThrowsForAFailedTermination() {
        val live = n0_2(CompletableFuture.completedFuture(null))
        val count = n0_2.n.get()
        ListenerTask(28, live, "stack").run()
        assertEquals(count - 1, n0_2.n.get())
        val failed = n0_2(CompletableFuture.failedFuture<Any>(Exception()))
        // The Future failed, so termination throws IllegalArgumentException naming the closed flag
        // and use count, and logs the payload as its stack trace.
        val e = assertThrows(IllegalArgumentException::class.java) { ListenerTask(28, failed, "at camera").run() }
        assertTrue(e.message!!.contains("[closed: false, use_count: 0]"))
        val logs = ShadowLog.getLogsForTag("DeferrableSurface").map { it.msg }
        assertTrue(logs[0].startsWith("Surface terminated") && logs[1].endsWith("Stack Trace:\nat camera"))
    }

    @Test
    fun anyOtherKindHandsTheValueHeldNow() {
        val holder = P.K0_2()
        // holder.a has no value yet, so this run hands nothing; after J0_2("now") is set, the
        // second run hands "now".
        ListenerTask(99, holder, observer).run()
        holder.a.value = P.J0_2("now")
        ListenerTask(99, holder, observer).run()
        assertEquals(listOf("now"), got)
    }
}
