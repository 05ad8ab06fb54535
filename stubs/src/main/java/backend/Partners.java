// Part of the backend stand-in (see BackendServer): the partner services. "voila" answers the
// delivery-area check of a postal code, the matching of products to the delivery service's
// catalogue and the transfer of a cart to it (kept per customer), and its web shop's sign-in (sso) with a
// plain page; "fenrolor" answers the flyer
// publications of a store, the products of a flyer and its pages as storefront markup (the format
// the flyer SDK stand-in reads, see com.fenrolor.sfml.StoreFront): one page image per page, with a
// tap area per product on it. Delivery areas and flyers come from partners.json, product names
// and prices from the catalogue.
package backend;

import static backend.DataFiles.STORES_ZONE;
import static backend.DataFiles.list;
import static backend.DataFiles.map;
import static backend.DataFiles.num;
import static backend.DataFiles.obj;
import static backend.DataFiles.str;
import static backend.DataFiles.text;
import static backend.DataFiles.today;
import static backend.DataFiles.weekStart;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads partners.json once, keeping its voila settings and flyer list, and looks products up in
 * Commerce for names, prices and UPCs. voila and fenrolor each pick a route by method and path and
 * answer 404 for any route they don't know. Postal codes lose their spaces and are upper-cased,
 * then match when they start with any listed prefix of the delivery or pickup areas. A UPC counts
 * as carried only if it is not in unavailableUpcs and Commerce finds it; cart transfers add
 * quantities per customer into transferredCarts, a map both synchronized entry points share.
 * Flyers are listed from the day before their Thursday week start through its seventh day, and
 * their tap areas are scaled from page fractions to a 1000 by 1400 page.
 */
final class Partners {
    /** A flyer page's size in the units of its markup; the data places items in fractions of it. */
    private static final long PAGE_WIDTH = 1000;
    private static final long PAGE_HEIGHT = 1400;

    private final Commerce commerce;
    private final Map<String, Object> voila;
    private final List<Object> flyers;
    /** customer id -> UPC -> quantity sent to the delivery service. */
    private final Map<String, Map<String, Long>> transferredCarts = new LinkedHashMap<>();

    Partners(Path data, Commerce commerce) {
        this.commerce = commerce;
        Map<String, Object> file = DataFiles.object(data, "partners.json");
        voila = obj(file.get("voila"));
        flyers = list(file.get("flyers"));
    }

    synchronized Object voila(Request r) {
        if (r.match("POST", "Sobeys/postalcodecheck/v1/api/CheckPostalCode") != null) {
            String postalCode = str(r.bodyObject(), "postalCode").replace(" ", "").toUpperCase(Locale.ROOT);
            boolean deliverable = inArea(postalCode, "deliveryAreas");
            boolean collectable = inArea(postalCode, "pickupAreas");
            return map("collectable", collectable, "deliverable", deliverable,
                "brand", deliverable || collectable ? str(voila, "brand") : null);
        }
        if (r.match("POST", "api/voila/product/v1/external/map") != null) {
            List<Object> matched = new ArrayList<>();
            for (Object item : list(r.bodyObject().get("products"))) {
                String upc = str(obj(item), "upc");
                Map<String, Object> product = available(upc);
                matched.add(map("upc", upc, "sourcePrice", str(obj(item), "igaPrice"),
                    "mappingType", product == null ? "None" : "MainArticle",
                    "mappedId", product == null ? null : str(product, "id"),
                    "mappedPrice", product == null ? null : String.format(Locale.ROOT, "%.2f", Commerce.currentPrice(product)),
                    "englishProductName", product == null ? null : text(product.get("name"), "en"),
                    "frenchProductName", product == null ? null : text(product.get("name"), "fr")));
            }
            return matched;
        }
        if (r.match("POST", "voila-orders/v1/customer-cart/external") != null) {
            Map<String, Object> body = r.bodyObject();
            if (!inArea(str(body, "postalCode").replace(" ", "").toUpperCase(Locale.ROOT), "deliveryAreas")
                && !inArea(str(body, "postalCode").replace(" ", "").toUpperCase(Locale.ROOT), "pickupAreas")) {
                throw new HttpFailure(422, "The postal code is outside the delivery area");
            }
            Map<String, Long> cart = transferredCarts.computeIfAbsent(str(body, "customerId"), k -> new LinkedHashMap<>());
            List<Object> added = new ArrayList<>();
            List<Object> unavailable = new ArrayList<>();
            for (Object item : list(body.get("products"))) {
                String upc = str(obj(item), "upc");
                long quantity = (long) num(obj(item), "quantity");
                if (available(upc) != null) {
                    cart.merge(upc, quantity, Long::sum);
                    added.add(map("upc", upc, "quantity", quantity));
                } else {
                    unavailable.add(map("upc", upc, "quantity", quantity));
                }
            }
            return map("addedProducts", added, "unavailableProducts", unavailable);
        }
        if (r.match("GET", "sso") != null) {
            // The web shop's sign-in (apiKey, UID, its signature, redirect_url): a plain page.
            return new BackendServer.Text("text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><title>Voila</title></head><body><h1>Voila</h1><p>Signed in</p></body></html>");
        }
        throw new HttpFailure(404, "No delivery route for " + r.method + " " + String.join("/", r.path));
    }

