/*
 * Holds an ORGTBPROCEDIMENT row filled by objecte; e.g. numConvocat reads NUM_CONVOCAT.
 */
package cat.gencat.justicia.org.util;

public class DadesProcedimentBean {
	public String id, nig, numConvocat, estat, unitat, descripcio;
}
