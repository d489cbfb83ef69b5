/*
 * Wraps a remote object so that equality and hashing are answered by the remote side through l0
 * and e.
 */
package app.maps.model;

import android.os.RemoteException;

import c.e.a.a.d.o.s;

public final class RemoteHandle {
    public final c.e.a.a.g.h.d remote;

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof RemoteHandle)) {
            return false;
        }

        try {
            return this.remote.l0(((RemoteHandle) obj).remote);
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.remote.e();
        }
        catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public RemoteHandle(c.e.a.a.g.h.d remote) {
        super();
        s.z(remote);
        this.remote = remote;
    }
}
