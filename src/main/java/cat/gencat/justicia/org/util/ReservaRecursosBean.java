package cat.gencat.justicia.org.util;

public class ReservaRecursosBean implements java.io.Serializable {
	public java.util.List recursos;
}
