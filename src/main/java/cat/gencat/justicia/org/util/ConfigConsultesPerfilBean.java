package cat.gencat.justicia.org.util;

public class ConfigConsultesPerfilBean implements java.io.Serializable {
	public Short perfil;
}
