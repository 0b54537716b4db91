/*
 * Keeps one process-wide thread pool behind a lazily created singleton, and callers submit tasks
 * through execute. release() shuts the pool down and drops the instance, so the next getInstance()
 * builds a fresh pool.
 */
package magic;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池
 *
 */
public class BackgroundExecutor {

	private static volatile BackgroundExecutor sInstance = null;

	private BlockingQueue<Runnable> mQueue;
	private volatile ExecutorService mExecutor = null;

	public static BackgroundExecutor getInstance() {
		// Double-checked locking; sInstance is volatile, so other threads see a fully constructed
		// instance without taking the lock.
		if (sInstance == null)
			synchronized (BackgroundExecutor.class) {
				if (sInstance == null)
					sInstance = new BackgroundExecutor();
			}
		return sInstance;
	}
	
	public static void release() {
		if (sInstance != null)
			synchronized (BackgroundExecutor.class) {
				if (sInstance != null) {
					// shutdownNow interrupts running tasks, and the tasks it returns from the
					// queue are not kept.
					sInstance.mExecutor.shutdownNow();
					sInstance.mExecutor = null;
					sInstance = null;
				}
			}
	}

	private BackgroundExecutor() {
		mQueue = new LinkedBlockingQueue<Runnable>();
		int processors = Runtime.getRuntime().availableProcessors();
		// Because the LinkedBlockingQueue is unbounded, the pool stays at its core size and extra
		// tasks wait in the queue. With 4 processors, 4 threads run and the maximum of 8 is not
		// reached through queuing. DiscardPolicy silently drops tasks the pool rejects, such as
		// tasks submitted after shutdown.
		mExecutor = new ThreadPoolExecutor(processors, processors * 2, 1, TimeUnit.SECONDS, mQueue, new ThreadPoolExecutor.DiscardPolicy());
	}

	public final void execute(Runnable runnable) {
		// The field is read once into a local so a concurrent release() cannot null it between the
		// check and the call. After release, the old instance ignores new tasks.
		ExecutorService executor = mExecutor;
		if (executor != null)
			executor.execute(runnable);
	}
}
