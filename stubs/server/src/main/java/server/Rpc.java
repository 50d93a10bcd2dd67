package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okio.Buffer;

/**
 * The RPC envelope as app.call.NetworkTransport frames it. The request body is three parts, each
 * a big-endian int length and its bytes: the common parameters (PubPara), the control block
 * (ReqControl: service, method, seqid...) and the business message; the X-Payload-Format header
 * names their encoding (PROTOBUF: the two envelope parts are Base64 text of Wire bytes; JSON: JSON
 * text), the `token` header the session. The answer is two parts: the response envelope
 * (RspNotifyControl) as Base64 text, and the business message.
 *
 * <p>The service and method names reach the server only as the app decodes them at run time: in
 * the sources every one of them is a hidden string, and this stand-in decodes none, so it holds
 * no table of them. Each call is answered with its own seqid, service and method and the result
 * code {@link #NO_HANDLER}: no business message is served over RPC.
 */
final class Rpc {
    /** RspNotifyControl.result.code for a service method that this server has no handler for. */
    static final long NO_HANDLER = 404;

    private final Store store;

    Rpc(Store store) {
        this.store = store;
    }

    /** ReqControl's fields that the answer needs. */
    record Control(String service, String method, long seqid) {
    }

    void handle(HttpExchange exchange) throws IOException {
        boolean json = "JSON".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("X-Payload-Format"));
        List<byte[]> parts = readParts(exchange.getRequestBody().readAllBytes(), 3);
        Control control;
        try {
            control = json ? controlFromJson(parts.get(1)) : controlFromProto(Base64.getDecoder().decode(new String(parts.get(1), StandardCharsets.UTF_8).trim()));
        } catch (RuntimeException e) {
            byte[] text = ("bad RPC envelope: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String caller;
        synchronized (store) {
            Store.Account account = store.accountByToken(token);
            caller = account == null ? "no session" : "uid " + account.uid;
        }
        System.out.println("server: rpc " + control.service() + "." + control.method() + " (" + caller + "): no handler");
        byte[] envelope = json
                ? responseJson(control, NO_HANDLER, "no handler for " + control.service() + "." + control.method()).toString().getBytes(StandardCharsets.UTF_8)
                : responseProto(control, NO_HANDLER, "no handler for " + control.service() + "." + control.method());
        byte[] answer = writeParts(List.of(Base64.getEncoder().encode(envelope), new byte[0]));
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static List<byte[]> readParts(byte[] body, int count) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
        List<byte[]> parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (in.available() < 4) {
                parts.add(new byte[0]);
                continue;
            }
            int size = in.readInt();
            if (size < 0 || size > in.available()) {
                throw new IOException("bad frame");
            }
            byte[] part = new byte[size];
            in.readFully(part);
            parts.add(part);
        }
        return parts;
    }

    static byte[] writeParts(List<byte[]> parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (byte[] part : parts) {
                out.writeInt(part.length);
                out.write(part);
            }
        }
        return bytes.toByteArray();
    }

    /** ReqControl from Wire bytes: service (1), method (2), seqid (3); other fields skipped. */
    static Control controlFromProto(byte[] bytes) {
        String service = "";
        String method = "";
        long seqid = 0;
        try {
            ProtoReader reader = new ProtoReader(new Buffer().write(bytes));
            long token = reader.beginMessage();
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                switch (tag) {
                    case 1 -> service = ProtoAdapter.STRING.decode(reader);
                    case 2 -> method = ProtoAdapter.STRING.decode(reader);
                    case 3 -> seqid = ProtoAdapter.INT64.decode(reader);
                    default -> reader.skip();
                }
            }
            reader.endMessageAndGetUnknownFields(token);
        } catch (IOException e) {
            throw new IllegalArgumentException("ReqControl: " + e.getMessage(), e);
        }
        return new Control(service, method, seqid);
    }

    /** ReqControl from the JSON that the app's Gson writes (its property names). */
    static Control controlFromJson(byte[] bytes) {
        JsonObject object = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        return new Control(object.has("service") ? object.get("service").getAsString() : "",
                object.has("method") ? object.get("method").getAsString() : "",
                object.has("seqid") ? object.get("seqid").getAsLong() : 0);
    }

    /**
     * RspNotifyControl as Wire bytes: service (2), method (3), seqid (5), ts_ms (8) and
     * result (20: code 1, message 2).
     */
    static byte[] responseProto(Control control, long code, String message) throws IOException {
        Buffer result = new Buffer();
        ProtoWriter resultWriter = new ProtoWriter(result);
        ProtoAdapter.INT64.encodeWithTag(resultWriter, 1, code);
        ProtoAdapter.STRING.encodeWithTag(resultWriter, 2, message);
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, control.service());
        ProtoAdapter.STRING.encodeWithTag(writer, 3, control.method());
        ProtoAdapter.INT64.encodeWithTag(writer, 5, control.seqid());
        ProtoAdapter.INT64.encodeWithTag(writer, 8, System.currentTimeMillis());
        ProtoAdapter.BYTES.encodeWithTag(writer, 20, result.readByteString());
        return buffer.readByteArray();
    }

    static JsonObject responseJson(Control control, long code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.addProperty("service", control.service());
        out.addProperty("method", control.method());
        out.addProperty("seqid", control.seqid());
        out.addProperty("ts_ms", System.currentTimeMillis());
        out.add("result", result);
        return out;
    }
}
