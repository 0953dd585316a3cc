package cat.gencat.justicia.org.model.ext;

public class Orgtbanotacio implements java.io.Serializable {
	public Long id;
	public String unitat, assumpte, prioritat, estat, usuari, transversal;
}
