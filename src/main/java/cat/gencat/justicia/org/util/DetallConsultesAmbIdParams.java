package cat.gencat.justicia.org.util;

public class DetallConsultesAmbIdParams implements java.io.Serializable {
	public Long idConsulta;
	public UserProperties usuari;
}
