/*
 * Completes the future with a value; a later call leaves the first value in place.
 */
package s0

import java.util.concurrent.CompletableFuture

/** Completes the future that its owner waits on. */
class i_2(private val future: CompletableFuture<Any?>) {
    fun a(value: Any?) {
        future.complete(value)
    }
}
