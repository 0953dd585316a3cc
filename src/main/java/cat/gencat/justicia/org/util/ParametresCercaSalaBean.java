package cat.gencat.justicia.org.util;

public class ParametresCercaSalaBean {
	public java.util.List sales;
	public String dataInici, dataFi;
	public Integer horaInici, horaFi;
}
