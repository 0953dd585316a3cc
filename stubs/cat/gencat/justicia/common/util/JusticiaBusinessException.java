// Stand-in for the business exception of the maker's common library.
package cat.gencat.justicia.common.util;

public class JusticiaBusinessException extends Exception {
	public JusticiaBusinessException(String missatge) {
		super(missatge);
	}
}
