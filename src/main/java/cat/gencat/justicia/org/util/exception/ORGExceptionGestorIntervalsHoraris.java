/*
 * Checked error for inverted day or year intervals in the calendar methods.
 */
package cat.gencat.justicia.org.util.exception;

public class ORGExceptionGestorIntervalsHoraris extends Exception {
	public ORGExceptionGestorIntervalsHoraris(String missatge) {
		super(missatge);
	}
}
