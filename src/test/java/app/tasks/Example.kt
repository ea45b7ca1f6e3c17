/*
 * Runs kinds 6, 26 and 27 outside any test: each payload goes to a printing Result, two cameras
 * leave an owner one by one, and a ready and a failed future reach a printing observer.
 */
package app.tasks

import P.L_2
import P.N_2
import P.O0_2
import P.X_2
import P.i0_2
import P.j0_2
import androidx.lifecycle.MutableLiveData
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CompletableFuture
import s0.i_2

/** Hands ListenerTask its own targets for kinds 6, 26 and 27 and prints what comes back. */
fun main() {
    val result = object : MethodChannel.Result { override fun success(result: Any?) = println("kind 6: success($result)") }
    listOf("first", 2).forEach { ListenerTask(6, result, it).run() }
    val done = CompletableFuture<Any?>()
    val owner = X_2().apply { d = "owner"; e = i_2(done) }
    val cameras = List(2) { N_2(L_2(MutableLiveData())) }
    owner.c.addAll(cameras)
    for (camera in cameras) {
        ListenerTask(26, owner, camera).run()
        // Completed prints false after the first camera and true after the second.
        println("kind 26: ${owner.c.size} left, completed: ${done.isDone}")
    }
    val observer = object : O0_2 {
        override fun a(value: Any?) = println("kind 27: value $value")
        override fun b(t: Throwable) = println("kind 27: failure $t")
    }
    for (future in listOf(CompletableFuture.completedFuture("ready"), CompletableFuture.failedFuture(Exception("no camera")))) {
        // The failed future reaches b as an ExecutionException whose cause is "no camera".
        ListenerTask(27, j0_2(i0_2(future)), observer).run()
    }
}
