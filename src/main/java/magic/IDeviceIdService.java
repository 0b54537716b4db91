/*
 * Defines a Binder interface with three calls that return identifier strings: one with no argument
 * and two keyed by package name. It also defines the Stub/Proxy pair that carries these calls.
 * Stub decodes incoming transactions by code and calls the subclass's implementation. Proxy writes
 * each call into a Parcel, sends it to a remote binder and reads the reply. asInterface picks
 * between them, and both sides must agree on DESCRIPTOR and the transaction codes.
 */
package magic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
  String getOaid() throws RemoteException;

  String getVaid(String packageName) throws RemoteException;

  String getAaid(String packageName) throws RemoteException;

  abstract class Stub extends Binder implements IDeviceIdService {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /**
     * The transaction codes of the three calls, shared by onTransact and the Proxy.
     */
    public static final int TRANSACTION_getOaid = 1;

    public static final int TRANSACTION_getVaid = 2;

    public static final int TRANSACTION_getAaid = 3;

    public Stub() {
      // Registers this object under DESCRIPTOR, so queryLocalInterface on the same binder returns
      // it and in-process callers bypass the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    public static IDeviceIdService asInterface(IBinder obj) {
      if (obj == null)
        return null;
      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
      // A null binder gives null. A binder from another process has no local interface, so its
      // calls go through a new Proxy.
      return (iInterface != null && iInterface instanceof IDeviceIdService) ? (IDeviceIdService)iInterface : new IDeviceIdService.Stub.Proxy(obj);
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The nested checks act as a switch. Codes 1, 2 and 3 are handled below,
      // INTERFACE_TRANSACTION replies with the descriptor, and any other code falls back to
      // Binder's default handling.
      if (code != TRANSACTION_getOaid) {
        if (code != TRANSACTION_getVaid) {
          if (code != TRANSACTION_getAaid) {
            if (code != INTERFACE_TRANSACTION)
              return super.onTransact(code, data, reply, flags);
            reply.writeString(DESCRIPTOR);
            return true;
          }
          // Checks the token that the caller wrote with writeInterfaceToken and throws
          // SecurityException if it is not DESCRIPTOR.
          data.enforceInterface(DESCRIPTOR);
          String aaid = getAaid(data.readString());
          // The no-exception header must come before the result because the Proxy calls
          // readException before readString.
          reply.writeNoException();
          reply.writeString(aaid);
          return true;
        }
        data.enforceInterface(DESCRIPTOR);
        String vaid = getVaid(data.readString());
        reply.writeNoException();
        reply.writeString(vaid);
        return true;
      }
      data.enforceInterface(DESCRIPTOR);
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
        return DESCRIPTOR;
      }

      public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          this.remote.transact(Stub.TRANSACTION_getOaid, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply before the result string
          // is read.
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public String getVaid(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // The package name follows the interface token, which matches the order in which
          // onTransact reads data.
          data.writeString(packageName);
          this.remote.transact(Stub.TRANSACTION_getVaid, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public String getAaid(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(packageName);
          this.remote.transact(Stub.TRANSACTION_getAaid, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
