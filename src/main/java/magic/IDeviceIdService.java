package magic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The descriptor string must match on both sides exactly, or enforceInterface rejects the call.
 */
public interface IDeviceIdService extends IInterface {
  String getOaid() throws RemoteException;

  String getVaid(String packageName) throws RemoteException;

  String getAaid(String packageName) throws RemoteException;

  abstract class Stub extends Binder implements IDeviceIdService {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /**
     * These codes appear as literals 1, 2 and 3 in onTransact and in the Proxy calls. Changing one
     * here alone breaks dispatch.
     */
    public static final int TRANSACTION_getOaid = 1;

    public static final int TRANSACTION_getVaid = 2;

    public static final int TRANSACTION_getAaid = 3;

    public Stub() {
      this.attachInterface((IInterface)this, "com.samsung.android.deviceidservice.IDeviceIdService");
    }

    public static IDeviceIdService asInterface(IBinder obj) {
      if (obj == null)
        return null;
      IInterface iInterface = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
      // A binder in the same process yields the local object directly. Any other binder is wrapped
      // in a Proxy that marshals each call.
      return (iInterface != null && iInterface instanceof IDeviceIdService) ? (IDeviceIdService)iInterface : new IDeviceIdService.Stub.Proxy(obj);
    }

    public IBinder asBinder() {
      return (IBinder)this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Dispatch works as follows. Code 1 runs getOaid, 2 runs getVaid and 3 runs getAaid.
      // INTERFACE_TRANSACTION is answered with the descriptor, and any other code goes to Binder.
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            // IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902)
              return super.onTransact(code, data, reply, flags);
            reply.writeString("com.samsung.android.deviceidservice.IDeviceIdService");
            return true;
          }
          // Throws SecurityException when the caller's interface token differs from the
          // descriptor.
          data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
          String aaid = getAaid(data.readString());
          // The no-exception header must come before the result, because the proxy reads the
          // exception header first.
          reply.writeNoException();
          reply.writeString(aaid);
          return true;
        }
        data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        String vaid = getVaid(data.readString());
        reply.writeNoException();
        reply.writeString(vaid);
        return true;
      }
      data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
      String oaid = getOaid();
      reply.writeNoException();
      reply.writeString(oaid);
      return true;
    }

    public static class Proxy implements IDeviceIdService {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      public String getInterfaceDescriptor() {
        return "com.samsung.android.deviceidservice.IDeviceIdService";
      }

      public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The token must be written before any argument, matching enforceInterface on the
          // receiving side.
          data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          this.remote.transact(1, data, reply, 0);
          // Rethrows any exception reported by the remote side before the result string is read.
          reply.readException();
          String result = reply.readString();
          return result;
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      public String getVaid(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          // The wire order is token, then packageName. onTransact reads them in that same order.
          data.writeString(packageName);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          // The parameter is reused to hold the returned ID, not the package name.
          packageName = reply.readString();
          return packageName;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public String getAaid(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          data.writeString(packageName);
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          packageName = reply.readString();
          return packageName;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
