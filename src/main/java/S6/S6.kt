/*
 * Appends the cue group to the list, null included.
 */
package S6

import h1.c_2

object i_2 {
    fun h(cues: MutableList<c_2?>, cueGroup: c_2?) {
        cues.add(cueGroup)
    }
}
