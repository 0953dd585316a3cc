/*
 * Filters for getUsuarisInternsICarrecs; unitats must be a non-empty list of unit codes.
 */
package cat.gencat.justicia.org.util;

public class ParemetresCercaUsuariBean {
	public java.util.List unitats;
	public String rol, aplicacio;
}
