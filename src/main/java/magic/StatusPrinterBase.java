/*
 * Prints status messages to a stream supplied by subclasses, prefixing each with name when one is
 * set. Once started, every onStatus prints its status. start first replays the statuses from the
 * context's status manager whose timestamps fall within threshold milliseconds of now.
 */
package magic;

import java.io.PrintStream;

abstract public class StatusPrinterBase extends ContextAwareBase implements StatusListener, LifeCycle {

    public boolean started = false;
    public String name;
    // default threshold
    static public final long DEFAULT_THRESHOLD = 300;
    public long threshold = DEFAULT_THRESHOLD;

    private boolean isWithinThreshold(long currentTime, long eventTime) {
        // Example: with threshold 300 and now 10,000, an event at 9,800 gives 200 < 300 and
        // prints, and one at 9,700 gives exactly 300 and is skipped. Future timestamps give
        // negative differences and also print.
        return (currentTime - eventTime) < threshold;
    }

    public abstract PrintStream getPrintStream();

    private void printStatus(Status status) {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append(name);
        }
        StatusUtil.appendStatus(sb, "", status);
        getPrintStream().print(sb);
    }

    private void printRecentStatuses() {
        // Without a context there is nothing to replay.
        if (context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // determine past events within threshold milliseconds and print them out
        for (Status status : context.getStatusManager().getStatusList()) {
            if (isWithinThreshold(now, status.getTimestamp())) {
                printStatus(status);
            }
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void onStatus(Status status) {
        // Statuses that arrive before start or after stop are dropped, not queued.
        if (!started) {
            return;
        }
        printStatus(status);
    }

    public String getName() {
        return name;
    }

    @Override
    public void start() {
        started = true;
        // A threshold of zero or less turns off the replay, though statuses still print once
        // started.
        if (threshold > 0) {
            printRecentStatuses();
        }
    }

    @Override
    public void stop() {
        started = false;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

}
