package cat.gencat.justicia.org.model.ext;

public class OrgtborigenDades implements java.io.Serializable {
	public Long id;
	public String consultaGus, aplicacio, sqlText;
}
