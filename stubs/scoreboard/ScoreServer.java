package scoreboard;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's score server (www.scoreboard.example), on loopback only. It keeps every
 * submitted score, in memory, with the day it came, and lists those of a day, month or year back,
 * best first. The emulator reaches it as an HTTP proxy:
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so the game's URLs stay as they are.
 */
public final class ScoreServer {

    private static final class Entry {
        String pid, name;
        int score, year, month, day;
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    /** Starts a server on the loopback port given (0 for any free one). */
    public static HttpServer start(int port) throws IOException {
        final ScoreServer scores = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/misc/SubScore.aspx", exchange -> scores.submit(exchange));
        server.createContext("/misc/getscore.aspx", exchange -> scores.list(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Score server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private synchronized void submit(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        Calendar today = Calendar.getInstance();
        Entry entry = new Entry();
        entry.pid = params.get("Pid");
        entry.name = params.get("name");
        entry.score = Integer.parseInt(params.get("score"));
        entry.year = today.get(Calendar.YEAR);
        entry.month = today.get(Calendar.MONTH) + 1;
        entry.day = today.get(Calendar.DAY_OF_MONTH);
        entries.add(entry);
        reply(exchange, "text/plain", "OK");
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String[] date = params.get("date").split("-");
        int year = Integer.parseInt(date[0]), month = Integer.parseInt(date[1]), day = Integer.parseInt(date[2]);
        String sort = params.get("sort");
        List<Entry> found = new ArrayList<Entry>();
        for (Entry e : entries) {
            if (e.pid.equals(params.get("Pid")) && e.year == year
                    && (sort.equals("year") || e.month == month && (sort.equals("month") || e.day == day))) {
                found.add(e);
            }
        }
        found.sort((a, b) -> b.score - a.score);
        StringBuilder xml = new StringBuilder("<Root>");
        for (Entry e : found.subList(0, Math.min(found.size(), Integer.parseInt(params.get("totalRec"))))) {
            xml.append("<Entry><name>").append(escape(e.name)).append("</name><score>").append(e.score)
                    .append("</score><countrycode>XX</countrycode></Entry>");
        }
        reply(exchange, "text/xml", xml.append("</Root>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
