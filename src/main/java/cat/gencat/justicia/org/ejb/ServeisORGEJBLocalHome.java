/*
 * Local home through which in-process callers obtain a ServeisORGEJBLocal via create.
 */
package cat.gencat.justicia.org.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ServeisORGEJBLocalHome extends EJBLocalHome {
    public ServeisORGEJBLocal create() throws CreateException;
}