    private boolean inArea(String postalCode, String areas) {
        for (Object prefix : list(voila.get(areas))) {
            if (postalCode.startsWith(String.valueOf(prefix))) {
                return true;
            }
        }
        return false;
    }

    /** The catalogue product of a UPC when the delivery service carries it, else null. */
    private Map<String, Object> available(String upc) {
        if (list(voila.get("unavailableUpcs")).contains(upc)) {
            return null;
        }
        try {
            return commerce.productByUpc(upc);
        } catch (HttpFailure notInCatalogue) {
            return null;
        }
    }

    synchronized Object fenrolor(Request r) {
        List<String> p;
        if (r.path.size() >= 3 && r.path.get(0).equals("flyerkit") && r.path.get(2).equals("publications") && r.method.equals("GET")) {
            String store = r.query("store_code");
            String locale = r.query("locale");
            List<Object> found = new ArrayList<>();
            for (Object item : flyers) {
                Map<String, Object> flyer = obj(item);
                LocalDate from = weekStart((long) num(flyer, "weekOffset"));
                boolean forStore = (store == null || list(flyer.get("stores")).contains(store))
                    && (locale == null || locale.equalsIgnoreCase(str(flyer, "locale")));
                if (forStore && !today().isBefore(from.minusDays(1)) && !today().isAfter(from.plusDays(6))) {
                    Map<String, Object> publication = publication(flyer);
                    publication.put("sfml_url", r.origin + r.rawPath.substring(0, r.rawPath.indexOf("/flyerkit/"))
                        + "/flyerkit/" + r.path.get(1) + "/publication/" + (long) num(flyer, "id") + "/sfml");
                    found.add(publication);
                }
            }
            return found;
        }
        if ((p = r.match("GET", "flyerkit/*/publication/*/products")) != null) {
            Map<String, Object> flyer = flyer(p.get(1));
            LocalDate from = weekStart((long) num(flyer, "weekOffset"));
            List<Object> items = new ArrayList<>();
            for (Object item : list(flyer.get("items"))) {
                Map<String, Object> i = obj(item);
                Map<String, Object> product = commerce.product(str(i, "productId"));
                double price = num(product, "price");
                double current = Commerce.currentPrice(product);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", (long) num(i, "id"));
                out.put("flyer_id", (long) num(flyer, "id"));
                out.put("flyer_run_id", (long) num(flyer, "id"));
                out.put("name", text(product.get("name"), str(flyer, "locale")));
                out.put("sale_story", text(i.get("saleStory"), str(flyer, "locale")));
                out.put("current_price", String.format(Locale.ROOT, "%.2f", current));
                out.put("original_price", current < price ? String.format(Locale.ROOT, "%.2f", price) : null);
                out.put("dollars_off", current < price ? String.format(Locale.ROOT, "%.2f", price - current) : null);
                out.put("percent_off", current < price ? String.valueOf(Math.round((price - current) / price * 100)) : null);
                out.put("sku", str(product, "id"));
                out.put("custom_id_field_1", str(product, "upc"));
                out.put("brand", str(product, "brand"));
                out.put("description", text(product.get("size"), str(flyer, "locale")));
                out.put("valid_from", from.toString());
                out.put("valid_to", from.plusDays(6).toString());
                out.put("item_type", 1L);
                for (String field : new String[]{"page", "left", "top", "width", "height"}) {
                    out.put(field, i.get(field));
                }
                out.put("images", List.of(str(product, "image")));
                items.add(out);
            }
            return items;
        }
        if ((p = r.match("GET", "flyerkit/*/publication/*/sfml")) != null) {
            Map<String, Object> flyer = flyer(p.get(1));
            StringBuilder sfml = new StringBuilder("<storefront>\n");
            for (long page = 1; page <= (long) num(flyer, "pages"); page++) {
                sfml.append("  <page>\n    <image src=\"flyer-").append((long) num(flyer, "id")).append("-page-").append(page)
                    .append(".png\" rect=\"0,0,").append(PAGE_WIDTH).append(',').append(PAGE_HEIGHT).append("\">\n");
                for (Object item : list(flyer.get("items"))) {
                    Map<String, Object> i = obj(item);
                    if ((long) num(i, "page") == page) {
                        String name = text(commerce.product(str(i, "productId")).get("name"), str(flyer, "locale"));
                        sfml.append("      <area href=\"item:").append((long) num(i, "id")).append("\" label=\"").append(xml(name))
                            .append("\" rect=\"").append(num(i, "left") * PAGE_WIDTH).append(',').append(num(i, "top") * PAGE_HEIGHT)
                            .append(',').append(num(i, "width") * PAGE_WIDTH).append(',').append(num(i, "height") * PAGE_HEIGHT)
                            .append("\" itemid=\"").append((long) num(i, "id")).append("\"/>\n");
                    }
                }
                sfml.append("    </image>\n  </page>\n");
            }
            return new BackendServer.Text("application/xml; charset=utf-8", sfml.append("</storefront>\n").toString());
        }
        throw new HttpFailure(404, "No flyer route for " + r.method + " " + String.join("/", r.path));
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private Map<String, Object> flyer(String id) {
        for (Object flyer : flyers) {
            if (String.valueOf((long) num(obj(flyer), "id")).equals(id)) {
                return obj(flyer);
            }
        }
        throw new HttpFailure(404, "No flyer " + id);
    }

    /** A publication's date and time as the app reads it (ISO 8601, Eastern time: the app reads only "-" offsets). */
    private static String stamp(LocalDate day, long secondOfDay) {
        return day.atStartOfDay(STORES_ZONE).plusSeconds(secondOfDay)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    private Map<String, Object> publication(Map<String, Object> flyer) {
        String locale = str(flyer, "locale");
        LocalDate from = weekStart((long) num(flyer, "weekOffset"));
        return map("id", (long) num(flyer, "id"), "flyer_run_id", (long) num(flyer, "id"), "flyer_type_id", 1L,
            "name", text(flyer.get("name"), locale), "flyer_type", str(flyer, "type"), "total_pages", (long) num(flyer, "pages"),
            "external_display_name", text(flyer.get("name"), locale), "locale", locale,
            "valid_from", stamp(from, 0), "valid_to", stamp(from.plusDays(6), 86399),
            "available_from", stamp(from.minusDays(1), 0), "available_to", stamp(from.plusDays(6), 86399),
            "thumbnail_image_url", str(flyer, "thumbnail"), "first_page_thumbnail_url", str(flyer, "thumbnail"),
            "correction_notices", List.of());
    }
}
