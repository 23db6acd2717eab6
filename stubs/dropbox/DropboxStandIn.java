// Stand-in for the Dropbox API server (Dropbox's own servers can't be reached here). It serves HTTPS on
// localhost port 443 and answers POST /2/files/list_folder, listing a folder of this machine that stands for
// the Dropbox account's root; paths match without regard to case, as on Dropbox.
// Run: java stubs/dropbox/DropboxStandIn.java ROOT_FOLDER KEYSTORE KEYSTORE_PASSWORD (with-stub does this).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DropboxStandIn {

    static final Pattern PATH = Pattern.compile("\"path\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    static Path root;

    public static void main(String[] args) throws Exception {
        root = Path.of(args[0]).toRealPath();
        char[] password = args[2].toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(args[1]), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/2/files/list_folder", DropboxStandIn::listFolder);
        server.start();
    }

    /**
     * Unlike Dropbox, which rejects a request without a valid access token, this stub never reads
     * the Authorization header. It also ignores every argument but path, such as recursive.
     */
    static void listFolder(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher path = PATH.matcher(body);
        Path folder = path.find() ? find(path.group(1).replaceAll("\\\\(.)", "$1")) : null;
        // A path naming a file also gets path/not_found here, where Dropbox answers
        // path/not_folder.
        if (folder == null || !Files.isDirectory(folder)) {
            reply(exchange, 409, "{\"error_summary\": \"path/not_found/..\", \"error\": {\".tag\": \"path\", \"path\": {\".tag\": \"not_found\"}}}");
            return;
        }
        List<String> entries;
        try (Stream<Path> items = Files.list(folder)) {
            entries = items.map(DropboxStandIn::metadata).collect(Collectors.toList());
        }
        // has_more is always false and every entry comes in one reply, while Dropbox may split a
        // large folder into pages fetched through list_folder/continue, which this stub does not
        // serve.
        reply(exchange, 200, "{\"entries\": [" + String.join(", ", entries) + "], \"cursor\": " + quote("list:" + path.group(1))
                + ", \"has_more\": false}");
    }

    // the file or folder at a Dropbox path ("" is the root), each part matched without regard to case
    static Path find(String dropboxPath) throws IOException {
        Path found = root;
        for (String part : dropboxPath.split("/")) {
            if (part.isEmpty()) continue;
            if (!Files.isDirectory(found)) return null;
            try (Stream<Path> items = Files.list(found)) {
                found = items.filter(p -> p.getFileName().toString().equalsIgnoreCase(part)).findFirst().orElse(null);
            }
            if (found == null) return null;
        }
        return found;
    }

    static String metadata(Path item) {
        try {
            String display = "/" + root.relativize(item).toString().replace(File.separatorChar, '/');
            String lower = display.toLowerCase(Locale.ROOT);
            String common = "\"name\": " + quote(item.getFileName().toString()) + ", \"id\": \"id:" + Integer.toHexString(lower.hashCode())
                    + "\", \"path_lower\": " + quote(lower) + ", \"path_display\": " + quote(display);
            if (Files.isDirectory(item)) return "{\".tag\": \"folder\", " + common + "}";
            Instant modified = Files.getLastModifiedTime(item).toInstant().truncatedTo(ChronoUnit.SECONDS);
            return "{\".tag\": \"file\", " + common + ", \"client_modified\": \"" + modified + "\", \"server_modified\": \""
                    + modified + "\", \"rev\": \"" + String.format("%016x", modified.toEpochMilli()) + "\", \"size\": "
                    + Files.size(item) + "}";
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
