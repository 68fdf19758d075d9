/*
 * Stand-in for the host's API server, which can't be had: a small HTTP server on this machine
 * (JDK com.sun.net.httpserver) that answers each functionId with a JSON file from one folder and
 * logs each request. For a request "functionId=F" with JSON body params it answers the first file
 * that exists of "F@KEY=VALUE.json" (one for each top-level param, in the body's order) and
 * "F.json"; with none of them it answers 404. Run alone: java ... ApiStandInServer FOLDER [PORT].
 */
package com.weltetia.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ApiStandInServer {
    /** One request as the server saw it. */
    public static final class Request {
        public final String functionId;
        public final JSONObject params;
        public final String answeredWith;

        Request(String functionId, JSONObject params, String answeredWith) {
            this.functionId = functionId;
            this.params = params;
            this.answeredWith = answeredWith;
        }

        @Override
        public String toString() {
            return functionId + " " + params.toJSONString() + " -> " + answeredWith;
        }
    }

    private final File folder;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public ApiStandInServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
    }

    public ApiStandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** host:port, the form Configuration's setting takes. */
    public String getHost() {
        return "localhost:" + server.getAddress().getPort();
    }

    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Request> getRequests(String functionId) {
        List<Request> matching = new ArrayList<>();
        for (Request request : getRequests()) {
            if (request.functionId.equals(functionId)) {
                matching.add(request);
            }
        }
        return matching;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String functionId = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("functionId=")) {
                functionId = URLDecoder.decode(pair.substring("functionId=".length()), "UTF-8");
            }
        }
        JSONObject params;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            String body = buffer.toString(StandardCharsets.UTF_8);
            params = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        } catch (RuntimeException e) {
            params = new JSONObject();
        }
        File file = responseFile(functionId, params);
        Request request = new Request(functionId, params, file == null ? "404" : file.getName());
        requests.add(request);
        System.out.println("stand-in server: " + request);
        byte[] bytes = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private File responseFile(String functionId, JSONObject params) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            File file = new File(folder, functionId + "@" + param.getKey() + "=" + param.getValue() + ".json");
            if (file.isFile()) {
                return file;
            }
        }
        File file = new File(folder, functionId + ".json");
        return file.isFile() ? file : null;
    }
}
