/*
 * Packs many unrelated deferred actions into one Runnable: `kind` picks a branch of `run`, and
 * `target` and `payload` are cast to whatever that branch expects. Most branches pass `payload` to
 * a method on `target`, store it in a field, or add or remove it from a collection or observer
 * list. Kinds 13 to 16 log under the ProcessingRequest tag and, while the request's `tracker.g` is
 * false, post a new ListenerTask of kind 18 to 21 on the executor from `callback.a()`, so the
 * second task hands the result to the user callback. Kinds 8, 23, 26 and 28 do multi-step work
 * under locks, the last three through private helpers.
 */
package app.tasks

import D1.H_2

import J.B0_2
import J.D_2
import J.H0_2
import J.M0_2
import J.V0_2
import J.j1_2
import J.r0_2
import J.t_2
import J.u0_2

import O.A_2
import O.B_2
import O.v_2
import O.x_2

import P.C0_2
import P.J0_2
import P.K0_2
import P.L_2
import P.N_2
import P.O0_2
import P.Q
import P.S_2
import P.X_2
import P.j0_2
import P.n0_2

import a1.k0

import android.graphics.Bitmap

import androidx.lifecycle.Observer

import d1.K_2

import io.flutter.plugin.common.MethodChannel

import java.util.Objects
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.Ref

import s4.N5_2
import s4.n1_2

import w6.E_2

/**
 * A `target` or `payload` of the wrong type for the chosen kind fails with ClassCastException only
 * when `run()` executes, not at construction.
 */
class ListenerTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?): Runnable {
    /**
     * Builds a kind 3 task; `extra` is accepted but not stored, so only `owner` and `value` reach
     * `run()`.
     */
    constructor(owner: H_2?, value: a1.r_2?, extra: h1.e_2?): this(3, owner, value)

