/*
 * Wraps a ServiceConnection so that a binder delivered by a proxy service is unwrapped into the
 * real component and service before the wrapped connection sees it.
 */
package com.calvitia.sdk.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IBinderProxyService;

public class DelegatingServiceConnection implements ServiceConnection {
    private final ServiceConnection delegate;

    public DelegatingServiceConnection(ServiceConnection serviceConnection) {
        this.delegate = serviceConnection;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        // Following the usual AIDL stub convention, asInterface gives null for a null binder,
        // which is then passed through with the given component unchanged.
        IBinderProxyService proxyService = IBinderProxyService.Stub.asInterface(service);
        if (proxyService == null) {
            this.delegate.onServiceConnected(componentName, service);
            return;
        }
        try {
            // The delegate is told the component and binder that the proxy reports, not the
            // proxy's own name. If either remote call fails, the failure is only logged, and the
            // delegate never gets a connected callback.
            this.delegate.onServiceConnected(proxyService.getComponent(), proxyService.getService());
        } catch (RemoteException e) {
            AppLogger.w(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.delegate.onServiceDisconnected(componentName);
    }
}
