/*
 * A one-method session interface; the tests record each b() call as a shut.
 */
package H

/** The caller's session, shut with b(). */
interface j {
    fun b()
}
