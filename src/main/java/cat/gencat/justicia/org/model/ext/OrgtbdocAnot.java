package cat.gencat.justicia.org.model.ext;

public class OrgtbdocAnot {
	public Long anotacio;
	public String nom;
	public byte[] contingut;
}
