/*
 * Holds an ORGTBCALENDARI row read by objecte; horaInici maps to HORA_INICI.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtbcalendariDia {
	public Long id;
	public String unitat, usuari, grup;
	public Integer exercici, horaInici, horaFi;
}
