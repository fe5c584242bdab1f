package testing

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (view-model coroutines resume there), failing after 20 s. */
fun awaitMain(done: () -> Boolean) {
    // 20 s of wall time; each pass runs 50 ms of the looper and then sleeps 10 ms.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}
