/*
 * Integration test that calls the bean through its local and remote homes against an in-memory H2
 * database loaded from org.sql and dades.sql. All tests share that database and the static usuari,
 * so changes such as added festius or the deleted personal calendar remain visible to tests that
 * run later.
 */
package cat.gencat.justicia.org.ejb;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.*;
import cat.gencat.justicia.org.util.*;
import cat.gencat.justicia.org.util.exception.*;
import cat.gencat.justicia.org.xmlbeans.*;

import java.nio.file.*;
import java.sql.DriverManager;
import java.util.*;

import javax.naming.InitialContext;

import org.junit.*;

public class ServeisORGEJBBeanTest {
	static ServeisORGEJBLocal local;
	static ServeisORGEJBRemote remote;
	static UserProperties usuari = new UserProperties();

	@BeforeClass
	public static void inici() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection is gone; INIT
		// runs org.sql on connect, and dades.sql then loads the rows.
		DriverManager.getConnection("jdbc:h2:mem:org;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:org.sql'", "sa", "").createStatement().execute("runscript from 'classpath:dades.sql'");
		// Must be set before the InitialContext is built, so the lookups go to OpenEJB's embedded
		// container.
		System.setProperty("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
		InitialContext context = new InitialContext();
		local = ((ServeisORGEJBLocalHome) context.lookup("ServeisORGEJBBeanLocalHome")).create();
		remote = ((ServeisORGEJBRemoteHome) context.lookup("ServeisORGEJBBeanRemoteHome")).create();
		usuari.usuari = "anna";
		usuari.unitat = "U1";
		usuari.idioma = "ca";
	}

	@Test
	public void documentGdo2() throws Exception {
		// Creates version 2 of document D1 under target/gdo2, so the test depends on the
		// gdo2.directori property naming that folder.
		Files.write(Files.createDirectories(Paths.get("target/gdo2/D1")).resolve("2.pdf"), new byte[] {2});
		// A null version makes the client pick the newest file, which is reported back as "2".
		DocGdo2Bean doc = local.descarregaPDFNewGdo("D1", null, null, null);
		assertEquals("2", doc.versio);
		assertArrayEquals(new byte[] {2}, doc.document);
		// D2 has no folder, so the missing file surfaces as ORGExceptionServeis.
		assertThrows(ORGExceptionServeis.class, () -> local.descarregaPDFNewGdo("D2", null, null, null));
	}

	@Test
	public void anotacions() throws Exception {
		OrgAltaAnotacioDocument alta = OrgAltaAnotacioDocument.Factory.newInstance();
		alta.addNewOrgAltaAnotacio().setAssumpte("Remota");
		String id = remote.altaAnotacio(alta).getOrgRetornAltaAnotacio();
		// No estat was sent, so the insert stored the default P.
		assertEquals("[{ESTAT=P, DESCRIPCIO=Pendent}]", local.obtenirEstatAnotacio(id, "ca").toString());
		Orgtbanotacio anotacio = local.obtenirAnotacio(id);
		assertEquals("Remota", anotacio.assumpte);
		anotacio.assumpte = "Canvi";
		local.modificarAnotacio(anotacio);
		assertEquals("Canvi", local.obtenirAnotacio(id).assumpte);
		// Saves the fetched anotació again as a new row with transversal E-55; the empty document
		// is non-null, so a document row is inserted too.
		assertEquals("E-55", local.obtenirAnotacio(local.guardarAnotacioRespostaAmbDocument(anotacio, "E-55", new OrgtbdocAnot())).transversal);
		OrgBaixaAnotacioDocument baixa = OrgBaixaAnotacioDocument.Factory.newInstance();
		baixa.setOrgBaixaAnotacio(id);
		// The remote baixa removes the documents and the anotació, so obtenirAnotacio then returns
		// null.
		assertEquals("OK", remote.baixaAnotacio(baixa).getOrgRetornBaixaAnotacio());
		assertNull(local.obtenirAnotacio(id));
	}

