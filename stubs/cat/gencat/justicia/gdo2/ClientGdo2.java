// Stand-in for the GDO2 document manager client: version v of document id is the file <directori>/<id>/<v>.pdf (newest if v is null).
package cat.gencat.justicia.gdo2;

import java.io.*;
import java.nio.file.Files;

public class ClientGdo2 {
	private final String directori;
	public String versio;

	public ClientGdo2(String directori) {
		this.directori = directori;
	}

	public byte[] document(String id, String versio) throws IOException {
		File carpeta = new File(directori, id);
		for (String fitxer : versio == null && carpeta.list() != null ? carpeta.list() : new String[0]) {
			String v = fitxer.replace(".pdf", "");
			if (versio == null || v.length() > versio.length() || v.length() == versio.length() && v.compareTo(versio) > 0)
				versio = v;
		}
		this.versio = versio;
		return Files.readAllBytes(new File(carpeta, versio + ".pdf").toPath());
	}
}
