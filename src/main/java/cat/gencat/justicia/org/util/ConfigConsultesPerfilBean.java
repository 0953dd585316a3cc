/*
 * Carries the profile whose ORGTBCONFIG_CONSULTA rows cercaEJBConsultesGUS pages through.
 */
package cat.gencat.justicia.org.util;

public class ConfigConsultesPerfilBean {
	public Short perfil;
}
