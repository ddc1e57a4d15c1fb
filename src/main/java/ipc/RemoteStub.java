/*
 * Receiving half of a binder interface. It registers itself as the local interface for its
 * descriptor. Incoming call codes are checked against the interface token and passed to the
 * subclass's dispatchTransaction, while system codes and unhandled codes go to Binder's default
 * handling.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of a binder interface: checks the interface token and hands each call on to
 * dispatchTransaction.
 */
public abstract class RemoteStub extends Binder implements IInterface
{
    protected RemoteStub(String descriptor)
    {
        // Registers this object as the local interface for the descriptor, so an in-process
        // queryLocalInterface returns it instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes above LAST_CALL_TRANSACTION are reserved by Binder, such as the interface and dump
        // requests, and carry no token.
        if (code > LAST_CALL_TRANSACTION)
        {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's token does not match this descriptor, before
        // any argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        // Codes that the subclass does not handle fall back to Binder, which returns false for
        // them.
        return dispatchTransaction(code, data, reply) || super.onTransact(code, data, reply, flags);
    }

    /**
     * @return Whether the code was known and the reply written
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}
