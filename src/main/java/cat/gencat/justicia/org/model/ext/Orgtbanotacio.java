/*
 * Holds one ORGTBANOTACIO row; each field maps to its upper-cased column.
 */
package cat.gencat.justicia.org.model.ext;

public class Orgtbanotacio {
	public Long id;
	public String unitat, assumpte, prioritat, estat, usuari, transversal;
}
