/*
 * Player event types; z_2, a data class, compares by its video size.
 */
package h1

import a1.k0

class c_2

/** Decoder counters. */
class d_2

class e_2

/** The event that a video size changed. */
data class z_2(val videoSize: k0?)
