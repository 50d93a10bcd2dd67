package server;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The address the app reaches its server at: read from the app's own resource file, the one that
 * app.session3.UriProvider and app.call.NetworkTransport read, so the two always agree.
 */
final class Settings {
    final String host;
    final int port;
    /** The root of the HTTP API (UriProvider's http path). */
    final String httpPath;

    private Settings(String host, int port, String httpPath) {
        this.host = host;
        this.port = port;
        this.httpPath = httpPath.endsWith("/") ? httpPath : httpPath + "/";
    }

    static Settings read(Path file) throws IOException {
        if (!Files.exists(file)) {
            throw new IOException("no settings file " + file.toAbsolutePath() + ": start the server from the repository root");
        }
        Map<String, String> values = new HashMap<>();
        try {
            var document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
            NodeList nodes = document.getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i) instanceof Element element) {
                    values.put(element.getAttribute("name"), element.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            throw new IOException("unreadable settings file " + file, e);
        }
        return new Settings(values.getOrDefault("backend_host", "127.0.0.1"),
                Integer.parseInt(values.getOrDefault("backend_port", "8080")),
                values.getOrDefault("backend_http_path", "/"));
    }
}
