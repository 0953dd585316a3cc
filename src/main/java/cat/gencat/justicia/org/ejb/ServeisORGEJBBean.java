/*
 * Stateless session bean that serves an organisation database through the injected data source:
 * anotacions with attached documents, calendars with festius and apunts, users, càrrecs and units,
 * procediments, stored consultes with paging, properties, and GDO2 document downloads. Every
 * statement goes through files, which binds positional parameters and returns rows as column-label
 * maps or an update count. primera, valor, executa, executaExistent and objecte reduce that result
 * to one column, one value, a count, an existence check or a populated object. Multilingual
 * descriptions come from ORGTBDOMINI, keyed by TAULA, CODI and IDIOMA. Each files call opens and
 * closes its own connection, so methods share no state beyond the database.
 */
package cat.gencat.justicia.org.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gdo2.ClientGdo2;
import cat.gencat.justicia.org.model.ext.*;
import cat.gencat.justicia.org.util.*;
import cat.gencat.justicia.org.util.exception.*;
import cat.gencat.justicia.org.xmlbeans.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.annotation.Resource;
import javax.ejb.*;
import javax.sql.DataSource;

@Stateless
@LocalHome(ServeisORGEJBLocalHome.class)
@RemoteHome(ServeisORGEJBRemoteHome.class)
public class ServeisORGEJBBean {
	/**
	 * Pattern for every date passed in as text (see dia): two-digit day and month and a four-digit
	 * year; any other shape throws DateTimeParseException.
	 */
	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	/**
	 * Container-injected pool; files takes one connection per statement and closes it, with the
	 * statement, through try-with-resources.
	 */
	@Resource(name = "jdbc/ORG")
	private DataSource ds;

	/**
	 * Shared FROM clause that ends in "where " so callers append their own conditions; it pairs
	 * each càrrec's USUARI with the user row whose CODI matches, giving one row per càrrec.
	 */
	private static final String TITULARS = "ORGTBUSUARI join ORGTBCARREC on USUARI = CODI where ";

