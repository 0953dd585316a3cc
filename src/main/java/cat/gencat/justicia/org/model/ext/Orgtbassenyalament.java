package cat.gencat.justicia.org.model.ext;

public class Orgtbassenyalament {
	public Long id;
	public String procediment, sala, tipus, estat, usuari;
	public java.sql.Timestamp dataInici, dataFi;
}
