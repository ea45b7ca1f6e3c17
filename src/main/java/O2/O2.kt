/*
 * Holds an unbounded LinkedBlockingQueue of bitmaps; poll gives null when it is empty.
 */
package O2

import android.graphics.Bitmap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class g_2 {
    @JvmField val b: BlockingQueue<Bitmap> = LinkedBlockingQueue()
}
