package C4

/** Holds the player, typed loosely. */
class f_2(@JvmField val p: Any?)
