/*
 * Empty type with no fields, used as obtenirAssenyalament's return type.
 */
package cat.gencat.justicia.org.model.ext;

public class Orgtbassenyalament {
}
