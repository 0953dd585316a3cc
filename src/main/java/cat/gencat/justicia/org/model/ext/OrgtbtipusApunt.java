package cat.gencat.justicia.org.model.ext;

public class OrgtbtipusApunt implements java.io.Serializable {
	public String codi, nom, codiGus, mostraLupa;
}
