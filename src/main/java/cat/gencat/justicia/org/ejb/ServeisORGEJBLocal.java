package cat.gencat.justicia.org.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.Orgtbanotacio;
import cat.gencat.justicia.org.model.ext.Orgtbassenyalament;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.OrgtbconfigPerfGco;
import cat.gencat.justicia.org.model.ext.OrgtbdataAsseny;
import cat.gencat.justicia.org.model.ext.OrgtbdocAnot;
import cat.gencat.justicia.org.model.ext.OrgtborigenDades;
import cat.gencat.justicia.org.model.ext.OrgtbtipusApunt;
import cat.gencat.justicia.org.model.ext.Orgvwassenyalament;
import cat.gencat.justicia.org.util.AssenyalamentBean;
import cat.gencat.justicia.org.util.ConfigConsultesPerfilBean;
import cat.gencat.justicia.org.util.DadesProcedimentBean;
import cat.gencat.justicia.org.util.DetallConsultesAmbIdParams;
import cat.gencat.justicia.org.util.DetallConsultesDefinidesParams;
import cat.gencat.justicia.org.util.DocGdo2Bean;
import cat.gencat.justicia.org.util.ParametresCercaSalaBean;
import cat.gencat.justicia.org.util.ParemetresCercaUsuariBean;
import cat.gencat.justicia.org.util.RecursosBean;
import cat.gencat.justicia.org.util.ReservaRecursosBean;
import cat.gencat.justicia.org.util.UserProperties;
import cat.gencat.justicia.org.util.exception.ORGExceptionGestorIntervalsHoraris;
import cat.gencat.justicia.org.util.exception.ORGExceptionServeis;
import cat.gencat.justicia.org.util.exception.ORGExceptionServeisParameters;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * Local business view of the ORG services bean. Calls stay in the same JVM, so arguments and
 * results are passed by reference and not copied: a caller that changes a bean after passing it
 * changes what the bean sees. As the local view requires, no method declares RemoteException. Most
 * methods return a raw List, Map or Set, so the compiler does not check element types and callers
 * cast them themselves.
 */
public interface ServeisORGEJBLocal extends EJBLocalObject {
	/**
	 * The year range arrives as two Strings, while the calendar and anyFor are primitive longs and
	 * cannot be null. ORGExceptionGestorIntervalsHoraris is a separate checked exception, so
	 * callers must catch or declare it as well as JusticiaBusinessException.
	 */
	public boolean altaFestiusCalendari(String anyDesde, String anyFins, UserProperties usu, long calendari, long anyFor) throws JusticiaBusinessException,ORGExceptionGestorIntervalsHoraris;
	/**
	 * The result is a raw Map, and this signature fixes neither its key nor its value type.
	 * idsUsuaris is a raw List as well.
	 */
	public Map cercaApunts(List idsUsuaris, String tipusApunt, String calendario, String tipus, UserProperties usu) throws JusticiaBusinessException;
	/**
	 * The ICS variant returns a List where cercaApunts returns a Map. It takes a grup where that
	 * method takes tipusApunt and tipus.
	 */
	public List cercaApuntsICS(List idsUsuaris, String calendari, String grup, UserProperties usu)throws JusticiaBusinessException;
	/**
	 * Returned as a Set, so the result never holds two elements that are equal under equals().
	 */
	public Set cercaCalendari(List codisUnitat, String data, UserProperties usu) throws JusticiaBusinessException;
	/**Recupera codi Instituto Nacional Estadística
	* @param user UserProperties
	* @return String
	* @throws JusticiaBusinessException
	*/ 
	public String cercaCodiINE(UserProperties user) throws JusticiaBusinessException ;
	/**
	 * pagina, numPag and tipus are boxed Integers, so the signature accepts null for each of them.
	 * The result is a raw Map.
	 */
	public Map cercaDetallConsultaPerId(DetallConsultesAmbIdParams param, Integer pagina, Integer numPag,String ordre, Integer tipus) throws JusticiaBusinessException;
	/**
	 * Takes the same paging and ordering arguments as cercaDetallConsultaPerId, but the search is
	 * driven by DetallConsultesDefinidesParams and not by an id.
	 */
	public Map cercaDetallConsultesDefinides(DetallConsultesDefinidesParams param, Integer pagina, Integer numPag,String ordre, Integer tipus) throws JusticiaBusinessException;
	/**
	 * Both dates are Strings, so their format is an agreement with the implementation that the
	 * compiler cannot check. This is one of the methods that may also throw
	 * ORGExceptionGestorIntervalsHoraris.
	 */
	public Set cercaDiesFestius(String dataInici, String dataFi, UserProperties usu) throws JusticiaBusinessException,ORGExceptionGestorIntervalsHoraris;
	/**
	 * Uses the same paging shape as the two detail searches above, with a
	 * ConfigConsultesPerfilBean as the filter.
	 */
	public Map cercaEJBConsultesGUS(ConfigConsultesPerfilBean param,Integer pagina, Integer numPag,String ordre, Integer tipus) throws JusticiaBusinessException;

