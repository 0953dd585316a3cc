/*
 * Names a stored consulta by ID and the user who fills its placeholders.
 */
package cat.gencat.justicia.org.util;

public class DetallConsultesAmbIdParams {
	public Long idConsulta;
	public UserProperties usuari;
}
