package magic;

import java.io.Closeable;

/**
 * 实现 {@link Runnable} 的 {@link Closeable} 接口。
 */
public interface CloseableRunnable extends Runnable, Closeable {

	/**
	 * Redeclared without IOException so callers need not handle a checked exception.
	 */
	@Override
	void close();
}
