// Stand-in for the GDO2 document manager client: a folder holding document id at version v as <directori>/<id>/<v>.pdf.
package cat.gencat.justicia.gdo2;

import java.io.IOException;
import java.nio.file.*;
import java.util.Comparator;
import java.util.stream.Stream;

public class ClientGdo2 {
	private final String directori;
	public String versio;

	public ClientGdo2(String directori) {
		this.directori = directori;
	}

	/** The bytes of document id at versio, the newest when versio is null; versio then holds the one given. */
	public byte[] document(String id, String versio) throws IOException {
		Path carpeta = Paths.get(directori, id);
		if (versio == null)
			try (Stream<Path> fitxers = Files.list(carpeta)) {
				versio = fitxers.map(f -> f.getFileName().toString().replace(".pdf", "")).max(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder())).orElse("");
			}
		this.versio = versio;
		return Files.readAllBytes(carpeta.resolve(versio + ".pdf"));
	}
}
