package cat.gencat.justicia.org.util;

public class AssenyalamentBean implements java.io.Serializable {
	public String procediment, sala, tipus, usuari, dataInici, dataFi;
	public java.util.List convocats;
}
