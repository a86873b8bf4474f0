/*
 * A plain stand-in for the mall's server at www.mall.example, which is not to be had here.
 * It listens on 127.0.0.1:80, and with TLS on 127.0.0.1:443 (its key and certificate are in the
 * keystore that the tests trust, javax.net.ssl.trustStore), and answers every request with 200 and
 * a JSON object made from what came in: the scheme, the method, the route (the query after "?/"),
 * the form fields (url-encoded, or multipart, where a file part gives its byte count) and the
 * Cookie header it received. Each answer sets the cookie "route" to the route, so a later call
 * shows what the client sent back.
 */
package mall;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MallStub implements HttpHandler {
	private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
	private static HttpServer server;

	public static synchronized void start() throws IOException, GeneralSecurityException {
		if (server == null) {
			char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			secure.setHttpsConfigurator(new HttpsConfigurator(tls));
			secure.createContext("/", new MallStub());
			secure.start();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", new MallStub());
			server.start();
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String route = exchange.getRequestURI().getRawQuery();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (type != null && type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			for (String part : body.split(Pattern.quote(boundary))) {
				int end = part.indexOf("\r\n\r\n");
				Matcher m = DISPOSITION.matcher(part);
				if (end < 0 || !m.find()) {
					continue;
				}
				String value = part.substring(end + 4, part.length() - 2);
				fields.put(m.group(1), m.group(2) != null ? value.length() + " bytes"
						: new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		} else if (!body.isEmpty()) {
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("scheme", exchange instanceof HttpsExchange ? "https" : "http");
		answer.put("method", exchange.getRequestMethod());
		answer.put("route", route != null && route.startsWith("/") ? route.substring(1) : route);
		answer.put("fields", fields);
		answer.put("cookie", exchange.getRequestHeaders().getFirst("Cookie"));
		byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.getResponseHeaders().add("Set-Cookie", "route=" + answer.get("route"));
		exchange.sendResponseHeaders(200, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}
}
