package cat.gencat.justicia.org.model.ext;

public class OrgtbdataAsseny implements java.io.Serializable {
	public Long id;
	public String sala;
	public java.sql.Timestamp dataInici, dataFi;
}
