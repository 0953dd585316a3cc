package cat.gencat.justicia.org.model.ext;

public class OrgtbconfigPerfGco implements java.io.Serializable {
	public Short perfil;
	public String nom;
}
