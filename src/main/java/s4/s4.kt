/*
 * Logs through android.util.Log at error, debug and warning levels, and throws
 * IllegalStateException when not called on the main looper.
 */
package s4

import android.os.Looper
import android.util.Log

object n1_2 {
    fun b(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun g(tag: String, msg: String, t: Throwable?) {
        Log.w(tag, msg, t)
    }
}

object N5_2 {
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}
