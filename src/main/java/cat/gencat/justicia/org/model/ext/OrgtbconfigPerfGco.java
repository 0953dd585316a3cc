/*
 * Holds a profile row; perfil is Short, so objecte narrows integer PERFIL values.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtbconfigPerfGco {
	public Short perfil;
	public String nom;
}
