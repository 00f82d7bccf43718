// Stand-in for the order server, which can't be had here: answers GetPower from the orders in
// orders.json beside this class. Run alone with a port as its argument, or from the tests.
package com.welroto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class OrderServer {
    public static final int DEFAULT_PORT = 8086;

    private final JsonArray orders;
    private final HttpServer server;

    public OrderServer(int port) throws IOException {
        orders = new Gson().fromJson(new InputStreamReader(
                OrderServer.class.getResourceAsStream("orders.json"), StandardCharsets.UTF_8), JsonArray.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/GetPower")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2)
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
        }
        JsonArray matching = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userId").getAsString().equals(form.get("userId"))
                    && (!form.containsKey("state") || order.get("state").getAsString().equals(form.get("state")))
                    && (!form.containsKey("orderNo") || order.get("orderNo").getAsString().equals(form.get("orderNo"))))
                matching.add(order);
        }
        int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int pageNum = Integer.parseInt(form.getOrDefault("pageNum", "1"));
        if (!"false".equals(form.get("reasonable")))
            // a reasonable page number lies between the first page and the last
            pageNum = Math.max(1, Math.min(pageNum, (matching.size() + pageSize - 1) / pageSize));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(pageNum * pageSize, matching.size()); i++)
            page.add(matching.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "success");
        answer.addProperty("success", true);
        answer.addProperty("total", matching.size());
        answer.add("resultData", page);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        OrderServer server = new OrderServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("order server on http://localhost:" + server.getPort() + "/");
    }
}
