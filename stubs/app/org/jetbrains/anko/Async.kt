// Stand-in for Anko's async helpers (org.jetbrains.anko, Anko Commons), written here from the
// app's calls: doAsync and uiThread.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a background task runs in: holds its owner (usually an activity) weakly. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * Threads here are daemons from an unbounded cached pool, so a test JVM can exit while tasks still
 * run; Anko's own background executor is a fixed-size pool.
 */
private val backgroundExecutor = Executors.newCachedThreadPool { task ->
    Thread(task, "anko-async").apply { isDaemon = true }
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [task] off the main thread. A throwable from the task goes to [exceptionHandler] when one is
 * given; the returned future rethrows it otherwise.
 */
fun <T> T.doAsync(
        exceptionHandler: ((Throwable) -> Unit)? = null,
        task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            // With no handler, the throwable surfaces from the future's get() as an
            // ExecutionException; Anko instead drops it when the handler is null.
            if (exceptionHandler == null) throw thr
            exceptionHandler(thr)
        }
    }
}

/**
 * Runs [f] with the owner on the main thread, if the owner is still alive; returns false (and runs
 * nothing) once it has been collected.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}
