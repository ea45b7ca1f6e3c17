/*
 * A singleton holding one Any instance, a, shared by the whole process.
 */
package d1

object K_2 {
    @JvmField val a = Any()
}
