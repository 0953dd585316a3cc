/*
 * Result of a GDO2 download: the file bytes and the version actually read.
 */
package cat.gencat.justicia.org.util;

public class DocGdo2Bean {
	public byte[] document;
	public String versio;
}
