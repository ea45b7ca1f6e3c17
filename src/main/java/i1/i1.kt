package i1

/** An analytics event of the given kind. */
data class b_2(val kind: Int)
