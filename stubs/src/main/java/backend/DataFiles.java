// Part of the backend stand-in (see BackendServer): reads its data files and holds the small helpers
// its handlers share over JSON values.
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataFiles {
    private DataFiles() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> object(Path directory, String name) {
        try {
            return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(directory.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read data file " + directory.resolve(name), e);
        }
    }

    /** A JSON object from alternating names and values. */
    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    static String str(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? null : value.toString();
    }

    static double num(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? 0.0 : ((Number) value).doubleValue();
    }

    static boolean bool(Map<String, Object> map, String name) {
        return Boolean.TRUE.equals(map.get(name));
    }

    /** "fr-CA" (or any culture starting with fr) picks French, anything else English. */
    static boolean french(String culture) {
        return culture != null && culture.toLowerCase().startsWith("fr");
    }

    /** The text of a data file's {"en": ..., "fr": ...} value in a culture; a plain string stays. */
    static String text(Object localized, String culture) {
        if (localized == null || localized instanceof String) {
            return (String) localized;
        }
        Map<String, Object> map = obj(localized);
        Object value = map.get(french(culture) ? "fr" : "en");
        return value != null ? value.toString() : str(map, "en");
    }

    /** The app's LocalizableString: {"en-CA": ..., "fr-CA": ...}. */
    static Map<String, Object> localizable(Object localized) {
        return map("en-CA", text(localized, "en-CA"), "fr-CA", text(localized, "fr-CA"));
    }

    /** A property bag value with its type tag, e.g. {"value": true, "__type": "ValueOfBoolean"}. */
    static Map<String, Object> typed(Object value, String type) {
        return map("value", value, "__type", type);
    }

    /** The stores' zone (Eastern time), in which the app counts its days and flyer weeks. */
    static final ZoneId STORES_ZONE = ZoneId.of("America/Toronto");

    /** Today in the stores' zone. */
    static LocalDate today() {
        return LocalDate.now(STORES_ZONE);
    }

    /** The first day (a Thursday) of the flyer week offset weeks from the current one. */
    static LocalDate weekStart(long offset) {
        return today().with(TemporalAdjusters.previousOrSame(DayOfWeek.THURSDAY)).plusWeeks(offset);
    }

    /** The flyer week that holds a date written as yyyy-MM-dd (anything after the date is ignored). */
    static LocalDate weekOf(String date) {
        return LocalDate.parse(date.substring(0, 10)).with(TemporalAdjusters.previousOrSame(DayOfWeek.THURSDAY));
    }

    static double round(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }
}
