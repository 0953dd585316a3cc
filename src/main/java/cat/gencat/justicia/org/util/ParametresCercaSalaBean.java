package cat.gencat.justicia.org.util;

public class ParametresCercaSalaBean implements java.io.Serializable {
	public java.util.List sales;
	public String dataInici, dataFi;
	public Integer horaInici, horaFi;
}
