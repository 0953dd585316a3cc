package cat.gencat.justicia.org.util;

public class ParemetresCercaUsuariBean implements java.io.Serializable {
	public java.util.List unitats;
	public String rol, aplicacio;
}
