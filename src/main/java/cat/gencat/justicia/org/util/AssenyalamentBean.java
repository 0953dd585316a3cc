package cat.gencat.justicia.org.util;

public class AssenyalamentBean {
	public String procediment, sala, tipus, usuari, dataInici, dataFi;
	public java.util.List convocats;
}
