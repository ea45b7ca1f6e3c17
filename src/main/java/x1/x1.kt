/*
 * An empty period type; the collector's i() takes one.
 */
package x1

class C_2
