/*
 * Stand-in for the weather web service the app reads (GET /ig/api?weather=LOCATION&hl=L), which
 * is gone. A small HTTP server on 127.0.0.1 answers with the XML document the app parses, built
 * from weather-cities.txt beside this file. Languages starting with "e" (English) get US units,
 * any other SI; a location it does not hold gets a reply without conditions. The app's URL stays:
 * useAsProxy() points the JVM's HTTP proxy at this server.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the city table once, keyed by the text before the first comma, trimmed and lower-cased, so
 * "Paris, France" and "paris" match; each line's fields are name, condition, Celsius temperature,
 * humidity and wind, then forecast days as "DAY LOW HIGH CONDITION". The server binds a free port,
 * which useAsProxy reads. Each request builds its reply afresh: current conditions carry both
 * units, and forecasts convert to Fahrenheit only for English (21 gives 69.8, rounded to 70).
 */
public final class WeatherService {
	private final HttpServer server;
	private final Map<String, String[]> cities = new HashMap<>();

	private WeatherService() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				WeatherService.class.getResourceAsStream("/weather-cities.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null; ) {
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] fields = line.split("\\|");
				cities.put(cityKey(fields[0]), fields);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ig/api", this::answer);
		server.start();
	}

	public static WeatherService start() throws IOException {
		return new WeatherService();
	}

	/** Sends the JVM's plain HTTP requests to this server, whatever host they name. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	private static String cityKey(String location) {
		int comma = location.indexOf(',');
		return (comma < 0 ? location : location.substring(0, comma)).trim().toLowerCase(Locale.ROOT);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String[] city = cities.get(cityKey(query.getOrDefault("weather", "")));
		boolean us = query.getOrDefault("hl", "").toLowerCase(Locale.ROOT).startsWith("e");
		byte[] body = document(city, us).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String document(String[] city, boolean us) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<xml_api_reply version=\"1\"><weather>\n");
		if (city == null) {
			xml.append("<problem_cause data=\"\"/>\n");
		} else {
			int tempC = Integer.parseInt(city[2]);
			xml.append("<forecast_information>").append(data("city", city[0]))
				.append(data("unit_system", us ? "US" : "SI")).append("</forecast_information>\n");
			xml.append("<current_conditions>").append(data("condition", city[1]))
				.append(data("temp_f", String.valueOf(fahrenheit(tempC))))
				.append(data("temp_c", String.valueOf(tempC)))
				.append(data("humidity", "Humidity: " + city[3] + "%"))
				.append(data("icon", icon(city[1])))
				.append(data("wind_condition", "Wind: " + city[4])).append("</current_conditions>\n");
			for (int i = 5; i < city.length; i++) {
				String[] day = city[i].split(" ", 4);
				int low = Integer.parseInt(day[1]);
				int high = Integer.parseInt(day[2]);
				xml.append("<forecast_conditions>").append(data("day_of_week", day[0]))
					.append(data("low", String.valueOf(us ? fahrenheit(low) : low)))
					.append(data("high", String.valueOf(us ? fahrenheit(high) : high)))
					.append(data("icon", icon(day[3])))
					.append(data("condition", day[3])).append("</forecast_conditions>\n");
			}
		}
		return xml.append("</weather></xml_api_reply>\n").toString();
	}

	private static int fahrenheit(int celsius) {
		return Math.round(celsius * 9 / 5f + 32);
	}

	private static String icon(String condition) {
		return "/ig/images/weather/" + condition.toLowerCase(Locale.ROOT).replace(' ', '_') + ".gif";
	}

	private static String data(String element, String value) {
		return "<" + element + " data=\"" + value + "\"/>";
	}
}
