/*
 * Checked error for missing parameters, unknown procediments and absent GDO2 documents.
 */
package cat.gencat.justicia.org.util.exception;

public class ORGExceptionServeis extends Exception {
	public ORGExceptionServeis(String missatge) {
		super(missatge);
	}
}
