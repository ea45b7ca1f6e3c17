/*
 * Tests kinds 13 to 16 and 21 on a request with id 7 whose callback targets memory or disk. Its
 * Executor only queues, so runQueued first asserts nothing arrived directly and then runs the
 * queue.
 */
package app.tasks

import J.B0_2
import J.u0_2
import O.C_2
import O.D_2
import android.graphics.Bitmap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    private val got = mutableListOf<Pair<String, Any?>>()
    private val queued = mutableListOf<Runnable>()
    private val inMemory = object : C_2 {
        override fun onPostviewBitmapAvailable(bitmap: Bitmap?) { got.add("memory" to bitmap) }
        override fun onCaptureSuccess(image: B0_2?) { got.add("captured" to image) }
        override fun onError(exception: u0_2?) { got.add("memory" to exception) }
    }
    private val onDisk = object : D_2 {
        override fun onPostviewBitmapAvailable(bitmap: Bitmap?) { got.add("disk" to bitmap) }
        override fun onImageSaved(results: J.r0_2?) { got.add("saved" to results) }
        override fun onError(exception: u0_2?) { got.add("disk" to exception) }
    }
    private val closed = mutableListOf<B0_2>()
    /**
     * Each read builds a new image whose close records it, so closed counts closes.
     */
    private val image get() = object : B0_2 { override fun close() { closed.add(this) } }

    private fun callback(memory: C_2?, disk: D_2?) = object : O.B_2 {
        // Returns a new Executor on each call, but all of them add to the same queued list.
        override fun a() = java.util.concurrent.Executor { queued.add(it) }
        override fun d() = memory
        override fun f() = disk
    }

    /**
     * captured completes the Future; leaving it pending trips kind 14's ordering check.
     */
    private fun request(memory: C_2?, disk: D_2?, captured: Boolean = true) =
        O.v_2(7, O.w_2(callback(memory, disk), CompletableFuture<Any?>().apply { if (captured) complete(null) }))

    private fun runQueued() {
        assertEquals(emptyList<Any>(), got)
        queued.forEach { it.run() }
        queued.clear()
    }

    @Test
    fun kind13HandsThePostviewToTheCallbackUntilTheRequestIsDone() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val memory = request(inMemory, null)
        ListenerTask(13, memory, bitmap).run()
        // A disk-only request gets its postview on onDisk.
        ListenerTask(13, request(null, onDisk), bitmap).run()
        runQueued()
        // Once g is set the request counts as done: this postview is dropped and nothing is
        // queued.
        memory.i.g = true
        ListenerTask(13, memory, bitmap).run()
        assertEquals(listOf("memory" to bitmap, "disk" to bitmap), got)
        assertEquals(emptyList<Runnable>(), queued)
    }

    @Test
    fun kind14HandsTheImageOnceAndClosesALaterOne() {
        val request = request(inMemory, null)
        val first = image
        ListenerTask(14, request, first).run()
        runQueued()
        // After the first image is handed on, this second one is closed at once instead of queued.
        ListenerTask(14, request, image).run()
        assertEquals(listOf("captured" to first), got)
        assertEquals(1, closed.size)
        assertEquals(emptyList<Runnable>(), queued)
        assertEquals("onImageCaptured() must be called before onFinalResult()",
            assertThrows(IllegalStateException::class.java) { ListenerTask(14, request(inMemory, null, false), image).run() }.message)
    }

    @Test
    fun kind15HandsTheSavedResults() {
        val results = J.r0_2()
        ListenerTask(15, request(null, onDisk), results).run()
        runQueued()
        assertEquals(listOf("saved" to results), got)
    }

    @Test
    fun kind16LogsTheFailureAndHandsItToTheOneCallback() {
        val failure = u0_2()
        // Each failure goes to whichever callback is set and is also logged, with its throwable,
        // under "ProcessingRequest".
        ListenerTask(16, request(inMemory, null), failure).run()
        ListenerTask(16, request(null, onDisk), failure).run()
        runQueued()
        assertEquals(listOf("memory" to failure, "disk" to failure), got)
        assertEquals(listOf(failure, failure), ShadowLog.getLogsForTag("ProcessingRequest").map { it.throwable })
    }

    @Test
    fun kind21AllowsOnlyOneCallback() {
        // Both callbacks set and neither set fail with the same message.
        for (callback in listOf(callback(inMemory, onDisk), callback(null, null))) {
            assertEquals("One and only one callback is allowed.",
                assertThrows(IllegalStateException::class.java) { ListenerTask(21, callback, u0_2()).run() }.message)
        }
    }

    @Test
    fun kinds13To16ThrowOffTheMainThread() {
        for (kind in 13..16) {
            // The IllegalStateException raised off the main thread comes back from get() wrapped
            // in ExecutionException.
            val off = CompletableFuture.runAsync(ListenerTask(kind, request(inMemory, onDisk), null))
            assertTrue(assertThrows(ExecutionException::class.java) { off.get() }.cause is IllegalStateException)
        }
    }
}
