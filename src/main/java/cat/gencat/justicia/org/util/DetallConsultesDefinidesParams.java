package cat.gencat.justicia.org.util;

public class DetallConsultesDefinidesParams implements java.io.Serializable {
	public String consultaGus;
	public UserProperties usuari;
}
