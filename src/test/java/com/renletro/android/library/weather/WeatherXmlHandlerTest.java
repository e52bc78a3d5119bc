/*
 * Parses a fixed US-unit weather reply with WeatherXmlHandler and hands the result to a
 * WeatherManager. It then reads the display texts by item index, first in Celsius and then in
 * Fahrenheit. The test shows that forecast values given in Fahrenheit are converted for the
 * Celsius display, and that the current temperature is taken from the matching element.
 */
package com.renletro.android.library.weather;

import static org.junit.Assert.*;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class WeatherXmlHandlerTest {
	static final String US_DOCUMENT = "<xml_api_reply><weather><forecast_information><city data=\"Springfield\"/>"
		+ "<unit_system data=\"US\"/></forecast_information><current_conditions><condition data=\"Partly Cloudy\"/>"
		+ "<temp_f data=\"50\"/><temp_c data=\"10\"/></current_conditions><forecast_conditions><day_of_week data=\"Mon\"/>"
		+ "<low data=\"41\"/><high data=\"59\"/><condition data=\"Rain\"/></forecast_conditions></weather></xml_api_reply>";

	@Test
	public void aUsDocumentIsKeptInCelsiusAndShownInEitherUnit() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		WeatherXmlHandler handler = new WeatherXmlHandler();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader(US_DOCUMENT)));

		WeatherManager manager = new WeatherManager();
		manager.weather = handler.getWeather();
		manager.updating = true;
		// true asks for Celsius: the current temperature comes from temp_c (10), and the forecast
		// 41/59 F becomes (41-32)*5/9 = 5 and (59-32)*5/9 = 15.
		manager.refresh("Springfield", true);
		assertEquals("Springfield", manager.weather.getCity());
		assertEquals("10\u00b0", manager.getItemText(10));
		// The manager displays "Partly Sunny" for the parsed "Partly Cloudy" condition.
		assertEquals("Partly Sunny", manager.getItemText(20));
		assertEquals("Mon", manager.getItemText(1));
		assertEquals("5\u00b0/15\u00b0", manager.getItemText(11));
		assertEquals("Rain", manager.getItemText(21));
		// The document has only one forecast day, so the second day's slot reports no data.
		assertEquals("No weather data", manager.getItemText(12));

		// With false, the values are shown as given: temp_f 50 and the forecast's 41 and 59.
		manager.refresh("Springfield", false);
		assertEquals("50\u00b0", manager.getItemText(10));
		assertEquals("41\u00b0/59\u00b0", manager.getItemText(11));
	}
}
