/*
 * Declares an empty class; its instances differ only by identity.
 */
package A4

class s_2