	/**
	 * Returns the whole OrgtbtipusApunt entity for the code, not a boolean, so callers read the
	 * field they need from it.
	 */
	public OrgtbtipusApunt cercaEsMostraLupa(String codi) throws JusticiaBusinessException;
	/**
	 * Returns a raw List for the given consultaGUS value.
	 */
	public List cercaOrigenDades(String consultaGUS) throws JusticiaBusinessException;
	/**
	 * Returns a raw List. The parameter name is kept exactly as it is spelled.
	 */
	public List cercaTipusApunt(String codigGUS) throws JusticiaBusinessException;
	/**
	 * @param gdo2DocId
	 * @param gdoVersion
	 * @param usuari
	 * @param aplicacio
	 * @return DocGdo2Bean - Document recuperat i versió
	 * @throws JusticiaBusinessException
	 * @throws ORGExceptionServeis
	 */
	public DocGdo2Bean descarregaPDFNewGdo(String gdo2DocId, String gdoVersion, String usuari, String aplicacio) throws JusticiaBusinessException,ORGExceptionServeis;
	/**
	 * Returns nothing, so a failed removal can only surface as JusticiaBusinessException.
	 */
	public void esborrarCalendariPersonal(long calId) throws JusticiaBusinessException;
	/**
	* Obté el calendari d'assenyalaments d'acord amb una configuració
	* @param trav
	* @return List
	*/
	
	public List getCalendariAssenyalaments(ParametresCercaSalaBean trav) throws JusticiaBusinessException;
	/**Recupera l'Ocupació de La Sala
	* @param trav 
	* @param ambOcupats  boolean
	* @throws JusticiaBusinessException
	* @return List
	*/
	
	public List getCalendariUsuaris(ParametresCercaSalaBean trav, boolean ambOcupats) throws JusticiaBusinessException,ORGExceptionGestorIntervalsHoraris;

	/**
	 * @param usuari String
	 * @param time String
	 * @param contatIdentificador String
	 * @return List
	 * @throws JusticiaBusinessException
	 */
	 public List getCarrecs(String usuari, String time, String contatIdentificador) throws JusticiaBusinessException;
	/**
	* Obté les dates excloses d'acord amb una configuració
	* @param trav
	* @return List
	*/
	
	public List getDatesExcloses(ParametresCercaSalaBean trav) throws JusticiaBusinessException,ORGExceptionGestorIntervalsHoraris;
	/**
	* Obté les sales disponibles d'acord amb una configuració
	* @param salaIds
	* @param dateRange
	* @param timeRange
	* @param procExpedientIdentifier
	* @param allowPartialSlots
	* @return List
	*/
	
	public List getDisponibilitat(List salaIds, List dateRange, List timeRange, String procExpedientIdentifier, boolean allowPartialSlots)
    																																												 throws JusticiaBusinessException,ORGExceptionGestorIntervalsHoraris;

	/**
	 * Obté els identificadors i descriptors de tots els usuaris interns que integren una o més unitats i que disposen d'un rol determinat dins d'una aplicació
	 * @param params ParemetresCercaUsuariBean Paràmetres de la cerca
	 * @throws JusticiaBusinessException
	 * @throws ORGExceptionServeis
	 */
	 public List getUsuarisInternsICarrecs(ParemetresCercaUsuariBean params) throws JusticiaBusinessException, ORGExceptionServeis;
	/**
	 * Obté els identificadors i descriptors de tots usuaris interns que integren una unitat i tenen un càrrec vigent a una data   determinada
	 * @param codUnitat String Codi de la unitat (que es vol consultar)
	 * @throws ORGExceptionServeis
	 */
	public List getUsuarisUnitat(String codUnitat) throws ORGExceptionServeis;
	/** Guarda anotació
	* @return String idAnotacio
	* @param anotacio  Orgtbanotacio
	* @throws JusticiaBusinessException
	*/
	
