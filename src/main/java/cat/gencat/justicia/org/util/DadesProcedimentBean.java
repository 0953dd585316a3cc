package cat.gencat.justicia.org.util;

public class DadesProcedimentBean implements java.io.Serializable {
	public String id, nig, numConvocat, estat, unitat, descripcio;
}
