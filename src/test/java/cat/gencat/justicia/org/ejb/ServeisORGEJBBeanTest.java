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
		Properties p = new Properties();
		p.put("java.naming.factory.initial", "org.apache.openejb.core.LocalInitialContextFactory");
		p.put("openejb.deployments.classpath.include", ".*/target/classes.*");
		p.put("openejb.deployments.classpath.require.descriptor", "false");
		InitialContext context = new InitialContext(p);
		local = ((ServeisORGEJBLocalHome) context.lookup("ServeisORGEJBBeanLocalHome")).create();
		remote = ((ServeisORGEJBRemoteHome) context.lookup("ServeisORGEJBBeanRemoteHome")).create();
		usuari.unitat = "U1";
	}

	@Test
	public void valorPropietat() throws Exception {
		assertEquals("target/gdo2", local.obtenirValorPropietat("gdo2.directori"));
	}

	@Test
	public void documentGdo2() throws Exception {
		Files.createDirectories(Paths.get("target/gdo2/D1"));
		Files.write(Paths.get("target/gdo2/D1/1.pdf"), new byte[] {1});
		Files.write(Paths.get("target/gdo2/D1/2.pdf"), new byte[] {2});
		DocGdo2Bean doc = local.descarregaPDFNewGdo("D1", null, "anna", "AGENDA");
		assertEquals("2", doc.versio);
		assertArrayEquals(new byte[] {2}, doc.document);
		assertArrayEquals(new byte[] {1}, local.descarregaPDFNewGdo("D1", "1", "anna", "AGENDA").document);
		assertThrows(ORGExceptionServeis.class, () -> local.descarregaPDFNewGdo("D2", null, "anna", "AGENDA"));
	}

	@Test
	public void anotacions() throws Exception {
		Orgtbanotacio anotacio = new Orgtbanotacio();
		anotacio.assumpte = "Citació";
		OrgtbdocAnot doc = new OrgtbdocAnot();
		String id = local.guardarAnotacioAmbDocument(anotacio, doc);
		String resposta = local.guardarAnotacioResposta(anotacio, "E-55");
		assertEquals("[{ESTAT=P, DESCRIPCIO=Pendent}]", local.obtenirEstatAnotacio(id, "ca").toString());
		assertEquals("E-55", local.obtenirAnotacio(resposta).transversal);
		anotacio = local.obtenirAnotacio(id);
		anotacio.assumpte = "Canvi";
		local.modificarAnotacio(anotacio);
		assertEquals("Canvi", local.obtenirAnotacio(id).assumpte);
		anotacio.id = -1L;
		Orgtbanotacio inexistent = anotacio;
		assertThrows(JusticiaBusinessException.class, () -> local.modificarAnotacio(inexistent));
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
		assertThrows(ORGExceptionGestorIntervalsHoraris.class, () -> local.cercaDiesFestius("02/01/2028", "01/01/2028", usuari));
	}

	@Test
	public void apunts() throws Exception {
		Map apunts = local.cercaApunts(asList("anna", "pere"), null, "2", "G", usuari);
		assertEquals("Vista Guàrdia", ((Map) ((List) apunts.get("anna")).get(0)).get("TEXT") + " " + ((Map) ((List) apunts.get("pere")).get(0)).get("TEXT"));
		assertTrue(local.cercaApuntsICS(asList("anna"), "2", "G", usuari).get(0).toString().contains("DTSTART:20270315T090000"));
		local.esborrarCalendariPersonal(2);
		assertEquals(asList(), local.cercaApunts(asList("anna"), null, "2", null, usuari).get("anna"));
		assertThrows(JusticiaBusinessException.class, () -> local.esborrarCalendariPersonal(1));
	}
}
