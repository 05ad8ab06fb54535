// Part of the backend stand-in (see BackendServer): the CMS ("prismic", under api/v2). The API root
// gives the content refs (one master ref); documents/search returns the documents of the master
// ref in the language asked that match every q predicate the app sends (at, has, date.before,
// date.after over document.type and my.<type>.<field>), sorted by the orderings. The documents
// are those of cms.json and those an editor publishes (POST api/v2/documents: a document in the
// same shape, which replaces the one with its id); each publication gives a new master ref.
package backend;

import static backend.DataFiles.list;
import static backend.DataFiles.map;
import static backend.DataFiles.obj;
import static backend.DataFiles.str;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the documents and the current master ref in memory; a search keeps the documents in the
 * language asked that pass every q predicate, then sorts them by the orderings.
 */
final class Cms {
    private static final Pattern PREDICATE = Pattern.compile("\\[\\[\\s*([a-z.]+)\\(\\s*([\\w.]+)\\s*(?:,\\s*(.*?))?\\s*\\)\\s*]]");
    private static final DateTimeFormatter PRISMIC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    private String masterRef;
    private final List<Object> documents;

    Cms(Path directory) {
        Map<String, Object> file = DataFiles.object(directory, "cms.json");
        masterRef = str(file, "masterRef");
        documents = new ArrayList<>(list(file.get("documents")));
    }

    synchronized Object handle(Request r) {
        if (r.match("POST", "api/v2/documents") != null) {
            Map<String, Object> document = r.bodyObject();
            documents.removeIf(item -> Objects.equals(str(obj(item), "id"), str(document, "id")));
            documents.add(document);
            masterRef = "published" + System.nanoTime();
            return map("id", str(document, "id"), "ref", masterRef);
        }
        if (r.match("GET", "api/v2") != null) {
            return map("refs", List.of(map("id", "master", "ref", masterRef, "isMasterRef", true)));
        }
        if (r.match("GET", "api/v2/documents/search") == null) {
            throw new HttpFailure(404, "No CMS route for " + String.join("/", r.path));
        }
        if (!masterRef.equals(r.query("ref"))) {
            throw new HttpFailure(404, "api_not_found_error: unknown ref " + r.query("ref"));
        }
        String lang = r.query("lang");
        List<Map<String, Object>> results = new ArrayList<>();
        for (Object item : documents) {
            Map<String, Object> document = obj(item);
            // With no lang every language is returned here, whereas Prismic then gives only the
            // master locale.
            if (lang != null && !"*".equals(lang) && !lang.equalsIgnoreCase(str(document, "lang"))) {
                continue;
            }
            boolean matches = true;
            for (String predicate : r.queries("q")) {
                matches &= matches(document, predicate);
            }
            if (matches) {
                results.add(document);
            }
        }
        String orderings = r.query("orderings");
        if (orderings != null) {
            Comparator<Map<String, Object>> order = null;
            for (String field : orderings.replaceAll("[\\[\\]]", "").split(",")) {
                boolean descending = field.trim().endsWith(" desc");
                String path = field.trim().replace(" desc", "");
                Comparator<Map<String, Object>> next = Comparator.comparing(d -> String.valueOf(field(d, path)),
                    Comparator.comparing((String v) -> v.matches("-?\\d+(\\.\\d+)?") ? String.format("%020.4f", Double.parseDouble(v)) : v));
                next = descending ? next.reversed() : next;
                order = order == null ? next : order.thenComparing(next);
            }
            results.sort(order);
        }
        // Every match comes back on one page here, whereas Prismic pages its results, 20 per page
        // by default.
        return map("page", 1L, "results_per_page", (long) results.size(), "results_size", (long) results.size(),
            "total_results_size", (long) results.size(), "total_pages", 1L, "results", results);
    }

    private boolean matches(Map<String, Object> document, String predicate) {
        Matcher m = PREDICATE.matcher(predicate);
        if (!m.matches()) {
            throw new HttpFailure(400, "api_parsing_error: unexpected field in " + predicate);
        }
        Object actual = field(document, m.group(2));
        String argument = m.group(3) == null ? null : m.group(3).replaceAll("^\"|\"$", "");
        // Only four predicates are known here; Prismic also accepts others, such as any, in and
        // fulltext, which this stub rejects with 400.
        switch (m.group(1)) {
            case "at":
                return actual != null && String.valueOf(actual).equals(argument);
            case "has":
                return actual != null;
            case "date.before":
                return actual != null && epoch(actual) < Long.parseLong(argument);
            case "date.after":
                return actual != null && epoch(actual) > Long.parseLong(argument);
            default:
                throw new HttpFailure(400, "api_parsing_error: unexpected field " + m.group(1));
        }
    }

    /** document.type / document.id, or my.<type>.<field> of a document of that type. */
    private static Object field(Map<String, Object> document, String path) {
        String[] parts = path.split("\\.");
        if (parts[0].equals("document")) {
            return document.get(parts[1]);
        }
        if (parts.length != 3 || !parts[1].equals(str(document, "type"))) {
            return null;
        }
        Object data = document.get("data");
        return data == null ? null : obj(data).get(parts[2]);
    }

    private static long epoch(Object value) {
        String text = String.valueOf(value);
        if (text.length() == 10) {
            return LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        return OffsetDateTime.parse(text, PRISMIC_TIME).toInstant().toEpochMilli();
    }
}
