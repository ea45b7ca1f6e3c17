/*
 * Tests kinds 0 to 5 on a player host reached through owner. The collector records (time, flag,
 * event) and the host's n_2 records (flag, event), both into sent, showing which path each event
 * took.
 */
package app.tasks

import a1.k0
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import x1.C_2

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val sent = mutableListOf<List<Any?>>()
    private val collector = object : D1.q_2(D1.m_2(C_2())) {
        // Fixed strings let sent show whether the reading time or a period's time was used.
        override fun k() = "reading"
        override fun i(period: C_2) = "time of $period"
        override fun l(time: Any, flag: Int, event: Any) { sent.add(listOf(time, flag, event)) }
    }
    private val host = D1.t_2(object : D1.n_2 { override fun e(flag: Int, event: Any) { sent.add(listOf(flag, event)) } }, collector)
    private val owner = D1.H_2(D1.u_2(host))

    @Test
    fun kind0HandsTheSizeToTheVideoListener() {
        val size = k0()
        val listener = object : D1.g_2 { override fun onVideoSizeChanged(size: k0?) { sent.add(listOf(size)) } }
        ListenerTask(0, C4.f_2(D1.f_2(listener)), size).run()
        assertEquals(listOf(listOf(size)), sent)
    }

    @Test
    fun kind1AddsTheCueGroupToTheHost() {
        val cues = h1.c_2()
        ListenerTask(1, owner, cues).run()
        assertEquals(listOf(cues), host.H)
    }

    @Test
    fun kind2KeepsTheSizeAndSendsIt() {
        val size = k0()
        ListenerTask(2, owner, size).run()
        assertSame(size, host.e0)
        // The size is kept in e0 and sent with flag 25; z_2 is a data class, so a fresh one
        // compares equal.
        assertEquals(listOf(listOf(25, h1.z_2(size))), sent)
    }

    @Test
    fun kind3FromTheConstructorKeepsTheFormatAndSendsAnEvent() {
        val format = a1.r_2()
        // The constructor without a kind runs kind 3: the format goes into S and the reading time
        // is sent with flag 1017 and b_2(11).
        ListenerTask(owner, format, h1.e_2()).run()
        assertSame(format, host.S)
        assertEquals(listOf(listOf("reading", 1017, i1.b_2(11))), sent)
    }

    @Test
    fun kind4SendsTheCountersAtThePlayingPeriodAndDropsTheFormat() {
        host.S = a1.r_2()
        val counters = h1.d_2()
        ListenerTask(4, owner, counters).run()
        // Kind 4 uses the playing period collector.d.e, so the time is "time of " plus that
        // period's toString.
        val time = "time of ${collector.d.e}"
        assertEquals(listOf(listOf(time, 1020, e3.c_2(14, time, counters))), sent)
        assertNull(host.S)
    }

    @Test
    fun kind5ReleasesBothAndPassesOverAnUnsetOne() {
        val refs = List(3) { Ref.ObjectRef<w6.D_2>() }
        refs.take(2).forEach { it.element = object : w6.D_2 { override fun release() { sent.add(listOf(this)) } } }
        ListenerTask(5, refs[0], refs[1]).run()
        // refs[2] is unset and passed over, so refs[0] is released again, giving the order 0, 1,
        // 0.
        ListenerTask(5, refs[2], refs[0]).run()
        assertEquals(listOf(0, 1, 0).map { listOf(refs[it].element) }, sent)
    }
}
