/*
 * Caller context: usuari, unitat and idioma fill consulta placeholders; perfil selects configured
 * consultes.
 */
package cat.gencat.justicia.org.util;

public class UserProperties {
	public String usuari, unitat, idioma;
	public Short perfil;
}
