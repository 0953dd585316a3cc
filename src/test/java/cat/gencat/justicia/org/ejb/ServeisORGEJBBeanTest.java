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
		DriverManager.getConnection("jdbc:h2:mem:org;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:org.sql'", "sa", "").createStatement().execute("runscript from 'classpath:dades.sql'");
		System.setProperty("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
		InitialContext context = new InitialContext();
		local = ((ServeisORGEJBLocalHome) context.lookup("ServeisORGEJBBeanLocalHome")).create();
		remote = ((ServeisORGEJBRemoteHome) context.lookup("ServeisORGEJBBeanRemoteHome")).create();
		usuari.usuari = "anna";
		usuari.unitat = "U1";
		usuari.idioma = "ca";
	}

	@Test
	public void valorPropietat() throws Exception {
		assertEquals("target/gdo2", local.obtenirValorPropietat("gdo2.directori"));
	}

	@Test
	public void documentGdo2() throws Exception {
		Path carpeta = Files.createDirectories(Paths.get("target/gdo2/D1"));
		Files.write(carpeta.resolve("1.pdf"), new byte[] {1});
		Files.write(carpeta.resolve("2.pdf"), new byte[] {2});
		DocGdo2Bean doc = local.descarregaPDFNewGdo("D1", null, null, null);
		assertEquals("2", doc.versio);
		assertArrayEquals(new byte[] {2}, doc.document);
		assertArrayEquals(new byte[] {1}, local.descarregaPDFNewGdo("D1", "1", null, null).document);
		assertThrows(ORGExceptionServeis.class, () -> local.descarregaPDFNewGdo("D2", null, null, null));
	}

	@Test
	public void anotacions() throws Exception {
		Orgtbanotacio anotacio = new Orgtbanotacio();
		anotacio.assumpte = "Citació";
		String id = local.guardarAnotacioAmbDocument(anotacio, new OrgtbdocAnot());
		String resposta = local.guardarAnotacioResposta(anotacio, "E-55");
		assertEquals("[{ESTAT=P, DESCRIPCIO=Pendent}]", local.obtenirEstatAnotacio(id, "ca").toString());
		assertEquals("E-55", local.obtenirAnotacio(resposta).transversal);
		Orgtbanotacio canvi = local.obtenirAnotacio(id);
		canvi.assumpte = "Canvi";
		local.modificarAnotacio(canvi);
		assertEquals("Canvi", local.obtenirAnotacio(id).assumpte);
		canvi.id = -1L;
		assertThrows(JusticiaBusinessException.class, () -> local.modificarAnotacio(canvi));
	}

	@Test
	public void altaIBaixaRemotes() throws Exception {
		OrgAltaAnotacioDocument alta = OrgAltaAnotacioDocument.Factory.newInstance();
		alta.addNewOrgAltaAnotacio().setAssumpte("Remota");
		String id = remote.altaAnotacio(alta).getOrgRetornAltaAnotacio();
		assertEquals("Remota", local.obtenirAnotacio(id).assumpte);
		OrgBaixaAnotacioDocument baixa = OrgBaixaAnotacioDocument.Factory.newInstance();
		baixa.setOrgBaixaAnotacio(id);
		assertEquals("OK", remote.baixaAnotacio(baixa).getOrgRetornBaixaAnotacio());
		assertNull(local.obtenirAnotacio(id));
		assertThrows(JusticiaBusinessException.class, () -> remote.baixaAnotacio(baixa));
	}

	@Test
	public void festius() throws Exception {
		assertTrue(local.altaFestiusCalendari("2028", "2029", usuari, 1, 2027));
		assertEquals(new HashSet(asList("19/03/2029")), local.cercaDiesFestius("01/01/2029", "31/12/2029", usuari));
		assertEquals(new HashSet(asList(1L)), local.cercaCalendari(asList("U1"), "15/03/2027", usuari));
		assertThrows(ORGExceptionGestorIntervalsHoraris.class, () -> local.altaFestiusCalendari("2029", "2028", usuari, 1, 2027));
	}

	@Test
	public void apunts() throws Exception {
		Map apunts = local.cercaApunts(asList("anna", "pere"), null, "2", "G", usuari);
		assertEquals(asList(2, 1), asList(((List) apunts.get("anna")).size(), ((List) apunts.get("pere")).size()));
		assertTrue(local.cercaApuntsICS(asList("anna"), "2", "G", usuari).get(0).toString().contains("DTSTART:20270315T090000"));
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
		assertTrue(local.obtenirQueryConsulta(query, usuari, false, null, 1).endsWith("<> 'U1'"));
		DetallConsultesAmbIdParams param = new DetallConsultesAmbIdParams();
		param.idConsulta = 1L;
		param.usuari = usuari;
		assertEquals("{total=2, registres=[{ID=2, APLICACIO=JU}]}", local.cercaDetallConsultaPerId(param, 2, 1, "APLICACIO", 0).toString());
		query.sqlText = "select from";
		assertThrows(JusticiaBusinessException.class, () -> local.obtenirQueryConsulta(query, usuari, false, null, 1));
	}
}
