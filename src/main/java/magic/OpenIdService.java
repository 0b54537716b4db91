/*
 * Binder interface for a remote service that returns an id string. Stub.asInterface turns an
 * IBinder into this interface, preferring an in-process implementation and otherwise wrapping the
 * binder in a Proxy that marshals calls through Parcels.
 */
package magic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class Stub extends Binder implements OpenIdService {
        /**
         * A null binder gives null. queryLocalInterface yields an object only for a same-process
         * binder registered under this descriptor; if the result is missing or of another type,
         * calls go through a Proxy.
         */
        public static OpenIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface == null || !(localInterface instanceof OpenIdService)) {
                return new Proxy(binder);
            }
            return (OpenIdService) localInterface;
        }

        public static class Proxy implements OpenIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the descriptor token, then the three strings in this order, which the remote
             * side must read back in the same order. It sends transaction code 1 with flags 0, so
             * the call waits for the reply. readException rethrows a remote failure before the
             * string is read, and both parcels are recycled in finally, even on error.
             */
            public String getOpenId(String packageName, String signature, String pathOfCer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _result = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(signature);
                    _data.writeString(pathOfCer);
                    this.remote.transact(1, _data, _result, 0);
                    _result.readException();
                    return _result.readString();
                } finally {
                    _result.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
