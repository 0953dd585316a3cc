package cat.gencat.justicia.org.util;

public class ReservaRecursosBean {
	public java.util.List recursos;
}
