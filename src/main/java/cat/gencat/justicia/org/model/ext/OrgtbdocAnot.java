/*
 * Document attached to an anotació: its name and raw bytes, stored by ID.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtbdocAnot {
	public String nom;
	public byte[] contingut;
}
