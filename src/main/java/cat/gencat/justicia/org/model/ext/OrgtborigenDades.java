/*
 * Stored consulta row; sqlText may hold :USUARI, :UNITAT and :IDIOMA placeholders.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtborigenDades {
	public Long id;
	public String consultaGus, aplicacio, sqlText;
}
