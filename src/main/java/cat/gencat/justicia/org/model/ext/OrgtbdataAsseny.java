package cat.gencat.justicia.org.model.ext;

public class OrgtbdataAsseny {
	public Long id;
	public String sala;
	public java.sql.Timestamp dataInici, dataFi;
}