	public String guardarAnotacio(Orgtbanotacio anotacio) throws JusticiaBusinessException;
	/**Guarda annotació
	* @return String idAnotacio
	* @param anotacio Orgtbanotacio
	* @param document OrgtbdocAnot
	* @throws JusticiaBusinessException
	*/
	
	public String guardarAnotacioAmbDocument(Orgtbanotacio anotacio, OrgtbdocAnot document) throws JusticiaBusinessException;
	/**
	 *Guarda Anotacions Integrades Envio Y Resposta d'Entrada
	* @param anotacio   Orgtbanotacio
	* @param anotacioTransversal String
	* @return Numero d'anotacio a Entrades
	* @throws JusticiaBusinessException
	*/
	public String guardarAnotacioResposta(Orgtbanotacio anotacio, String anotacioTransversal)throws JusticiaBusinessException;
	/**
	 * @param anotacio
	 * @param anotacioTransversal
	 * @param document
	 * @return
	 * @throws JusticiaBusinessException
	 */
	public String guardarAnotacioRespostaAmbDocument(Orgtbanotacio anotacio,String anotacioTransversal, OrgtbdocAnot document)throws JusticiaBusinessException;
	/**Guardar Assenyalament
	* @return String Identificador del assenyalament
	* @param asen AssenyalamentBean
	* @param recursos ReservaRecursosBean
	* @throws JusticiaBusinessException
	* @throws ORGExceptionServeis
	* @throws ORGExceptionServeisParameters
	*/
	
	public String guardarAssenyalament(AssenyalamentBean asen, ReservaRecursosBean recursos) throws JusticiaBusinessException, ORGExceptionServeis, ORGExceptionServeisParameters;

	/**
	 * idcci and idcca hold boxed Long, so any single element can be null.
	 */
	public void modificaDesaConfiguracioGUS(OrgtbconfigPerfGco p, Long[] idcci,Long[] idcca) throws JusticiaBusinessException;
	/**
	 * Unlike guardarAnotacio, returns no identifier. The caller must already hold the id of the
	 * annotation.
	 */
	public void modificarAnotacio(Orgtbanotacio anotacio)throws JusticiaBusinessException;
	/**Obtenir Anotació
	* @param idanotacio
	* @return Orgtbanotacio
	* @throws JusticiaBusinessException
	*/
	
	public Orgtbanotacio obtenirAnotacio(String idanotacio) throws JusticiaBusinessException;
	/**
	 * Obté l'identificador i el nom de la aplicació d'entre una llista de noms d'aplicació corresponent als aplicatius que disposen de consultes definides al DOCOR
	 * @return List amb l'identificador i el nom de les aplicacions
	 * @throws ORGExceptionServeis
	 */
	public List obtenirAplicacionsAmbConsultes()throws ORGExceptionServeis;
	/**
	 * Obté l'identificador i el nom de la llista d'aplicacions d'entre una llista de noms d'aplicació corresponent als aplicatius assignats a una unitat i un usuari
	 * @param name String
	 * @param unitFuncionalId Integer
	 * @return List amb l'identificador i el nom de les aplicacions
	 * @throws ORGExceptionServeis
	 */
	public List obtenirAplicacionsUsuariUnitat(String name, Integer unitFuncionalId)throws ORGExceptionServeis;
	/**Obtenir Assenyalament
	* @return Orgtbassenyalament
	* @param assenyalament
	* @throws JusticiaBusinessException
	*/
	
	public Orgtbassenyalament obtenirAssenyalament(String assenyalament) throws JusticiaBusinessException;
	/**
	 * Both calendari and grup are passed as Strings and return a single OrgtbcalendariDia.
	 */
	public OrgtbcalendariDia obtenirCalendariDia(String calendari, String grup) throws JusticiaBusinessException;
	/**Retorna un  Objecte OrgtbconfigPerfGco
	* @param idPerfil
	* @return OrgtbconfigPerfGco
	* @throws JusticiaBusinessException
	*/
	public OrgtbconfigPerfGco obtenirConfPerfilGUS(short idPerfil) throws JusticiaBusinessException;
	/**Retorna una llista amb la configuració GUS del perfil
	* @param idPerfil
	* @return List
	* @throws JusticiaBusinessException
	*/
	public List obtenirConfiguracioGUS(short idPerfil)throws JusticiaBusinessException;
	/**
	 * Obté el número de convocat i assenyalament lligats a un procediment
	 * @param proc DadesProcedimentBean Dades del procediment
	 * @param filtreObertsTancat boolean
	 * @throws JusticiaBusinessException
	 * @throws ORGExceptionServeis
	 * @return List
	 */
	public List obtenirConvocatAssenyalament(DadesProcedimentBean proc, boolean filtreObertsTancat) throws JusticiaBusinessException,ORGExceptionServeis;
	/**Obtenir Assenyalament d'Inici
	* @param fechaInicio
	* @return OrgtbdataAsseny
	* @throws JusticiaBusinessException
	*/
	
