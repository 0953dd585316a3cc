package cat.gencat.justicia.org.util;

public class UserProperties implements java.io.Serializable {
	public String usuari, unitat, idioma;
	public Short perfil;
}
