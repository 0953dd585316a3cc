/*
 * Checked exception type that carries only a message string, passed to Exception.
 */
package cat.gencat.justicia.org.util.exception;

public class ORGExceptionServeisParameters extends Exception {
	public ORGExceptionServeisParameters(String missatge) {
		super(missatge);
	}
}
