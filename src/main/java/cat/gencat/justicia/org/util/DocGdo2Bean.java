package cat.gencat.justicia.org.util;

public class DocGdo2Bean implements java.io.Serializable {
	public byte[] document;
	public String versio;
}
