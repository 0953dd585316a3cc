/*
 * Remote home whose create returns a ServeisORGEJBRemote or throws CreateException or
 * RemoteException.
 */
package cat.gencat.justicia.org.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServeisORGEJBRemoteHome extends EJBHome {
    public ServeisORGEJBRemote create() throws CreateException, RemoteException;
}