    /**
     * Runs for kind 28, with `target` as the surface and `payload` as stack text captured before
     * this task was built.
     */
    private fun checkSurfaceTermination() {
        val surface = target as n0_2
        val stack = payload as String
        val termination = surface.e

        try{
            // When `get()` returns normally, the shared counter `n` is decremented and passed with
            // `m`'s current value, so an `n` of 3 is passed as 2; any Exception thrown in this
            // try, including from `surface.e`, lands in the catch.
            termination.get()
            val decremented = n0_2.n.decrementAndGet()
            val used = n0_2.m.get()
            surface.e(decremented, used, "Surface terminated")
        }catch (e: Exception){
            n1_2.b("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stack")
            // The exception is built under surface.a, so c and b are read under that lock. The
            // failure is rethrown with the captured stack text attached.
            synchronized(surface.a){
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, surface.c, surface.b
                    ), e
                )
            }
        }
    }

    private fun removeCallback() {
        val obj = target as X_2
        val camera = payload as N_2
        // Removal and the empty check share one hold of `obj.a`, so no other holder of that lock
        // can add an entry between them.
        synchronized(obj.a) {
            obj.c.remove(camera)
            // Only when the last entry leaves does `e` get `a(null)`, and `e` and `d` are cleared
            // after that call.
            if (obj.c.isEmpty()) {
                obj.e.a(null)
                obj.e = null
                obj.d = null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeCameras() {
        val obj = target as S_2
        val removedCameraIds = payload as Set<t_2>
        val registry = obj.a
        N5_2.a()
        // All removals for every id happen in a single hold of `registry.a`.
        synchronized(registry.a) {
            for (cameraId in removedCameraIds) {
                val keys = registry.h.keys
                // `filter` copies the matching keys into a new list before any remove, so `h` is
                // not changed while its key set is iterated; keys match on their `a` field, so an
                // id whose `a` is 1 drops every key whose `a` is 1.
                keys.filter {it.a == cameraId.a}.forEach{
                    registry.h.remove(it)
                }
            }
        }
    }

    override fun run() {
        // Kinds outside 0 to 28 go to the else branch, which reads `K0_2.a.value` as a nullable
        // `J0_2` and, only when it is non-null, passes its `a` field to the `a` method of the
        // `O0_2` payload.
        when (kind) {
            0 -> {
                val player = (target as C4.f_2).p as D1.f_2
                player.h.onVideoSizeChanged(payload as k0?)
            }
            1 -> {
                val owner = target as H_2
                K_2.a
                val host = owner.b.a
                S6.i_2.h(host.H, payload as h1.c_2?)
            }
            2 -> {
                val owner = target as H_2
                K_2.a
                val host = owner.b.a
                // The payload is kept in `host.e0` and also wrapped into the event sent with code
                // 25.
                host.e0 = payload as k0?
                val event = h1.z_2(host.e0)
                host.n.e(25,event)
            }
            3 -> {
                val owner = target as H_2
                K_2.a
                val host = owner.b.a
                // Kind 3 stores the value in `host.S`; kind 4 later sends its own report and sets
                // `host.S` back to null.
                host.S = payload as a1.r_2?
                host.t.l(host.t.k(), 1017, i1.b_2(11))
            }
            4 -> {
                val owner = target as H_2
                val counters = payload as h1.d_2
                // The empty block only acquires and releases the lock.
                synchronized(counters) {}
                val host = owner.b.a
                K_2.a
                val collector = host.t
                // The snapshot from `collector.i` is used both as the first argument to `l` and
                // inside the `e3.c_2` object built with the counters.
                val snapshot = collector.i(collector.d.e as x1.C_2)
                collector.l(snapshot, 1020, e3.c_2(14, snapshot, counters))
                host.S = null
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                E_2.b((target as Ref.ObjectRef<w6.D_2>).element)
                @Suppress("UNCHECKED_CAST")
                E_2.b((payload as Ref.ObjectRef<w6.D_2>).element)
            }
            6 -> {
                val result = target as MethodChannel.Result
                try {
                    result.success(payload)
                }catch (ignored: IllegalStateException){
                    // An IllegalStateException from success() is ignored.
                }
            }
            7 -> {
                val r = target as A4.s_2
                (payload as C0_2).d(r)
            }
            8 -> {
                val camera = target as D_2
                val completion = payload as s0.i_2

                val teardown = camera.g
                // `getAndSet(true)` lets only the first run sharing this teardown reset its state;
                // later runs skip to the executor step.
                if (!teardown.j.getAndSet(true)) {
                    val state = teardown.e
                    state.a = null
                    state.i = false
                    // The fields guarded by `state.c` are reset while holding that lock, whereas
                    // `a` and `i` are written before the lock is taken.
                    synchronized(state.c) {
                        state.d = null
                        state.e = emptyMap()
                        state.f = emptyList()
                        state.h = 0
                        state.g.clear()
                    }
                    teardown.f.d()
                    teardown.a.let {
                        // Checking `isInitialized` avoids creating the lazy value just to tear it
                        // down.
                        if (it.isInitialized()) {
                            val value = it.value
                            synchronized(value.c) {
                                // `check` throws IllegalStateException if `value.d` is already
                                // true, so this block completes at most once per value.
                                check(!value.d) { "Check failed." }
                                value.a.e.get().b()
                                value.d = true
                            }
                        }
                    }
                }
                // Executor shutdown and `f.quit()` only happen when `camera.f` is non-null; an
                // executor that is not a `J.r_2` is left running.
                if (camera.f != null) {
                    val executor = camera.d
                    if (executor is J.r_2) {
                        synchronized(executor.a) {
                            // The `isShutdown` test and `shutdown()` run under `executor.a`, so
                            // two callers cannot interleave between the test and the call.
                            if (!executor.c.isShutdown) {
                                executor.c.shutdown()
                            }
                        }
                    }
                    camera.f?.quit()
                }
                // `completion` gets null whether or not the teardown block ran, provided nothing
                // above threw.
                completion.a(null)
            }
            9 -> {
                // `target` must be non-null; when `payload` is null only `first.a()` runs.
                val first = target as V0_2
                first.a()
                (payload as V0_2?)?.a()
            }
            10 -> {
                val casted = target as H0_2
                (payload as C0_2).d(casted)
            }
            11 -> {
                val listener = target as M0_2
                listener.a(payload as j1_2?)
            }
            12 -> {
                // Unlike kind 6, any exception thrown by `success` here propagates out of `run()`.
                val flutterResult = target as K5.f_2
                flutterResult.a.success(payload)
            }
            13 -> {
                val request = target as v_2
                n1_2.d("ProcessingRequest", "onPostviewBitmapAvailable: request ID = ${request.a}")
                val tracker = request.i
                val bitmap = payload as Bitmap?
                N5_2.a()
                // When `tracker.g` is true the bitmap is dropped and no callback runs.
                if (!tracker.g) {
                    val callback: B_2 = tracker.a
                    // Delivery goes through a new kind 18 task on the executor returned by
                    // `callback.a()`.
                    callback.a().execute(ListenerTask(18, callback, bitmap))
                }
            }
            14 -> {
                val request = target as v_2
                n1_2.d("ProcessingRequest", "onFinalResult(ImageProxy): request ID = ${request.a}")
                val tracker = request.i
                val image = payload as B0_2?
                N5_2.a()
                if (!tracker.g) {
                    // The message is passed together with whether `tracker.c` is done.
                    F0.g_2.g("onImageCaptured() must be called before onFinalResult()", tracker.c.isDone)
                    tracker.a()
                    val callback: B_2 = tracker.a
                    callback.a().execute(ListenerTask(19, callback, image))
                }else{
                    // With `tracker.g` true the image is closed here instead of being delivered; a
                    // null payload makes `!!` throw NullPointerException.
                    image!!.close()
                }
            }
            15 -> {
                val request = target as v_2
                n1_2.d("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = ${request.a}")
                val tracker = request.i
                val outResult = payload as r0_2?
                N5_2.a()
                // Unlike kind 14, a result that arrives while `tracker.g` is true is ignored with
                // no cleanup.
                if (!tracker.g) {
                    F0.g_2.g("onImageCaptured() must be called before onFinalResult()", tracker.c.isDone)
                    tracker.a()
                    val callback: B_2 = tracker.a
                    callback.a().execute(ListenerTask(20, callback, outResult))
                }
            }
            16 -> {
                val request = target as v_2
                val exc = payload as u0_2?
                n1_2.g("ProcessingRequest", "onProcessFailure: request ID = ${request.a}", exc)
                val tracker = request.i
                N5_2.a()
                // The failure is forwarded as a kind 21 task only while `tracker.g` is false.
                if (!tracker.g) {
                    F0.g_2.g("onImageCaptured() must be called before onFinalResult()", tracker.c.isDone)
                    tracker.a()
                    val callback: B_2 = tracker.a
                    callback.a().execute(ListenerTask(21, callback, exc))
                }
            }
            17 -> {
                val callback = target as A_2
                callback.r.remove(payload as x_2?)
            }
            18 -> {
                val callback = target as B_2
                val bitmap = payload as Bitmap?
                if (callback.f() != null) {
                    // The `f()` callback takes precedence: when present it alone gets the bitmap
                    // and `d()` is only consulted when `f()` is null.
                    callback.f()?.onPostviewBitmapAvailable(bitmap)
                    return
                }
                if (callback.d() != null) {
                    callback.d()?.onPostviewBitmapAvailable(bitmap)
                }
            }
            19 -> {
                val callback = target as B_2
                // `requireNonNull` makes a missing `d()` callback or a null image throw
                // NullPointerException instead of skipping delivery.
                val image = payload as B0_2?
                Objects.requireNonNull(callback.d()).onCaptureSuccess(Objects.requireNonNull(image))
            }
            20 -> {
                val callback = target as B_2
                // Both the `f()` callback and the results must be non-null, or
                // NullPointerException is thrown before `onImageSaved`.
                val savedCallback = Objects.requireNonNull(callback.f())
                val results = Objects.requireNonNull(payload as r0_2?)
                savedCallback.onImageSaved(results)
            }
            21 -> {
                val callback = target as B_2
                val hasImageCallback = (callback.d() != null)
                val hasSavedCallback = (callback.f() != null)

                // Exactly one of `d()` and `f()` may be set: with `d` set and `f` null the error
                // goes to `d`, with `f` set and `d` null it goes to `f`, and both set or both null
                // reach `error()`, which throws IllegalStateException.
                if (hasImageCallback && !hasSavedCallback) {
                    Objects.requireNonNull(callback.d()).onError(payload as u0_2?)
                } else if (hasSavedCallback && !hasImageCallback) {
                    Objects.requireNonNull(callback.f()).onError(payload as u0_2?)
                } else {
                    error("One and only one callback is allowed.")
                }
            }
            22 -> {
                val owner = target as O2.g_2
                // `payload` is cast to a non-null Bitmap, so a null payload fails here before
                // `put` runs.
                owner.b.put(payload as Bitmap)
            }
            23 -> {
                removeCameras()
            }
            24 -> {
                // Removes an observer previously registered on `camera.r().t()`, the same kind of
                // call chain kind 25 uses to add one.
                val camera = target as N_2
                @Suppress("UNCHECKED_CAST")
                camera.r().t().removeObserver(payload as Observer<Any?>)
            }
            25 -> {
                val info = target as L_2
                val observer = payload as Q
                // observeForever keeps observer active regardless of lifecycle until it is removed
                // explicitly.
                info.t().observeForever(observer)
            }
            26 -> {
                removeCallback()
            }
            27 -> {
                val observer = payload as O0_2
                val source = target as j0_2
                try {
                    // Only ExecutionException and InterruptedException are handed to `observer.b`;
                    // any other exception propagates out of `run()`.
                    observer.a(source.a.c)
                } catch (e: ExecutionException) {
                    observer.b(e)
                } catch (e: InterruptedException) {
                    observer.b(e)
                }
            }
            28 -> {
                checkSurfaceTermination()
            }
            else -> ((target as K0_2).a.value as J0_2?)?.let { (payload as O0_2).a(it.a) }
        }
    }
}
