/*
 * Remote EJB view that exposes anotació and assenyalament operations to out-of-process callers,
 * each taking a request document and returning a reply document. Every call can fail with
 * RemoteException. The first three can also raise JusticiaBusinessException, while the three
 * org-prefixed calls, which take list documents, declare only RemoteException.
 */
package cat.gencat.justicia.org.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.xmlbeans.OrgAltaAnotacioDocument;
import cat.gencat.justicia.org.xmlbeans.OrgAnulacioAssenyalamentDocument;
import cat.gencat.justicia.org.xmlbeans.OrgBaixaAnotacioDocument;
import cat.gencat.justicia.org.xmlbeans.OrgLlistaAssenyalamentsDocument;
import cat.gencat.justicia.org.xmlbeans.OrgLlistaProcedimentsDocument;
import cat.gencat.justicia.org.xmlbeans.OrgRetornAltaAnotacioDocument;
import cat.gencat.justicia.org.xmlbeans.OrgRetornAnulacioAssenyalamentDocument;
import cat.gencat.justicia.org.xmlbeans.OrgRetornBaixaAnotacioDocument;
import cat.gencat.justicia.org.xmlbeans.OrgRetornCridaDocument;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ServeisORGEJBRemote extends EJBObject {
	public OrgRetornAltaAnotacioDocument altaAnotacio(OrgAltaAnotacioDocument altaAnotacio) throws RemoteException, JusticiaBusinessException;
	public OrgRetornAnulacioAssenyalamentDocument anulacioAssenyalament(OrgAnulacioAssenyalamentDocument anulacioAssenyalament) throws RemoteException, JusticiaBusinessException;
	public OrgRetornBaixaAnotacioDocument baixaAnotacio(OrgBaixaAnotacioDocument baixaAnotacio) throws RemoteException, JusticiaBusinessException;
	/**
	 * Shares the generic OrgRetornCridaDocument reply with the next two methods instead of a
	 * type-specific one, so business failures here cannot surface as JusticiaBusinessException.
	 */
	public OrgRetornCridaDocument orgBaixaAssenyalaments(OrgLlistaAssenyalamentsDocument codiAssenyalament) throws RemoteException;
	public OrgRetornCridaDocument orgBaixaAssignacioProc(OrgLlistaProcedimentsDocument codiProcediment) throws RemoteException;
	public OrgRetornCridaDocument orgCancellacioBaixaAssenyalament(OrgLlistaAssenyalamentsDocument codiAssenyalament) throws RemoteException;
}
