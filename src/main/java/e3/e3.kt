package e3

/** An analytics event of a kind, with two values. */
data class c_2(val kind: Int, val a: Any?, val b: Any?)
