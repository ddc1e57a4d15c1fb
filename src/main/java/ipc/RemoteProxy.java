/*
 * Client half of a binder interface, holding the remote IBinder and the interface descriptor.
 * Callers build each request with obtainParcel, so it starts with the token, then pass it to
 * transact. transact returns the reply for the caller to read and recycle, and it always recycles
 * the request itself.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: sends transactions to the remote binder.
 */
public class RemoteProxy implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    /**
     * @return A parcel that starts with the interface token
     */
    protected Parcel obtainParcel()
    {
        Parcel data = Parcel.obtain();
        // The token has to come first, because the receiving stub checks it with enforceInterface
        // before it reads any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the data, which is recycled, and returns the reply after its exception check; the
     * caller recycles the reply.
     */
    protected Parcel transact(int code, Parcel data) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            // Flags 0 makes a two-way call, so the reply is filled in before transact returns.
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, leaving the read
            // position at the returned values.
            reply.readException();
            return reply;
        }
        catch (RuntimeException e)
        {
            // On a runtime failure the caller never receives the reply, so it is recycled here
            // before the exception propagates.
            reply.recycle();
            throw e;
        }
        finally
        {
            // The request is recycled on every path, so a caller must not touch data after passing
            // it in.
            data.recycle();
        }
    }
}
