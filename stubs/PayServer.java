// Stand-in for the company's pay system, which can't be had here. Run: java stubs/PayServer.java 8089
// Listens on 127.0.0.1 only; each POST under /pay_api/v1/weixin/ is answered in AjaxResult's shape:
// code 0, and data echoing the path, the content type and every parameter received (query and form body).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

public class PayServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/pay_api/v1/weixin/", PayServer::handle);
        server.start();
        System.out.println("pay system stand-in on http://127.0.0.1:" + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        StringJoiner params = new StringJoiner(",", "{", "}");
        parse(exchange.getRequestURI().getRawQuery(), params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        String data = "{\"path\":" + quote(exchange.getRequestURI().getPath()) + ",\"contentType\":"
                + quote(contentType) + ",\"params\":" + params + "}";
        byte[] reply = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parse(String encoded, StringJoiner params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(quote(URLDecoder.decode(name, StandardCharsets.UTF_8)) + ":"
                    + quote(URLDecoder.decode(value, StandardCharsets.UTF_8)));
        }
    }

    private static String quote(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