	@Test
	public void festius() throws Exception {
		// Copies calendar 1's festius of year anyFor into the next two years; the following
		// assertion expects exactly one festiu for unit U1 in the second of them.
		assertTrue(local.altaFestiusCalendari("2028", "2029", usuari, 1, 2027));
		assertEquals(new HashSet(asList("19/03/2029")), local.cercaDiesFestius("01/01/2029", "31/12/2029", usuari));
		assertEquals(new HashSet(asList(1L)), local.cercaCalendari(asList("U1"), "15/03/2027", usuari));
		// An inverted year range fails before any insert runs.
		assertThrows(ORGExceptionGestorIntervalsHoraris.class, () -> local.altaFestiusCalendari("2029", "2028", usuari, 1, 2027));
	}

	@Test
	public void apunts() throws Exception {
		// anna has two apunts in group G of calendar 2.
		assertEquals(2, ((List) local.cercaApunts(asList("anna", "pere"), null, "2", "G", usuari).get("anna")).size());
		assertTrue(local.cercaApuntsICS(asList("anna"), "2", "G", usuari).get(0).toString().contains("DTSTART:20270315T090000"));
		// Deleting calendar 2 also deletes its apunts, so anna's list becomes empty; calendar 1 is
		// a unit calendar, so deleting it throws.
		local.esborrarCalendariPersonal(2);
		assertEquals(asList(), local.cercaApunts(asList("anna"), null, "2", null, usuari).get("anna"));
		assertThrows(JusticiaBusinessException.class, () -> local.esborrarCalendariPersonal(1));
	}

	@Test
	public void configuracioGUS() throws Exception {
		OrgtbconfigPerfGco perfil = new OrgtbconfigPerfGco();
		perfil.perfil = 3;
		perfil.nom = "Jutges";
		local.modificaDesaConfiguracioGUS(perfil, new Long[] {1L, 2L}, new Long[] {3L});
		assertEquals("Jutges", local.obtenirConfPerfilGUS((short) 3).nom);
		assertEquals("[{CONSULTA=1, TIPUS=I}, {CONSULTA=2, TIPUS=I}, {CONSULTA=3, TIPUS=A}]", local.obtenirConfiguracioGUS((short) 3).toString());
	}

	@Test
	public void consultes() throws Exception {
		OrgtborigenDades query = local.obtenirQuery("1");
		DetallConsultesAmbIdParams param = new DetallConsultesAmbIdParams();
		param.idConsulta = 1L;
		param.usuari = usuari;
		// Page 2 of size 1, ordered by APLICACIO, returns the second row, while total still counts
		// both rows.
		assertEquals("{total=2, registres=[{ID=2, APLICACIO=JU}]}", local.cercaDetallConsultaPerId(param, 2, 1, "APLICACIO", 0).toString());
		// Only the local copy changes; with esValida 1 the invalid text fails EXPLAIN.
		query.sqlText = "select from";
		assertThrows(JusticiaBusinessException.class, () -> local.obtenirQueryConsulta(query, usuari, false, null, 1));
	}

	@Test
	public void usuarisIUnitats() throws Exception {
		// Unit 7 has one current holder; the descriptions resolve the unit itself and its ADSCRITA
		// unit.
		assertEquals("[{CODI=anna, NOM=Anna}]", local.getUsuarisUnitat("7").toString());
		ParemetresCercaUsuariBean params = new ParemetresCercaUsuariBean();
		params.unitats = asList("7");
		params.rol = "LAJ";
		params.aplicacio = "JU";
		assertEquals("[{CODI=pere, NOM=Pere, ID=2}]", local.getUsuarisInternsICarrecs(params).toString());
		assertEquals("Secció civil", local.obtenirDescripcioUnitatFuncional("7", "ca"));
		assertEquals("Jutjat", local.obtenirDescripcioUnitatAdscrita("7", "ca", null));
		// An empty code is rejected by obligatoris before any query runs.
		assertThrows(ORGExceptionServeis.class, () -> local.getUsuarisUnitat(""));
	}

	@Test
	public void procediments() throws Exception {
		// Validation "1" requires TSJ-12-H to exist; number 14 has no procediment, so the last
		// call throws.
		assertEquals("TSJ-12-H", local.obtenirIdProcediment("TSJ", "H", "12", "1"));
		assertEquals(asList("TSJ-12-H"), local.obtenirIdProcedimentPerNig("N1", null, null, null, null, null));
		assertEquals("Civil", local.obtenirProcedimentPerIdProcediment("TSJ-12-H", null).descripcio);
		assertThrows(ORGExceptionServeis.class, () -> local.obtenirIdProcediment("TSJ", null, "14", "1"));
	}
}
