// Stand-in for the app's API server, which can't be had here: a small working replacement that
// serves the four endpoints of api/APIInterface from the data in stubs/data.
// Run from the project's root: java stubs/ApiServer.java [data folder]
// It listens on the port that the api_url string names (8089).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ApiServer {
  static final int PORT = 8089;
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
  static final String[] PRAYERS = {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"};

  static Path data;

  public static void main(String[] args) throws IOException {
    data = Paths.get(args.length > 0 ? args[0] : "stubs/data");
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
    server.createContext("/", ApiServer::handle);
    server.start();
    System.out.println("API stand-in on http://localhost:" + PORT + "/ serving " + data.toAbsolutePath());
  }

  static void handle(HttpExchange exchange) throws IOException {
    // Paths: a/update/{appId}, a/widget/{appId}, d/campaign/{campaignId}, az/athan/{organizationId}
    String[] parts = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/");
    String body = null;
    if (parts.length == 3 && exchange.getRequestMethod().equals("GET")) {
      String route = parts[0] + "/" + parts[1];
      String id = parts[2];
      if (route.equals("a/update") || route.equals("a/widget") || route.equals("d/campaign")) {
        body = read(data.resolve(parts[1]).resolve(id + ".json"));
      } else if (route.equals("az/athan")) {
        body = athan(id);
      }
    }
    System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (body == null ? 404 : 200));
    byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  static String read(Path file) throws IOException {
    return Files.isRegularFile(file) ? Files.readString(file) : null;
  }

  /**
   * The timetable of today and the next day, from the mosque's daily clock times in
   * athan/{organizationId}.properties; Jumuah sessions only on a Friday.
   */
  static String athan(String organizationId) throws IOException {
    Path file = data.resolve("athan").resolve(organizationId + ".properties");
    if (!Files.isRegularFile(file)) {
      return null;
    }
    Properties times = new Properties();
    try (Reader reader = Files.newBufferedReader(file)) {
      times.load(reader);
    }
    ZoneId zone = ZoneId.systemDefault();
    List<String> days = new ArrayList<>();
    for (LocalDate day = LocalDate.now(zone), end = day.plusDays(2); day.isBefore(end); day = day.plusDays(1)) {
      StringBuilder entry = new StringBuilder("{\"date\":" + at(day, "00:00", zone));
      StringBuilder iqamah = new StringBuilder();
      for (String prayer : PRAYERS) {
        entry.append(",\"").append(prayer).append("\":").append(at(day, times.getProperty(prayer), zone));
        if (times.getProperty(prayer + ".iqamah") != null) {
          iqamah.append("\"").append(prayer).append("\":").append(at(day, times.getProperty(prayer + ".iqamah"), zone)).append(",");
        }
      }
      boolean friday = day.getDayOfWeek() == DayOfWeek.FRIDAY;
      String jumuah = friday ? list(day, times.getProperty("jumuah", ""), zone) : "[]";
      String jumuahIqamah = friday ? list(day, times.getProperty("jumuah.iqamah", ""), zone) : "[]";
      entry.append(",\"jumuah\":").append(jumuah);
      entry.append(",\"iqamah\":{").append(iqamah).append("\"jumuah\":").append(jumuahIqamah).append("}}");
      days.add(entry.toString());
    }
    return "{\"name\":\"" + times.getProperty("name", organizationId) + "\",\"timezone\":\"" + zone
        + "\",\"timetable\":[" + String.join(",", days) + "]}";
  }

  static String at(LocalDate day, String clock, ZoneId zone) {
    return "\"" + day.atTime(LocalTime.parse(clock.trim())).atZone(zone).format(ISO) + "\"";
  }

  static String list(LocalDate day, String clocks, ZoneId zone) {
    List<String> items = new ArrayList<>();
    for (String clock : clocks.split(",")) {
      if (!clock.isBlank()) {
        items.add(at(day, clock, zone));
      }
    }
    return "[" + String.join(",", items) + "]";
  }
}
