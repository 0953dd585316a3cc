package cat.gencat.justicia.org.model.ext;

public class OrgtbdocAnot implements java.io.Serializable {
	public Long anotacio;
	public String nom;
	public byte[] contingut;
}
