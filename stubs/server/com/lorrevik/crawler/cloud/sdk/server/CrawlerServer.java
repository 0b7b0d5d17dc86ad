// Stands in for the crawler-cloud service that the crawler SDK (com.lorrevik.crawler.cloud.sdk)
// talks to: a JDK HttpServer on 127.0.0.1 with a port chosen at start, answering the SDK's config
// fetch and each /clweb/api/... path it calls (CrawlerService holds the logic and the state).
package com.lorrevik.crawler.cloud.sdk.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrawlerServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final CrawlerService service;

    private CrawlerServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.service = new CrawlerService(baseUrl());
    }

    public static CrawlerServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "crawler-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        CrawlerServer crawler = new CrawlerServer(http, executor);
        http.createContext("/clweb/", crawler::handle);
        http.start();
        return crawler;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code the service sent to a user's phone. */
    public String lastSmsCode() {
        return service.lastSmsCode();
    }

    /** The text of the last captcha image the service handed out. */
    public String lastCaptcha() {
        return service.lastCaptcha();
    }

    /** How many crawl tasks the SDK has told the service are finished. */
    public int finishedTasks() {
        return service.finishedTasks();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, Object> reply;
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply = CrawlerService.reply(CrawlerService.BAD_PARAM, "请求方式错误");
            } else {
                JsonObject body;
                try {
                    body = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = null;
                }
                try {
                    reply = body == null ? CrawlerService.reply(CrawlerService.BAD_PARAM, "请求格式错误")
                            : service.answer(exchange.getRequestURI().getPath(), body);
                } catch (RuntimeException e) {
                    reply = CrawlerService.reply(CrawlerService.BAD_PARAM, "请求参数错误");
                }
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
