package a1

/** A video size. */
class k0

/** A media format. */
class r_2
