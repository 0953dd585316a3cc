package cat.gencat.justicia.org.util;

public class RecursosBean implements java.io.Serializable {
	public String tipus, unitat;
}