	/**
	 * Runs one statement and returns its rows or its update count. Parameters bind 1-based in
	 * argument order, and a List becomes an Object[] so the driver receives an SQL array usable
	 * with "= any(?)". For a non-query the list holds one Integer. For a query each row is a
	 * LinkedHashMap from column label to value in column order, which primera relies on.
	 * SQLException is rethrown as EJBException, and obtenirQueryConsulta catches that to report
	 * EXPLAIN failures.
	 */
	private List files(String sql, Object... p) {
		try (Connection c = ds.getConnection(); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < p.length; i++)
				s.setObject(i + 1, p[i] instanceof List ? ((List) p[i]).toArray() : p[i]);
			List files = new ArrayList();
			if (!s.execute())
				files.add(s.getUpdateCount());
			// getResultSet is null after an update, so this loop runs only for queries.
			for (ResultSet r = s.getResultSet(); r != null && r.next();) {
				Map fila = new LinkedHashMap();
				// Labels honour aliases, so "DESCRIPCIO NOM" produces the key NOM.
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
					fila.put(r.getMetaData().getColumnLabel(i), r.getObject(i));
				files.add(fila);
			}
			return files;
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Only for inserts, updates, deletes and merges: the first element is the count of affected
	 * rows.
	 */
	private int executa(String sql, Object... p) {
		return (Integer) files(sql, p).get(0);
	}

	/**
	 * Zero affected rows means the key was absent. The message names the last parameter, so
	 * callers must pass the key last, e.g. the ID in modificarAnotacio.
	 */
	private void executaExistent(String sql, Object... p) throws JusticiaBusinessException {
		if (executa(sql, p) == 0)
			throw new JusticiaBusinessException("No existeix " + p[p.length - 1]);
	}

	/**
	 * Takes the first map entry of each row, which is its first column; an empty result gives an
	 * empty list.
	 */
	private List primera(String sql, Object... p) {
		List valors = new ArrayList();
		for (Object fila : files(sql, p))
			valors.add(((Map) fila).values().iterator().next());
		return valors;
	}

	/**
	 * Returns the first column of the first row, or null when no row matches; the cast to T is
	 * unchecked, so a wrong target type fails at the caller.
	 */
	private <T> T valor(String sql, Object... p) {
		List valors = primera(sql, p);
		return valors.isEmpty() ? null : (T) valors.get(0);
	}

	/**
	 * Builds one object from the first row of "select * from " + taula, where taula carries the
	 * table name and its where clause. Returns null when nothing matches and ignores any further
	 * rows. The class needs a public no-argument constructor, and only public fields are filled.
	 */
	private <T> T objecte(Class<T> classe, String taula, Object... p) {
		List files = files("select * from " + taula, p);
		if (files.isEmpty())
			return null;
		try {
			T o = classe.newInstance();
			for (Field f : classe.getFields()) {
				// Column name from field name: an underscore goes before each capital and the
				// result is upper-cased, so sqlText reads SQL_TEXT and id reads ID. A field with
				// no matching column is set to null.
				Object v = ((Map) files.get(0)).get(f.getName().replaceAll("([A-Z])", "_$1").toUpperCase());
				// Field.set does not narrow, so an Integer column bound to a Short field such as
				// OrgtbconfigPerfGco.perfil is converted here; any other type mismatch throws
				// IllegalArgumentException.
				f.set(o, v instanceof Integer && f.getType() == Short.class ? ((Integer) v).shortValue() : v);
			}
			return o;
		} catch (ReflectiveOperationException e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Returns the text of code codi in domain table taula for one language, or null when that
	 * language has no entry.
	 */
	private String domini(String taula, String codi, String idioma) {
		return valor("select DESCRIPCIO from ORGTBDOMINI where TAULA = ? and CODI = ? and IDIOMA = ?", taula, codi, idioma);
	}

	private static LocalDate dia(String s) {
		return LocalDate.parse(s, DIA);
	}

	/**
	 * Inserts the anotació and reads the generated ID back in the same statement through "final
	 * table". The values follow the table's column order: ID is default, and ESTAT becomes 'P'
	 * when null. A non-null document is stored against that ID, and the ID is returned as text.
	 */
	public String guardarAnotacioAmbDocument(Orgtbanotacio anotacio, OrgtbdocAnot document) {
		Object id = valor("select ID from final table (insert into ORGTBANOTACIO values (default, ?, ?, ?, coalesce(?, 'P'), ?, ?))", anotacio.unitat, anotacio.assumpte, anotacio.prioritat, anotacio.estat, anotacio.usuari, anotacio.transversal);
		if (document != null)
			executa("insert into ORGTBDOC_ANOT values (?, ?, ?)", id, document.nom, document.contingut);
		return id.toString();
	}

	public String guardarAnotacio(Orgtbanotacio anotacio) {
		return guardarAnotacioAmbDocument(anotacio, null);
	}

	/**
	 * Overwrites transversal on the caller's object before saving, so the passed anotació keeps
	 * the new value afterwards.
	 */
	public String guardarAnotacioRespostaAmbDocument(Orgtbanotacio anotacio, String anotacioTransversal, OrgtbdocAnot document) {
		anotacio.transversal = anotacioTransversal;
		return guardarAnotacioAmbDocument(anotacio, document);
	}

	public String guardarAnotacioResposta(Orgtbanotacio anotacio, String anotacioTransversal) {
		return guardarAnotacioRespostaAmbDocument(anotacio, anotacioTransversal, null);
	}

	/**
	 * Updates only UNITAT, ASSUMPTE, PRIORITAT and ESTAT, so USUARI and TRANSVERSAL keep their
	 * stored values. A null estat is written as null here, unlike on insert. A missing ID throws
	 * JusticiaBusinessException naming that ID.
	 */
	public void modificarAnotacio(Orgtbanotacio anotacio) throws JusticiaBusinessException {
		executaExistent("update ORGTBANOTACIO set UNITAT = ?, ASSUMPTE = ?, PRIORITAT = ?, ESTAT = ? where ID = ?", anotacio.unitat, anotacio.assumpte, anotacio.prioritat, anotacio.estat, anotacio.id);
	}

	/**
	 * Returns null when no anotació has this ID.
	 */
	public Orgtbanotacio obtenirAnotacio(String idanotacio) {
		return objecte(Orgtbanotacio.class, "ORGTBANOTACIO where ID = ?", idanotacio);
	}

	/**
	 * The left join keeps the row when the state has no description in that language, with
	 * DESCRIPCIO null; an unknown ID gives an empty list.
	 */
	public List obtenirEstatAnotacio(String l_sIdentificador, String idioma) {
		return files("select ESTAT, DESCRIPCIO from ORGTBANOTACIO left join ORGTBDOMINI on TAULA = 'ESTAT' and CODI = ESTAT and IDIOMA = ? where ID = ?", idioma, l_sIdentificador);
	}

	/**
	 * coalesce(?, CODI) makes a null argument match every code, returning the priority
	 * descriptions in all languages; the same idiom marks optional filters throughout this class.
	 */
	public List obtenirPrioritatAnotacio(String pri) {
		return files("select CODI, IDIOMA, DESCRIPCIO from ORGTBDOMINI where TAULA = 'PRIORITAT' and CODI = coalesce(?, CODI)", pri);
	}

	/**
	 * Copies four request fields. estat stays null, so the stored state becomes 'P', and no
	 * document or transversal is saved.
	 */
	public OrgRetornAltaAnotacioDocument altaAnotacio(OrgAltaAnotacioDocument altaAnotacio) {
		OrgAltaAnotacioDocument.OrgAltaAnotacio alta = altaAnotacio.getOrgAltaAnotacio();
		Orgtbanotacio anotacio = new Orgtbanotacio();
		anotacio.unitat = alta.getUnitat();
		anotacio.assumpte = alta.getAssumpte();
		anotacio.prioritat = alta.getPrioritat();
		anotacio.usuari = alta.getUsuari();
		OrgRetornAltaAnotacioDocument retorn = OrgRetornAltaAnotacioDocument.Factory.newInstance();
		retorn.setOrgRetornAltaAnotacio(guardarAnotacio(anotacio));
		return retorn;
	}

	/**
	 * Deletes the anotació's documents first and then the anotació. Only the second delete checks
	 * existence, throwing JusticiaBusinessException for an unknown ID.
	 */
	public OrgRetornBaixaAnotacioDocument baixaAnotacio(OrgBaixaAnotacioDocument baixaAnotacio) throws JusticiaBusinessException {
		executa("delete from ORGTBDOC_ANOT where ANOTACIO = ?", baixaAnotacio.getOrgBaixaAnotacio());
		executaExistent("delete from ORGTBANOTACIO where ID = ?", baixaAnotacio.getOrgBaixaAnotacio());
		OrgRetornBaixaAnotacioDocument retorn = OrgRetornBaixaAnotacioDocument.Factory.newInstance();
		retorn.setOrgRetornBaixaAnotacio("OK");
		return retorn;
	}

	/**
	 * The base directory comes from the gdo2.directori property. A NoSuchFileException, for a
	 * missing document or version, becomes the checked ORGExceptionServeis; any other IOException
	 * becomes EJBException.
	 */
	public DocGdo2Bean descarregaPDFNewGdo(String gdo2DocId, String gdoVersion, String usuari, String aplicacio) throws ORGExceptionServeis {
		ClientGdo2 client = new ClientGdo2(obtenirValorPropietat("gdo2.directori"));
		DocGdo2Bean doc = new DocGdo2Bean();
		try {
			doc.document = client.document(gdo2DocId, gdoVersion);
		} catch (java.nio.file.NoSuchFileException e) {
			throw new ORGExceptionServeis("No existeix " + gdo2DocId);
		} catch (IOException e) {
			throw new EJBException(e);
		}
		// The client records the version it actually read during document(), so it is copied
		// afterwards; with a null gdoVersion this is the version the client chose.
		doc.versio = client.versio;
		return doc;
	}

	public String guardarAssenyalament(AssenyalamentBean asen, ReservaRecursosBean recursos) {
		throw new EJBException();
	}

	public Orgtbassenyalament obtenirAssenyalament(String assenyalament) {
		throw new EJBException();
	}

	public OrgtbdataAsseny obtenirDataHoraAssenyalament(String fechaInicio) {
		throw new EJBException();
	}

	public String obtenirDescripcioTipusAssenyalament(String tipusAssenyalament, String idioma) {
		throw new EJBException();
	}

	public Orgvwassenyalament obtenirVistaAssenyalament(String usuari, String idioma) {
		throw new EJBException();
	}

	public List obtenirConvocatAssenyalament(DadesProcedimentBean proc, boolean filtreObertsTancat) {
		throw new EJBException();
	}

	public List obtenirUsuarisPerAssenyalament(String time, String idSDua, String numeroConvocat, String estatProcedimentCodi, Integer qtConvocats) {
		throw new EJBException();
	}

	public List obtenirRecursosPerAssenyalament(String identificador, String calendari, String idioma, Integer Id) {
		throw new EJBException();
	}

	public OrgRetornAnulacioAssenyalamentDocument anulacioAssenyalament(OrgAnulacioAssenyalamentDocument anulacioAssenyalament) {
		throw new EJBException();
	}

	public OrgRetornCridaDocument orgBaixaAssenyalaments(OrgLlistaAssenyalamentsDocument codiAssenyalament) {
		throw new EJBException();
	}

	public OrgRetornCridaDocument orgCancellacioBaixaAssenyalament(OrgLlistaAssenyalamentsDocument codiAssenyalament) {
		throw new EJBException();
	}

	public OrgRetornCridaDocument orgBaixaAssignacioProc(OrgLlistaProcedimentsDocument codiProcediment) {
		throw new EJBException();
	}

	public List obtenirDisponibilitatSalesPerSala(ParametresCercaSalaBean trav) {
		throw new EJBException();
	}

	public List obtenirDisponibDatesPerSala(ParametresCercaSalaBean trav) {
		throw new EJBException();
	}

	public List obtenirDisponibSalesPerData(ParametresCercaSalaBean trav, String fechaInicio) {
		throw new EJBException();
	}

	public List obtenirDisponibilitatSalesPerData(ParametresCercaSalaBean param, String data) {
		throw new EJBException();
	}

	public List getDisponibilitat(List salaIds, List dateRange, List timeRange, String procExpedientIdentifier, boolean allowPartialSlots) {
		throw new EJBException();
	}

	public List getCalendariUsuaris(ParametresCercaSalaBean trav, boolean ambOcupats) {
		throw new EJBException();
	}

	public List getCalendariAssenyalaments(ParametresCercaSalaBean trav) {
		throw new EJBException();
	}

	public List getDatesExcloses(ParametresCercaSalaBean trav) {
		throw new EJBException();
	}

	public List obtenirRecursos(RecursosBean rec, String idioma, Integer Id) {
		throw new EJBException();
	}

	/**
	 * Collects unit calendars (no USUARI) of any listed unit for the year of data; the
	 * LinkedHashSet keeps query order and drops duplicate IDs.
	 */
	public Set cercaCalendari(List codisUnitat, String data, UserProperties usu) {
		return new LinkedHashSet(primera("select ID from ORGTBCALENDARI where USUARI is null and UNITAT = any(?) and EXERCICI = ?", codisUnitat, dia(data).getYear()));
	}

	/**
	 * Equal start and end dates are allowed; only an end before the start is rejected. Days are
	 * filtered inclusively by BETWEEN over all calendars of the caller's unit and returned as
	 * dd/MM/yyyy strings in date order.
	 */
	public Set cercaDiesFestius(String dataInici, String dataFi, UserProperties usu) throws ORGExceptionGestorIntervalsHoraris {
		if (dia(dataFi).isBefore(dia(dataInici)))
			throw new ORGExceptionGestorIntervalsHoraris("Interval invertit");
		return new LinkedHashSet(primera("select formatdatetime(DIA, 'dd/MM/yyyy') from ORGTBFESTIU join ORGTBCALENDARI on ID = CALENDARI where UNITAT = ? and DIA between ? and ? order by DIA", usu.unitat, dia(dataInici), dia(dataFi)));
	}

	/**
	 * Copies every festiu that calendar has in year anyFor into each year from anyDesde to anyFins
	 * inclusive, keeping day and month. The insert reuses numbered parameters ?1 and ?2 and adds
	 * nothing when the day already exists, so repeating the call creates no duplicates. Returns
	 * true only if at least one row was added: e.g. three festius over a two-year range try six
	 * inserts. LocalDate.withYear moves a leap day to the last day of February in non-leap years,
	 * and non-numeric years throw NumberFormatException.
	 */
	public boolean altaFestiusCalendari(String anyDesde, String anyFins, UserProperties usu, long calendari, long anyFor) throws ORGExceptionGestorIntervalsHoraris {
		if (Integer.parseInt(anyFins) < Integer.parseInt(anyDesde))
			throw new ORGExceptionGestorIntervalsHoraris("Interval invertit");
		int afegits = 0;
		for (Object festiu : primera("select DIA from ORGTBFESTIU where CALENDARI = ? and year(DIA) = ?", calendari, anyFor))
			for (int any = Integer.parseInt(anyDesde); any <= Integer.parseInt(anyFins); any++)
				afegits += executa("insert into ORGTBFESTIU select ?1, ?2 where not exists (select 1 from ORGTBFESTIU where CALENDARI = ?1 and DIA = ?2)", calendari, ((java.sql.Date) festiu).toLocalDate().withYear(any));
		return afegits > 0;
	}

	/**
	 * Deletes only personal calendars (USUARI set). A unit calendar or an unknown ID throws before
	 * its festius and apunts are touched.
	 */
	public void esborrarCalendariPersonal(long calId) throws JusticiaBusinessException {
		executaExistent("delete from ORGTBCALENDARI where USUARI is not null and ID = ?", calId);
		executa("delete from ORGTBFESTIU where CALENDARI = ?", calId);
		executa("delete from ORGTBAPUNT where CALENDARI = ?", calId);
	}

	public OrgtbcalendariDia obtenirCalendariDia(String calendari, String grup) {
		return objecte(OrgtbcalendariDia.class, "ORGTBCALENDARI where ID = ? and GRUP = ?", calendari, grup);
	}

	/**
	 * Runs one query per user and maps each ID, in input order, to its apunts sorted by
	 * DATA_INICI; users with none get an empty list. tipusApunt filters TIPUS and tipus filters
	 * GRUP, and each filter is ignored when null.
	 */
	public Map cercaApunts(List idsUsuaris, String tipusApunt, String calendario, String tipus, UserProperties usu) {
		Map apunts = new LinkedHashMap();
		for (Object usuari : idsUsuaris)
			apunts.put(usuari, files("select * from ORGTBAPUNT where USUARI = ? and CALENDARI = ? and TIPUS = coalesce(?, TIPUS) and GRUP = coalesce(?, GRUP) order by DATA_INICI", usuari, calendario, tipusApunt, tipus));
		return apunts;
	}

	/**
	 * Returns one VEVENT text block per apunt, lines joined by CRLF, ordered by user and then by
	 * start. The doubled quotes inside the SQL literal put a quoted 'T' in the date pattern, so
	 * DTSTART and DTEND read as date, a literal T, then time.
	 */
	public List cercaApuntsICS(List idsUsuaris, String calendari, String grup, UserProperties usu) {
		return primera("select concat('BEGIN:VEVENT\r\nDTSTART:', formatdatetime(DATA_INICI, 'yyyyMMdd''T''HHmmss'), '\r\nDTEND:', formatdatetime(DATA_FI, 'yyyyMMdd''T''HHmmss'), '\r\nSUMMARY:', TEXT, '\r\nEND:VEVENT')"
				+ " from ORGTBAPUNT where USUARI = any(?) and CALENDARI = ? and GRUP = coalesce(?, GRUP) order by USUARI, DATA_INICI", idsUsuaris, calendari, grup);
	}

	public List cercaTipusApunt(String codigGUS) {
		return files("select * from ORGTBTIPUS_APUNT where CODI_GUS = ?", codigGUS);
	}

	public OrgtbtipusApunt cercaEsMostraLupa(String codi) {
		return objecte(OrgtbtipusApunt.class, "ORGTBTIPUS_APUNT where CODI = ?", codi);
	}

	/**
	 * Returns one row per distinct user with apunts in that calendar and group, together with the
	 * user's NOM.
	 */
	public List obtenirIntervinentsColaboradors(List id, String calendari, String grup, Integer tipus) {
		return files("select distinct USUARI, NOM from ORGTBAPUNT join ORGTBUSUARI on CODI = USUARI where USUARI = any(?) and CALENDARI = ? and GRUP = ?", id, calendari, grup);
	}

	/**
	 * Throws on null, an empty string or any empty List, because List.equals compares contents
	 * rather than the list class.
	 */
	private static void obligatoris(Object... valors) throws ORGExceptionServeis {
		for (Object valor : valors)
			if (valor == null || "".equals(valor) || Collections.EMPTY_LIST.equals(valor))
				throw new ORGExceptionServeis("Falta un paràmetre");
	}

	/**
	 * Lists users holding a càrrec in the unit today. A null DATA_FI counts as open-ended, and
	 * distinct collapses users with several càrrecs.
	 */
	public List getUsuarisUnitat(String codUnitat) throws ORGExceptionServeis {
		obligatoris(codUnitat);
		return files("select distinct CODI, NOM from " + TITULARS + "UNITAT = ? and current_date between DATA_INICI and coalesce(DATA_FI, current_date)", codUnitat);
	}

	/**
	 * time is parsed with DIA, so it is required and must be dd/MM/yyyy. ?2 is bound once and
	 * reused, and a null contatIdentificador matches any unit.
	 */
	public List getCarrecs(String usuari, String time, String contatIdentificador) {
		return files("select * from ORGTBCARREC where USUARI = ?1 and ?2 between DATA_INICI and coalesce(DATA_FI, ?2) and UNITAT = coalesce(?3, UNITAT)", usuari, dia(time), contatIdentificador);
	}

	/**
	 * unitats must be a non-empty list; it is bound as an array for any(?).
	 */
	public List getUsuarisInternsICarrecs(ParemetresCercaUsuariBean params) throws ORGExceptionServeis {
		obligatoris(params.unitats);
		return files("select CODI, NOM, ID from " + TITULARS + "UNITAT = any(?) and ROL = ? and APLICACIO = ?", params.unitats, params.rol, params.aplicacio);
	}

	/**
	 * Returns the users behind the given càrrec IDs, optionally limited to one unit.
	 */
	public List obtenirIntervinentsConvocats(List carrecsIds, String unitatsAdscrites) {
		return files("select CODI, NOM from " + TITULARS + "ID = any(?) and UNITAT = coalesce(?, UNITAT)", carrecsIds, unitatsAdscrites);
	}

	public String obtenirNomUsuari(String usuariGencat) {
		return valor("select NOM from ORGTBUSUARI where CODI = ?", usuariGencat);
	}

	public String cercaCodiINE(UserProperties user) {
		return valor("select INE from ORGTBUNITAT where CODI = ?", user.unitat);
	}

	public String obtenirDescripcioUnitatFuncional(String codDst, String idioma) {
		return domini("UNITAT", codDst, idioma);
	}

	/**
	 * Makes two lookups: the unit's ADSCRITA code, then that code's UNITAT description. An unknown
	 * unit yields a null code, which equals no CODI, so the result is null.
	 */
	public String obtenirDescripcioUnitatAdscrita(String codDst, String idioma, String currentDate) {
		return domini("UNITAT", valor("select ADSCRITA from ORGTBUNITAT where CODI = ?", codDst), idioma);
	}

	/**
	 * Returns units attached to identificador whose description in that language contains
	 * d_desctren as a substring.
	 */
	public List obtenirLlistaUnitatsDestinataries(String identificador, String idiomaActual, String d_desctren) {
		return files("select CODI, DESCRIPCIO from ORGTBDOMINI where TAULA = 'UNITAT' and IDIOMA = ? and CODI in (select CODI from ORGTBUNITAT where ADSCRITA = ?) and DESCRIPCIO like concat('%', ?, '%')", idiomaActual, identificador, d_desctren);
	}

	/**
	 * Returns distinct APLICACIO codes from taula (table plus optional where clause) as ID, with
	 * their Catalan description as NOM; a code without a description gets NOM null.
	 */
	private List aplicacions(String taula, Object... p) {
		return files("select distinct APLICACIO ID, (select DESCRIPCIO from ORGTBDOMINI where TAULA = 'APLICACIO' and CODI = APLICACIO and IDIOMA = 'ca') NOM from " + taula, p);
	}

	/**
	 * The unit ID is compared as text; a null ID becomes the text "null".
	 */
	public List obtenirAplicacionsUsuariUnitat(String name, Integer unitFuncionalId) {
		return aplicacions("ORGTBCARREC where USUARI = ? and UNITAT = ?", name, String.valueOf(unitFuncionalId));
	}

	public List obtenirAplicacionsAmbConsultes() {
		return aplicacions("ORGTBORIGEN_DADES");
	}

	/**
	 * Builds origen-numExpediente, plus -sexe when given, so ("TSJ", "H", "12") gives TSJ-12-H.
	 * With tipValidacio "1" the ID must exist, or ORGExceptionServeis is thrown; otherwise it is
	 * returned unchecked.
	 */
	public String obtenirIdProcediment(String origen, String sexe, String numExpediente, String tipValidacio) throws ORGExceptionServeis {
		obligatoris(origen, numExpediente);
		String id = origen + "-" + numExpediente + (sexe == null ? "" : "-" + sexe);
		if ("1".equals(tipValidacio))
			obtenirProcedimentPerIdProcediment(id, null);
		return id;
	}

	/**
	 * nig is required; null convocat, state or unit arguments match any value.
	 */
	public List obtenirIdProcedimentPerNig(String nig, String codIndicadorNig, String numeroConvocat, String tipConvocat, String estatProcedimentCodi, String unitatFuncionalAdscrita) throws ORGExceptionServeis {
		obligatoris(nig);
		return primera("select ID from ORGTBPROCEDIMENT where NIG = ? and NUM_CONVOCAT = coalesce(?, NUM_CONVOCAT) and ESTAT = coalesce(?, ESTAT) and UNITAT = coalesce(?, UNITAT)", nig, numeroConvocat, estatProcedimentCodi, unitatFuncionalAdscrita);
	}

	/**
	 * Unlike the other lookups, a missing row throws ORGExceptionServeis instead of returning
	 * null.
	 */
	public DadesProcedimentBean obtenirProcedimentPerIdProcediment(String ID, String usr) throws ORGExceptionServeis {
		DadesProcedimentBean procediment = objecte(DadesProcedimentBean.class, "ORGTBPROCEDIMENT where ID = ?", ID);
		if (procediment == null)
			throw new ORGExceptionServeis("No existeix " + ID);
		return procediment;
	}

	public String obtenirDescripcioProcediment(String codiProcediment, String idioma, String sistemaGestor, String num) {
		throw new EJBException();
	}

	public List cercaOrigenDades(String consultaGUS) {
		return files("select * from ORGTBORIGEN_DADES where CONSULTA_GUS = ?", consultaGUS);
	}

	public OrgtborigenDades obtenirQuery(String identificador) {
		return objecte(OrgtborigenDades.class, "ORGTBORIGEN_DADES where ID = ?", identificador);
	}

	/**
	 * Consult names are stored in domain table CONSULTA under the numeric ID as text.
	 */
	public String obtenirNomConsulta(long idConsulta, String idioma) {
		return domini("CONSULTA", String.valueOf(idConsulta), idioma);
	}

	/**
	 * Makes an SQL string literal: it wraps the text in single quotes and doubles inner ones, so
	 * a'b becomes 'a''b'. Null input throws NullPointerException.
	 */
	private static String cometes(String s) {
		return "'" + s.replace("'", "''") + "'";
	}

	/**
	 * Turns a stored consulta into runnable SQL text by replacing every :USUARI, :UNITAT and
	 * :IDIOMA with quoted literals. The language is idiomaActual when msl is true and otherwise
	 * the user's own. A null consulta, which obtenirQuery returns for unknown IDs, throws
	 * JusticiaBusinessException. The text is returned, not executed.
	 */
	public String obtenirQueryConsulta(OrgtborigenDades sql, UserProperties usuari, boolean msl, String idiomaActual, Integer esValida) throws JusticiaBusinessException {
		if (sql == null)
			throw new JusticiaBusinessException("No existeix la consulta");
		String text = sql.sqlText.replace(":USUARI", cometes(usuari.usuari)).replace(":UNITAT", cometes(usuari.unitat)).replace(":IDIOMA", cometes(msl ? idiomaActual : usuari.idioma));
		try {
			// With esValida 1 the text is checked by EXPLAIN, which plans the query without
			// running it. A failure arrives as EJBException from files and is rethrown as a
			// business exception carrying its message.
			if (Integer.valueOf(1).equals(esValida))
				files("explain " + text);
		} catch (EJBException e) {
			throw new JusticiaBusinessException(e.getMessage());
		}
		return text;
	}

	/**
	 * Returns a map whose "total" is the row count of sql. Unless tipus is 1, it also holds
	 * "registres", the requested 1-based page; the same parameters are bound in both queries.
	 * ordre is appended only when it is a single word of letters, digits or underscores; otherwise
	 * rows come unordered. E.g. pagina 3 and numPag 10 give limit 10 offset 20. pagina and numPag
	 * must be non-null unless tipus is 1.
	 */
	private Map pagina(String sql, Integer pagina, Integer numPag, String ordre, Integer tipus, Object... p) {
		Map resultat = new HashMap();
		// count(*) is read as Long and then narrowed to int.
		resultat.put("total", ((Long) valor("select count(*) from (" + sql + ")", p)).intValue());
		if (!Integer.valueOf(1).equals(tipus))
			resultat.put("registres", files("select * from (" + sql + ")" + (ordre != null && ordre.matches("\\w+") ? " order by " + ordre : "") + " limit " + numPag + " offset " + (pagina - 1) * numPag, p));
		return resultat;
	}

	/**
	 * Resolves the stored consulta by ID, fills in the user's own values without EXPLAIN, then
	 * pages over it; an unknown ID throws JusticiaBusinessException.
	 */
	public Map cercaDetallConsultaPerId(DetallConsultesAmbIdParams param, Integer pagina, Integer numPag, String ordre, Integer tipus) throws JusticiaBusinessException {
		return pagina(obtenirQueryConsulta(obtenirQuery(String.valueOf(param.idConsulta)), param.usuari, false, null, 0), pagina, numPag, ordre, tipus);
	}

	public Map cercaDetallConsultesDefinides(DetallConsultesDefinidesParams param, Integer pagina, Integer numPag, String ordre, Integer tipus) {
		return pagina("select * from ORGTBORIGEN_DADES where CONSULTA_GUS = ?", pagina, numPag, ordre, tipus, param.consultaGus);
	}

	public Map cercaEJBConsultesGUS(ConfigConsultesPerfilBean param, Integer pagina, Integer numPag, String ordre, Integer tipus) {
		return pagina("select * from ORGTBCONFIG_CONSULTA where PERFIL = ?", pagina, numPag, ordre, tipus, param.perfil);
	}

	/**
	 * CONSULTA is cast to varchar to match the text CODI. Consultes with no description in the
	 * user's language still appear, with NOM null.
	 */
	public List obtenirLlistatConsultesComplet(UserProperties usuari) {
		return files("select CONSULTA, TIPUS, DESCRIPCIO NOM from ORGTBCONFIG_CONSULTA left join ORGTBDOMINI on TAULA = 'CONSULTA' and CODI = cast(CONSULTA as varchar) and IDIOMA = ? where PERFIL = ?", usuari.idioma, usuari.perfil);
	}

	/**
	 * PERFIL arrives as Integer, and objecte narrows it into the Short field.
	 */
	public OrgtbconfigPerfGco obtenirConfPerfilGUS(short idPerfil) {
		return objecte(OrgtbconfigPerfGco.class, "ORGTBCONFIG_PERF_GCO where PERFIL = ?", idPerfil);
	}

	public List obtenirConfiguracioGUS(short idPerfil) {
		return files("select CONSULTA, TIPUS from ORGTBCONFIG_CONSULTA where PERFIL = ?", idPerfil);
	}

	/**
	 * Replaces a profile's whole configuration: it merges the profile row, deletes all its
	 * consultes, then inserts idcci entries as TIPUS 'I' and idcca entries as 'A'. The delete must
	 * come before the inserts, or old entries would remain beside the new ones.
	 */
	public void modificaDesaConfiguracioGUS(OrgtbconfigPerfGco p, Long[] idcci, Long[] idcca) {
		executa("merge into ORGTBCONFIG_PERF_GCO values (?, ?)", p.perfil, p.nom);
		executa("delete from ORGTBCONFIG_CONSULTA where PERFIL = ?", p.perfil);
		for (Long id : idcci)
			executa("insert into ORGTBCONFIG_CONSULTA values (?, ?, 'I')", p.perfil, id);
		for (Long id : idcca)
			executa("insert into ORGTBCONFIG_CONSULTA values (?, ?, 'A')", p.perfil, id);
	}

	/**
	 * Returns null when the property is not defined.
	 */
	public String obtenirValorPropietat(String propietat) {
		return valor("select VALOR from ORGTBPROPIETAT where NOM = ?", propietat);
	}
}