	public OrgtbdataAsseny obtenirDataHoraAssenyalament(String fechaInicio) throws JusticiaBusinessException;
	/**
	 * Obté la descripció de l'assenyalament corresponent a unes dades de procediment determinades i segons l'idioma d'entrada
	 * @param codiProcediment String Corresponen al codi de procediment dins de l'origen de dades origen i que formarà part del ID de procediment
	 * @param idioma String Codi d'idioma de l'usuari
	 * @param sistemaGestor String identificador del sistema gestor origen del procediment
	 * @param num String Corresponen al numero que indica el número de convocat del procediment i que formarà part del ID de procediment
	 * @return String descrippciò de l'assenyalament
	 */
	public String obtenirDescripcioProcediment (String codiProcediment, String idioma, String sistemaGestor, String num)throws JusticiaBusinessException;
	/**Recupera el nom del Tipus d'Assenyalament
	* @param tipusAssenyalament
	* @param idioma
	* @return String
	* @throws JusticiaBusinessException
	*/
	public String obtenirDescripcioTipusAssenyalament(String tipusAssenyalament, String idioma) throws JusticiaBusinessException;
	/**
	 * Obtenir la descripció de la unitat adscrita
	 * @param codDst String Codi d'unitat per la qual s'ha de fer la consulta
	 * @param idioma String Codi d'idioma per realitzar la consulta
	 * @param currentDate String Data per realitzar la consulta
	 * @return String Descripció de la unitat adscrita
	 * @throws JusticiaBusinessException
	 */
	public String obtenirDescripcioUnitatAdscrita(String codDst, String idioma,String currentDate)throws JusticiaBusinessException;
	/**
	 * Obtenir la descripció de la unitat funcional
	 * @param codDst String Codi d'unitat per la qual s'ha de fer la consulta
	 * @param idioma String Codi d'idioma per realitzar la consulta
	 * @throws JusticiaBusinessException
	 */
	public String obtenirDescripcioUnitatFuncional(String codDst, String idioma)throws JusticiaBusinessException;
	/**
	* Obté les hores on una sala és disponible en una data concreta
	* @param trav
	* @return List
	* @throws ORGExceptionServeis
	* @throws JusticiaBusinessException
	*/
	
	public List obtenirDisponibDatesPerSala(ParametresCercaSalaBean trav) throws JusticiaBusinessException,ORGExceptionServeis,ORGExceptionGestorIntervalsHoraris;
	/**Obté les sales que són disponibles en un dia i hora
	* @param trav
	* @param fechaInicio
	* @return List
	* @throws ORGExceptionServeis
	* @throws JusticiaBusinessException
	*/
	public List obtenirDisponibSalesPerData(ParametresCercaSalaBean trav, String fechaInicio) throws JusticiaBusinessException,ORGExceptionServeis,ORGExceptionGestorIntervalsHoraris;
	/**Obtenir Disponibilitat Sala
	* @param param
	* @param data
	* @return List
	* @throws JusticiaBusinessException
	*/
	public List obtenirDisponibilitatSalesPerData(ParametresCercaSalaBean param, String data) throws JusticiaBusinessException;
	/**Obte Disponibilitat de la Sala
	* @param trav
	* @return List
	*/
	public List obtenirDisponibilitatSalesPerSala(ParametresCercaSalaBean trav) throws JusticiaBusinessException;
	/**Recupera Estat de l'Anotació
	* @param l_sIdentificador Codi d'Anotació
	* @param idioma
	* @throws JusticiaBusinessException
	* @return estatAnotacio List 
	*/
	
