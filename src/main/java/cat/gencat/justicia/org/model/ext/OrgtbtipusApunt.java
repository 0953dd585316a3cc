/*
 * Apunt type row; codiGus and mostraLupa map to CODI_GUS and MOSTRA_LUPA.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtbtipusApunt {
	public String codi, nom, codiGus, mostraLupa;
}
