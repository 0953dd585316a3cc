/*
 * Carries the CONSULTA_GUS value by which cercaDetallConsultesDefinides filters ORGTBORIGEN_DADES.
 */
package cat.gencat.justicia.org.util;

public class DetallConsultesDefinidesParams {
	public String consultaGus;
	public UserProperties usuari;
}
