/*
 * Search-parameter type for room availability; it declares no fields at all.
 */
package cat.gencat.justicia.org.util;

public class ParametresCercaSalaBean {
}
