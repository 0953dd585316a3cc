/*
 * Empty type with no fields, used as obtenirVistaAssenyalament's return type.
 */
package cat.gencat.justicia.org.model.ext;

public class Orgvwassenyalament {
}
