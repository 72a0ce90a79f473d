// Stand-in for an R8-merged Runnable (com.jalderix.nitro.queueplayer.v_2): the block a dispatcher posted with a delay.
package com.jalderix.nitro.queueplayer

class v_2(@JvmField val block: Runnable) : Runnable {
    override fun run() = block.run()
}
