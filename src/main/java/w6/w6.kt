/*
 * Releases the item handed in, or does nothing when it is null.
 */
package w6

/** Something that the caller hands in to be released. */
interface D_2 {
    fun release()
}

object E_2 {
    fun b(d: D_2?) {
        d?.release()
    }
}
