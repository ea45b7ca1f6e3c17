/*
 * Tests the kinds that only pass a target or payload on: 6 and 12 to a Flutter Result, 7 and 10 to
 * the two C0_2 overloads, 9 to V0_2 runs, 11 to M0_2, 17 out of a set and 22 into a queue.
 */
package app.tasks

import android.graphics.Bitmap
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandOffTest {
    private val got = mutableListOf<Any?>()

    @Test
    fun kinds6And12HandThePayloadToTheResult() {
        val result = object : MethodChannel.Result { override fun success(result: Any?) { got.add(result) } }
        // This Result's success throws; kind 6 keeps that exception inside the task, so the test
        // goes on and got holds only "six" and "twelve".
        val used = object : MethodChannel.Result { override fun success(result: Any?) = throw IllegalStateException() }
        ListenerTask(6, result, "six").run()
        // Kind 12 reaches the Result through the K5.f_2 wrapper.
        ListenerTask(12, K5.f_2(result), "twelve").run()
        ListenerTask(6, used, "kept inside").run()
        assertEquals(listOf("six", "twelve"), got)
    }

    @Test
    fun kinds7And10HandTheTargetToTheListener() {
        val listener = object : P.C0_2 {
            override fun d(r: A4.s_2) { got.add(r) }
            override fun d(r: J.H0_2) { got.add(r) }
        }
        val first = A4.s_2()
        val second = J.H0_2()
        ListenerTask(7, first, listener).run()
        // Kind 7 calls the s_2 overload and kind 10 the H0_2 one.
        ListenerTask(10, second, listener).run()
        assertEquals(listOf(first, second), got)
    }

    @Test
    fun kind9RunsTheTargetThenThePayloadIfThereIsOne() {
        fun listener(name: String) = object : J.V0_2 { override fun a() { got.add(name) } }
        ListenerTask(9, listener("target"), listener("payload")).run()
        // With a null payload only the target runs.
        ListenerTask(9, listener("alone"), null).run()
        assertEquals(listOf("target", "payload", "alone"), got)
    }

    @Test
    fun kind11HandsThePayloadToTheListener() {
        val value = J.j1_2()
        ListenerTask(11, object : J.M0_2 { override fun a(value: J.j1_2?) { got.add(value) } }, value).run()
        assertEquals(listOf(value), got)
    }

    @Test
    fun kind17RemovesOnlyThePayload() {
        val owner = O.A_2()
        val kept = O.x_2()
        val removed = O.x_2()
        owner.r.addAll(listOf(kept, removed))
        // x_2 keeps identity equality, so only the very instance passed leaves the set.
        ListenerTask(17, owner, removed).run()
        assertEquals(setOf(kept), owner.r)
    }

    @Test
    fun kind22QueuesTheBitmap() {
        val owner = O2.g_2()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        ListenerTask(22, owner, bitmap).run()
        assertSame(bitmap, owner.b.poll())
    }
}
