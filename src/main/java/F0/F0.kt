/*
 * Throws IllegalStateException with the message when the condition is false.
 */
package F0

object g_2 {
    fun g(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