	public List obtenirEstatAnotacio(String l_sIdentificador, String idioma)throws JusticiaBusinessException;
	/**
	 * Generar el número d'ID de crida en funció de l'aplicatiu origen i els paràmetres de  procediment
	 * @param origen String
	 * @param sexe String
	 * @param numExpediente String
	 * @param tipValidacio String
	 * @return String identificador del procediment
	 * @throws JusticiaBusinessException
	 * @throws ORGExceptionServeis
	 */
	public String obtenirIdProcediment(String origen, String sexe, String numExpediente, String tipValidacio)throws JusticiaBusinessException,ORGExceptionServeis ;

	/**
	 * Returns a List, so one NIG can yield several procedure entries. Declares ORGExceptionServeis
	 * alongside the business exception.
	 */
	public List obtenirIdProcedimentPerNig(String nig, String codIndicadorNig, String numeroConvocat, String tipConvocat, String estatProcedimentCodi,String unitatFuncionalAdscrita)throws JusticiaBusinessException,ORGExceptionServeis;

	/**
	 * tipus is a boxed Integer, so the signature accepts null. id is a raw List.
	 */
	public List obtenirIntervinentsColaboradors(List id, String calendari, String grup, Integer tipus)throws JusticiaBusinessException;

	/* L'objectiu d'aquest mètode és obtenir la llista d'usuaris convocats a partir del codi de càrrec. */
	public List obtenirIntervinentsConvocats(List carrecsIds, String unitatsAdscrites)throws JusticiaBusinessException;

	/**
	 * All three arguments are Strings. d_desctren is passed as it is named.
	 */
	public List obtenirLlistaUnitatsDestinataries(String identificador, String idiomaActual, String d_desctren) throws JusticiaBusinessException;

	/**
	 * Builds the full list of queries from the caller's UserProperties.
	 */
	public List obtenirLlistatConsultesComplet(UserProperties usuari) throws JusticiaBusinessException;

	/**
	 * idConsulta is a primitive long, so unlike the String ids elsewhere it can never be null.
	 */
	public String obtenirNomConsulta(long idConsulta, String idioma)throws JusticiaBusinessException;
	/** Obtenir Nom de l'Usuari
	* @param usuariGencat
	* @return nomUsuari
	* @throws JusticiaBusinessException
	*/
	
	public String obtenirNomUsuari(String usuariGencat) throws JusticiaBusinessException;
	/**
	 * Takes the priority as a String and returns a raw List.
	 */
	public List obtenirPrioritatAnotacio(String pri)throws JusticiaBusinessException;
	/**
	 * The identifier parameter is named ID in upper case. ORGExceptionServeis is declared
	 * alongside the business exception.
	 */
	public DadesProcedimentBean obtenirProcedimentPerIdProcediment (String ID, String usr) throws JusticiaBusinessException,ORGExceptionServeis;
	/**
	 * Its OrgtborigenDades result is the type obtenirQueryConsulta takes as its sql argument.
	 */
	public OrgtborigenDades obtenirQuery(String identificador)throws JusticiaBusinessException;
	/**
	 * msl is a primitive boolean, but esValida is a boxed Integer and may be null.
	 */
	public String obtenirQueryConsulta(OrgtborigenDades sql, UserProperties usuari, boolean msl, String idiomaActual, Integer esValida)throws JusticiaBusinessException;
	/**
	 * Id is a boxed Integer. Declares ORGExceptionServeis as well as the business exception.
	 */
	public List obtenirRecursos(RecursosBean rec, String idioma, Integer Id)throws JusticiaBusinessException,ORGExceptionServeis;
	/**
	 * Unlike obtenirRecursos, declares only JusticiaBusinessException.
	 */
	public List obtenirRecursosPerAssenyalament(String identificador, String calendari, String idioma, Integer Id) throws JusticiaBusinessException;
	/**
	 * qtConvocats is a boxed Integer, so the signature accepts null.
	 */
	public List obtenirUsuarisPerAssenyalament(String time, String idSDua, String numeroConvocat, String estatProcedimentCodi, Integer qtConvocats) throws JusticiaBusinessException;
	/**
	 * Looks up one property by name and returns its value as a String.
	 */
	public String obtenirValorPropietat(String propietat) throws JusticiaBusinessException;
	/**
	 * Returns the view entity Orgvwassenyalament for one user and language.
	 */
	public Orgvwassenyalament obtenirVistaAssenyalament(String usuari, String idioma) throws JusticiaBusinessException;

}
