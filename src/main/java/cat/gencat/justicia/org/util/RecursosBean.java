package cat.gencat.justicia.org.util;

public class RecursosBean {
	public String tipus, unitat;
}
