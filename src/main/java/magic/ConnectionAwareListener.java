/*
 * Turns download-service connection events into onConnected or onDisconnected calls and keeps the
 * latest status for getStatus, while other messages pass through untouched.
 */
package magic;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectionAwareListener extends FileDownloadListener {

    private DownloadServiceConnectChangedEvent.ConnectStatus status;

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public boolean callback(DownloadMessage msg) {
        if (msg instanceof DownloadServiceConnectChangedEvent) {
            status = ((DownloadServiceConnectChangedEvent) msg).getStatus();
            // Any status other than connected, including null, goes to onDisconnected.
            if (status == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // The result is false for every message, handled or not.
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getStatus() {
        return status;
    }
}
