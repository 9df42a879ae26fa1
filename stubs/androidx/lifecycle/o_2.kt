// Stand-in for a lifecycle helper: a bounded queue of runnables; a() runs and removes what it holds.
package androidx.lifecycle

import java.util.concurrent.ArrayBlockingQueue

class o_2(capacity: Int) {
    val d = ArrayBlockingQueue<Runnable>(capacity)

    fun a() {
        while (true) {
            (d.poll() ?: return).run()
        }
    }
}
