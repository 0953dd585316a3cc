package cat.gencat.justicia.org.model.ext;

public class Orgvwassenyalament {
	public Long id;
	public String usuari, idioma, sala, tipus;
	public java.sql.Timestamp dataInici;
}
