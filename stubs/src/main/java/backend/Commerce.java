// Part of the backend stand-in (see BackendServer): the commerce API (the app's "overture" base
// URL): mobile settings, guest token, carts (with their coupons) and shopping lists, catalogue,
// search and suggestions, prices, stores, customers, addresses, favourite store and push
// registration, and the account deletion form that the app embeds. Carts are
// kept per customer and scope, keyed by name; prices, names and images come from the catalogue.
package backend;

import static backend.DataFiles.bool;
import static backend.DataFiles.list;
import static backend.DataFiles.localizable;
import static backend.DataFiles.map;
import static backend.DataFiles.num;
import static backend.DataFiles.obj;
import static backend.DataFiles.round;
import static backend.DataFiles.str;
import static backend.DataFiles.text;
import static backend.DataFiles.today;
import static backend.DataFiles.typed;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Commerce {
    private static final String GUEST = "guest";

    private final Map<String, Object> settings;
    private final Map<String, Object> catalogue;
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    private final List<Object> stores;
    private final List<Object> serviceGroups;
    private final List<Object> coupons;

    /** customer id + "/" + scope -> cart name -> cart. */
    private final Map<String, Map<String, Map<String, Object>>> carts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
    /** customer id -> the sale scope the app signed that customer in to (the token exchange's scope). */
    private final Map<String, String> signInScopes = new LinkedHashMap<>();
    /** customer id -> address id -> address. */
    private final Map<String, Map<String, Map<String, Object>>> addresses = new LinkedHashMap<>();
    /** customer id -> handle -> push registration. */
    private final Map<String, Map<String, Object>> pushRegistrations = new LinkedHashMap<>();

    Commerce(Map<String, Object> settings, Path data) {
        this.settings = settings;
        catalogue = DataFiles.object(data, "catalogue.json");
        for (Object category : list(catalogue.get("categories"))) {
            categories.put(str(obj(category), "id"), obj(category));
        }
        for (Object product : list(catalogue.get("products"))) {
            products.put(str(obj(product), "id"), obj(product));
        }
        Map<String, Object> storeData = DataFiles.object(data, "stores.json");
        stores = list(storeData.get("stores"));
        serviceGroups = list(storeData.get("serviceGroups"));
        coupons = list(DataFiles.object(data, "checkout.json").get("coupons"));
    }

    Map<String, Object> settings() {
        return settings;
    }

    synchronized Object handle(Request r) {
        List<String> p;
        // Configuration, token, diagnostic
        if ((p = r.match("GET", "custom/settings/mobile/*")) != null) {
            Object brand = obj(settings.get("mobileSettings")).get(p.get(0));
            if (brand == null) {
                throw new HttpFailure(404, "No settings for brand " + p.get(0));
            }
            return brand;
        }
        if (r.match("GET", "token/customer/guest") != null) {
            return map("value", "guest-" + UUID.randomUUID(), "expiryDate", "9999-01-01T00:00:00Z");
        }
        if ((p = r.match("POST", "custom/sso/*/authorize")) != null) {
            // Sign-in is not rebuilt: the posted JWT's subject (the sign-in stand-in's account) is the
            // customer, and the user token handed back in X_Auth names that customer.
            String jwt = str(r.bodyObject(), "jwt");
            String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
            if (parts.length < 2) {
                throw new HttpFailure(401, "No JWT");
            }
            Object subject = obj(Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))).get("sub");
            if (subject == null) {
                throw new HttpFailure(401, "The JWT names no account");
            }
            signInScopes.put("user-" + subject, p.get(0));
            // Its store is the sale scope's featured one (where its cart is kept) until it chooses another.
            obj(customerRecord("user-" + subject).computeIfAbsent("propertyBag", k -> map())).putIfAbsent("LastConnectionStoreNumber", featuredStore(p.get(0)));
            return new BackendServer.WithHeaders(map(), Map.of("X_Auth", "user-" + subject));
        }
        if (r.match("GET", "diagnostic/basic") != null) {
            return map("serverDateTime", Instant.now().toString(), "compressionHeader", "");
        }
        // Carts and shopping lists
        if ((p = r.match("POST", "carts/*/all")) != null) {
            String culture = str(r.bodyObject(), "cultureName");
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> cart : carts(customer(r), p.get(0)).values()) {
                all.add(localized(cart, culture));
            }
            return all;
        }
        if ((p = r.match("GET", "carts/*/cart/*")) != null) {
            // The caller's own cart (a guest's too), empty until something is put in it.
            return localized(cart(customer(r), p.get(0), p.get(1), true), r.query("cultureName"));
        }
        if ((p = r.match("PUT", "carts/*/*")) != null) {
            return putCart(customer(r), p.get(0), p.get(1), r.bodyObject());
        }
        if ((p = r.match("DELETE", "carts/*/*")) != null) {
            if (carts(customer(r), p.get(0)).remove(p.get(1)) == null) {
                throw new HttpFailure(404, "No cart " + p.get(1));
            }
            return map();
        }
        if ((p = r.match("POST", "carts/*/*/lineItems")) != null) {
            Map<String, Object> body = r.bodyObject();
            Map<String, Object> cart = cart(customer(r), p.get(0), p.get(1), true);
            addProduct(cart, product(str(body, "productId")), (int) num(body, "quantity"));
            return localized(cart, str(body, "cultureName"));
        }
        if ((p = r.match("POST", "carts/*/*/*/coupons/*")) != null) {
            // One coupon at a time: a code held already is replaced; its state says whether it applies.
            Map<String, Object> cart = ownCart(p.get(1), p.get(0), p.get(2));
            String code = p.get(3);
            List<Object> held = list(cart.get("coupons"));
            held.removeIf(c -> code.equalsIgnoreCase(str(obj(c), "couponCode")));
            held.add(cartCoupon(code, r.query("cultureName")));
            cart.put("coupons", held);
            totals(cart);
            return localized(cart, r.query("cultureName"));
        }
        if ((p = r.match("DELETE", "carts/*/*/*/coupons/*")) != null) {
            Map<String, Object> cart = ownCart(p.get(1), p.get(0), p.get(2));
            String code = p.get(3);
            if (!list(cart.get("coupons")).removeIf(c -> code.equalsIgnoreCase(str(obj(c), "couponCode")))) {
                throw new HttpFailure(404, "No coupon " + code + " in the cart");
            }
            totals(cart);
            return localized(cart, r.query("cultureName"));
        }
        if ((p = r.match("GET", "custom/shoppinglist/*/*/*")) != null) {
            Map<String, Object> cart = cart(p.get(1), p.get(0), p.get(2), false);
            return map("shoppingList", localized(cart, r.query("cultureName")));
        }
        if ((p = r.match("POST", "custom/addtocart/*/*/*")) != null) {
            Map<String, Object> body = r.bodyObject();
            Map<String, Object> cart = cart(p.get(1), p.get(0), p.get(2), true);
            for (Object item : list(body.get("upcList"))) {
                // The list's bulk add sends each product's sku (here its id) in the UPC field.
                String code = str(obj(item), "upc");
                addProduct(cart, products.containsKey(code) ? products.get(code) : productByUpc(code), (int) num(obj(item), "quantity"));
            }
            return map("updatedCart", localized(cart, str(body, "cultureName")));
        }
        // Catalogue
        if ((p = r.match("GET", "custom/category/rootcategories/*")) != null) {
            List<Object> roots = new ArrayList<>();
            for (Map<String, Object> category : sortedCategories()) {
                if (category.get("parent") == null) {
                    // internalName: the name its products are indexed under in that culture (the app's search filters on it).
                    roots.add(map("id", str(category, "id"), "displayName", text(category.get("name"), r.query("cultureName")),
                        "internalName", text(category.get("name"), r.query("cultureName")), "floorplanOrder", category.get("order")));
                }
            }
            return map("categories", roots);
        }
        if ((p = r.match("GET", "categories/v2/*")) != null) {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> category : sortedCategories()) {
                String parent = str(category, "parent");
                all.add(map("id", str(category, "id"), "displayName", localizable(category.get("name")),
                    "definitionName", "Category", "created", null, "lastModified", null, "lastModifiedBy", null,
                    "sequenceNumber", category.get("order"), "catalogId", p.get(0), "includeInSearch", true,
                    "propertyBag", map("ItemId", typed(Long.parseLong(str(category, "id")), "ValueOfInt32"),
                        "ItemDiscriminator", "Category",
                        "ParentItemId", parent == null ? null : typed(Long.parseLong(parent), "ValueOfInt32"),
                        "InternalName", str(category, "internalName"),
                        "Level", typed((long) categoryPath(category).size(), "ValueOfInt32"))));
            }
            return map("categories", all);
        }
        if ((p = r.match("POST", "custom/search/*/*/products")) != null) {
            return search(r.bodyObject(), p.get(0), p.get(1));
        }
        if ((p = r.match("GET", "custom/search/*/*/2/suggest")) != null) {
            return map("terms", suggest(r.query("searchTerm"), p.get(1)));
        }
        if ((p = r.match("POST", "products/v2/*/byIds")) != null) {
            Map<String, Object> body = r.bodyObject();
            List<Object> found = new ArrayList<>();
            for (Object id : list(body.get("productIds"))) {
                Map<String, Object> product = products.get(String.valueOf(id));
                if (product != null) {
                    found.add(details(product));
                }
            }
            return map("products", found);
        }
        if ((p = r.match("GET", "custom/product/*/ByUpc/*")) != null) {
            return map("product", details(productByUpc(p.get(1))));
        }
        if ((p = r.match("POST", "products/*/productPriceEntries")) != null) {
            List<Object> prices = new ArrayList<>();
            for (Object id : list(r.bodyObject().get("productIds"))) {
                Map<String, Object> product = products.get(String.valueOf(id));
                if (product != null) {
                    prices.add(map("productId", str(product, "id"), "productPriceEntries", priceEntries(product)));
                }
            }
            return prices;
        }
        // Stores
        if ((p = r.match("GET", "stores/*/byNumber/*")) != null) {
            return storeDetails(store("number", p.get(1)), p.get(0));
        }
        if ((p = r.match("GET", "custom/stores/*/nearest")) != null) {
            return map("stores", nearest(p.get(0), Double.parseDouble(r.query("latitude")), Double.parseDouble(r.query("longitude")),
                Integer.parseInt(r.query("maximumItems")), Double.parseDouble(r.query("radius"))));
        }
        if ((p = r.match("GET", "custom/stores/*/offeredservices/*")) != null) {
            List<Object> groups = new ArrayList<>();
            for (Object group : serviceGroups) {
                List<Object> services = new ArrayList<>();
                for (Object service : list(obj(group).get("services"))) {
                    services.add(map("id", obj(service).get("id"), "name", text(obj(service).get("name"), p.get(1))));
                }
                groups.add(map("name", text(obj(group).get("name"), p.get(1)), "services", services));
            }
            return map("results", groups);
        }
        if ((p = r.match("GET", "custom/stores/*/default")) != null) {
            // The number of the store the customer last chose, else the sale scope's featured store.
            Object chosen = obj(customerRecord(customer(r)).computeIfAbsent("propertyBag", k -> map())).get("LastConnectionStoreNumber");
            return map("storeId", chosen != null ? chosen : featuredStore(p.get(0)));
        }
        if ((p = r.match("GET", "stores/*/*")) != null) {
            return storeDetails(store("id", p.get(1)), p.get(0));
        }
        // Customer, addresses, push notifications
        if (r.match("GET", "customers/Global") != null) {
            return customerRecord(customer(r));
        }
        if (r.match("PUT", "custom/customers/Global") != null) {
            Map<String, Object> record = customerRecord(customer(r));
            Map<String, Object> bag = obj(record.computeIfAbsent("propertyBag", k -> map()));
            for (Map.Entry<String, Object> field : r.bodyObject().entrySet()) {
                if (field.getKey().equals("lastConnectionStoreNumber") && field.getValue() != null) {
                    // The custom route keeps the chosen store in the customer's property bag.
                    bag.put("LastConnectionStoreNumber", field.getValue());
                } else if (field.getKey().equals("diet") && field.getValue() != null) {
                    // The app reads the diet back from the property bag's Diets.
                    bag.put("Diets", field.getValue());
                } else if (field.getKey().equals("propertyBag") && field.getValue() != null) {
                    obj(field.getValue()).forEach((key, value) -> {
                        if (value != null) {
                            bag.put(key, value);
                        }
                    });
                } else if (field.getValue() != null && !field.getKey().equals("id") && !field.getKey().equals("customerId")) {
                    record.put(field.getKey(), field.getValue());
                }
            }
            record.put("lastModified", Instant.now().toString());
            return record;
        }
        if ((p = r.match("GET", "customers/Global/*/addresses")) != null) {
            return new ArrayList<Object>(addresses.computeIfAbsent(p.get(0), k -> new LinkedHashMap<>()).values());
        }
        if ((p = r.match("PUT", "customers/addresses/*")) != null) {
            Map<String, Object> address = new LinkedHashMap<>(r.bodyObject());
            address.put("id", p.get(0));
            addresses.computeIfAbsent(customer(r), k -> new LinkedHashMap<>()).put(p.get(0), address);
            return address;
        }
        if ((p = r.match("DELETE", "addresses/customer/*")) != null) {
            if (addresses.computeIfAbsent(customer(r), k -> new LinkedHashMap<>()).remove(p.get(0)) == null) {
                throw new HttpFailure(404, "No address " + p.get(0));
            }
            return map();
        }
        if ((p = r.match("POST", "custom/notifications/*/register")) != null) {
            Map<String, Object> body = r.bodyObject();
            pushRegistrations.computeIfAbsent(customer(r), k -> new LinkedHashMap<>()).put(str(body, "handle"), body);
            return map("registered", pushRegistrations.get(customer(r)).size());
        }
        if ((p = r.match("POST", "custom/notifications/*/unregister")) != null) {
            pushRegistrations.computeIfAbsent(customer(r), k -> new LinkedHashMap<>()).remove(str(r.bodyObject(), "handle"));
            return map("registered", pushRegistrations.get(customer(r)).size());
        }
        if ((p = r.match("PUT", "custom/notifications/*")) != null) {
            customerRecord(customer(r)).put("pushNotificationsEnabled", bool(r.bodyObject(), "enabled"));
            return map("enabled", customerRecord(customer(r)).get("pushNotificationsEnabled"));
        }
        if ((p = r.match("PUT", "custom/cart/replace/*/*/*")) != null) {
            return transferCarts(customer(r), p.get(1), p.get(2));
        }
        throw new HttpFailure(404, "No commerce route for " + r.method + " " + String.join("/", r.path));
    }

    /**
     * The account deletion form that the app embeds (account/delete?fname=&lname=&email=&banner=&province=&lang=):
     * its submit sends its fields back with success=true, the address the app watches for (the app
     * then marks the account for deletion); that address answers the confirmation.
     */
    synchronized Object accountPage(Request r) {
        if (r.match("GET", "delete") == null) {
            throw new HttpFailure(404, "No account page " + String.join("/", r.path));
        }
        if ("true".equals(r.query("success"))) {
            return new BackendServer.Text("text/html; charset=utf-8", "<html><body><p>Your account deletion request has been received.</p></body></html>");
        }
        StringBuilder fields = new StringBuilder();
        for (String[] pair : r.queryPairs) {
            fields.append("<input type=\"hidden\" name=\"").append(html(pair[0])).append("\" value=\"").append(html(pair[1])).append("\">");
        }
        return new BackendServer.Text("text/html; charset=utf-8", "<html><body><form method=\"get\" action=\"delete\">" + fields
            + "<input type=\"hidden\" name=\"success\" value=\"true\">"
            + "<p>Delete the account of " + html(r.query("fname")) + " " + html(r.query("lname")) + " (" + html(r.query("email")) + ")?</p>"
            + "<button type=\"submit\">Delete my account</button></form></body></html>");
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- customers and carts

    static String customer(Request r) {
        return r.token != null ? r.token : GUEST;
    }

    /** The sale scope the customer was signed in to, null before a sign-in. */
    synchronized String signInScope(String customerId) {
        return signInScopes.get(customerId);
    }

    private Map<String, Object> customerRecord(String customerId) {
        return customers.computeIfAbsent(customerId, id -> map("id", id, "customerId", id, "username", id,
            "accountStatus", "Active", "customerType", "Customer", "language", "en-CA", "scopeId", "Global",
            "created", Instant.now().toString()));
    }

    private Map<String, Map<String, Object>> carts(String customerId, String scope) {
        return carts.computeIfAbsent(customerId + "/" + scope, k -> new LinkedHashMap<>());
    }

    Map<String, Object> cart(String customerId, String scope, String name, boolean create) {
        Map<String, Map<String, Object>> byName = carts(customerId, scope);
        Map<String, Object> cart = byName.get(name);
        if (cart == null) {
            if (!create) {
                throw new HttpFailure(404, "No cart " + name);
            }
            cart = putCart(customerId, scope, name, map());
        }
        return cart;
    }

    /** The named cart of a customer in the scope, else in any scope; null when there is none. */
    Map<String, Object> findCart(String customerId, String scope, String name) {
        Map<String, Object> cart = carts(customerId, scope).get(name);
        for (Map.Entry<String, Map<String, Map<String, Object>>> entry : carts.entrySet()) {
            if (cart == null && entry.getKey().startsWith(customerId + "/")) {
                cart = entry.getValue().get(name);
            }
        }
        return cart;
    }

    void removeCart(Map<String, Object> cart) {
        carts(str(cart, "customerId"), str(cart, "scopeId")).remove(str(cart, "name"));
    }

    private Map<String, Object> ownCart(String customerId, String scope, String name) {
        Map<String, Object> cart = findCart(customerId, scope, name);
        if (cart == null) {
            throw new HttpFailure(404, "No cart " + name);
        }
        return cart;
    }

    /** The coupon of the data with that code, else null. */
    Map<String, Object> coupon(String code) {
        for (Object item : coupons) {
            if (obj(item).get("code").toString().equalsIgnoreCase(code)) {
                return obj(item);
            }
        }
        return null;
    }

    /** The state the app reads: Ok for an active coupon, CampaignNotLive for an inactive one, InvalidCoupon for an unknown code. */
    String couponState(String code) {
        Map<String, Object> coupon = coupon(code);
        return coupon == null ? "InvalidCoupon" : bool(coupon, "active") ? "Ok" : "CampaignNotLive";
    }

    private Map<String, Object> cartCoupon(String code, String culture) {
        Map<String, Object> coupon = coupon(code);
        return map("id", UUID.randomUUID().toString(), "couponCode", coupon == null ? code : str(coupon, "code"),
            "promotionId", coupon == null ? null : str(coupon, "promotionId"), "mode", coupon == null ? null : str(coupon, "mode"),
            "displayText", coupon == null ? null : text(coupon.get("displayText"), culture),
            "couponState", couponState(code), "isActive", coupon != null && bool(coupon, "active"), "isDeleted", false, "hasBeenConsumed", false);
    }

    /** Creates or replaces the named cart with the fields sent; line items are repriced from the catalogue. */
    private Map<String, Object> putCart(String customerId, String scope, String name, Map<String, Object> body) {
        Map<String, Map<String, Object>> byName = carts(customerId, scope);
        Map<String, Object> old = byName.get(name);
        Map<String, Object> cart = new LinkedHashMap<>(body);
        String now = Instant.now().toString();
        cart.put("id", old != null ? old.get("id") : UUID.randomUUID().toString());
        cart.put("name", name);
        cart.put("scopeId", scope);
        cart.put("customerId", customerId);
        cart.put("created", old != null ? old.get("created") : now);
        cart.put("lastModified", now);
        cart.putIfAbsent("cartType", "Cart");
        cart.putIfAbsent("status", "InProgress");
        cart.putIfAbsent("billingCurrency", "CAD");
        if (!body.containsKey("shipments") && old != null) {
            cart.put("shipments", old.get("shipments"));
        }
        List<Object> items = lineItems(cart);
        for (Object item : items) {
            Map<String, Object> line = obj(item);
            Map<String, Object> product = products.get(str(line, "productId"));
            if (product != null) {
                fillLine(line, product, (int) num(line, "quantity"), cart);
            }
        }
        byName.put(name, cart);
        totals(cart);
        return cart;
    }

    private List<Object> lineItems(Map<String, Object> cart) {
        List<Object> shipments = list(cart.get("shipments"));
        if (shipments.isEmpty()) {
            shipments.add(map("id", UUID.randomUUID().toString(), "status", "New", "lineItems", new ArrayList<>()));
        }
        cart.put("shipments", shipments);
        Map<String, Object> shipment = obj(shipments.get(0));
        List<Object> items = list(shipment.get("lineItems"));
        shipment.put("lineItems", items);
        return items;
    }

    /** Adds a quantity of a product (a negative one takes away); a line at zero or below is removed. */
    void addProduct(Map<String, Object> cart, Map<String, Object> product, int quantity) {
        List<Object> items = lineItems(cart);
        Map<String, Object> line = null;
        for (Object item : items) {
            if (str(product, "id").equals(str(obj(item), "productId"))) {
                line = obj(item);
            }
        }
        int total = (line == null ? 0 : (int) num(line, "quantity")) + quantity;
        if (total <= 0) {
            items.remove(line);
        } else {
            if (line == null) {
                line = map("id", UUID.randomUUID().toString(), "productId", str(product, "id"));
                items.add(line);
            }
            fillLine(line, product, total, cart);
        }
        cart.put("lastModified", Instant.now().toString());
        totals(cart);
    }

    private void fillLine(Map<String, Object> line, Map<String, Object> product, int quantity, Map<String, Object> cart) {
        double price = num(product, "price");
        double current = currentPrice(product);
        line.put("catalogId", list(catalogue.get("catalogIds")).get(0));
        line.put("sku", str(product, "id"));
        line.put("quantity", (long) quantity);
        line.put("defaultListPrice", price);
        line.put("listPrice", price);
        line.put("currentPrice", current);
        line.put("placedPrice", current);
        line.put("placedQuantity", (long) quantity);
        line.put("totalWithoutDiscount", round(price * quantity));
        line.put("discountAmount", round((price - current) * quantity));
        line.put("total", round(current * quantity));
        line.put("status", "InStock");
        line.putIfAbsent("additionalFees", new ArrayList<>());
        line.put("propertyBag", map("CustomerId", cart.get("customerId"), "Scope", cart.get("scopeId"),
            "CartName", cart.get("name"), "PrimaryParentCategoryId", str(product, "category"),
            "IncludeCustomProductAttributes", typed(true, "ValueOfBoolean"),
            "Product.ProductImageFile", str(product, "image"),
            "Product.IsWeightedProduct", typed(bool(product, "weighted"), "ValueOfBoolean"),
            "Product.BrandName", str(product, "brand"),
            "CategoryId", str(product, "category")));
    }

    /** Sums the lines; a coupon in state Ok takes its amount off (at most what the lines cost), a fulfillment fee adds. */
    void totals(Map<String, Object> cart) {
        double withoutDiscount = 0;
        double total = 0;
        double fees = 0;
        long count = 0;
        for (Object shipment : list(cart.get("shipments"))) {
            double shipmentTotal = 0;
            for (Object item : list(obj(shipment).get("lineItems"))) {
                withoutDiscount += num(obj(item), "totalWithoutDiscount");
                shipmentTotal += num(obj(item), "total");
                count += (long) num(obj(item), "quantity");
            }
            // The shipment's amount is its fulfillment fee (the chosen method's cost), not its items.
            Object method = obj(shipment).get("fulfillmentMethod");
            double fee = method == null ? 0 : num(obj(method), "cost");
            obj(shipment).put("amount", round(fee));
            obj(shipment).put("total", round(shipmentTotal + fee));
            total += shipmentTotal;
            fees += fee;
        }
        double couponDiscount = 0;
        for (Object held : list(cart.get("coupons"))) {
            if ("Ok".equals(str(obj(held), "couponState"))) {
                couponDiscount += num(coupon(str(obj(held), "couponCode")), "amount");
            }
        }
        couponDiscount = Math.min(couponDiscount, total);
        cart.put("itemCount", count);
        cart.put("lineItemsTotalWithoutDiscount", round(withoutDiscount));
        cart.put("lineItemLevelDiscount", round(withoutDiscount - total));
        cart.put("orderLevelDiscount", round(couponDiscount));
        cart.put("discountTotal", round(withoutDiscount - total + couponDiscount));
        cart.put("lineItemsTotal", round(total));
        cart.put("merchandiseTotal", round(withoutDiscount));
        cart.put("subTotal", round(total - couponDiscount));
        cart.put("taxTotal", 0.0);
        cart.put("total", round(total - couponDiscount + fees));
        cart.put("fulfillmentCost", round(fees));
    }

    /** A copy of the cart with the product names of its lines in the culture asked. */
    Map<String, Object> localized(Map<String, Object> cart, String culture) {
        Map<String, Object> copy = obj(Json.parse(Json.write(cart)));
        copy.put("cultureName", culture);
        for (Object shipment : list(copy.get("shipments"))) {
            for (Object item : list(obj(shipment).get("lineItems"))) {
                Map<String, Object> product = products.get(str(obj(item), "productId"));
                if (product != null) {
                    String name = text(product.get("name"), culture);
                    obj(item).put("productDisplayName", name);
                    obj(item).put("productSummary", map("displayName", name, "propertyBag", map("ProductImageFile", str(product, "image"),
                        "IsWeightedProduct", typed(bool(product, "weighted"), "ValueOfBoolean"), "BrandName", text(product.get("brand"), culture),
                        "Size", text(product.get("size"), culture))));
                    Map<String, Object> bag = obj(obj(item).get("propertyBag"));
                    bag.put("FullDisplayName", name);
                    bag.put("Product.Size", text(product.get("size"), culture));
                    Map<String, Object> category = categories.get(str(product, "category"));
                    bag.put("CategoryDisplayName", category == null ? null : text(category.get("name"), culture));
                }
            }
        }
        return copy;
    }

    /** Moves the customer's carts from one store's scope to another's (a change of store), adding to carts of the same name. */
    private Object transferCarts(String customerId, String from, String to) {
        List<Object> moved = new ArrayList<>();
        for (Map<String, Object> cart : carts(customerId, from).values()) {
            Map<String, Object> target = cart(customerId, to, str(cart, "name"), true);
            for (Object item : lineItems(cart)) {
                Map<String, Object> product = products.get(str(obj(item), "productId"));
                if (product != null) {
                    addProduct(target, product, (int) num(obj(item), "quantity"));
                }
            }
            moved.add(str(cart, "name"));
        }
        carts.remove(customerId + "/" + from);
        return map("transferred", moved);
    }

    // ---- catalogue

    Map<String, Object> product(String id) {
        Map<String, Object> product = products.get(id);
        if (product == null) {
            throw new HttpFailure(404, "No product " + id);
        }
        return product;
    }

    Map<String, Object> productByUpc(String upc) {
        for (Map<String, Object> product : products.values()) {
            if (upc != null && upc.equals(str(product, "upc"))) {
                return product;
            }
        }
        throw new HttpFailure(404, "No product with UPC " + upc);
    }

    static double currentPrice(Map<String, Object> product) {
        Object sale = product.get("salePrice");
        return sale != null ? ((Number) sale).doubleValue() : num(product, "price");
    }

    private List<Map<String, Object>> sortedCategories() {
        List<Map<String, Object>> sorted = new ArrayList<>(categories.values());
        sorted.sort(Comparator.comparingDouble(c -> num(c, "order")));
        return sorted;
    }

    /** The category and its parents, root first. */
    private List<Map<String, Object>> categoryPath(Map<String, Object> category) {
        List<Map<String, Object>> path = new ArrayList<>();
        for (Map<String, Object> c = category; c != null; c = categories.get(str(c, "parent"))) {
            path.add(0, c);
        }
        return path;
    }

    private List<Object> priceEntries(Map<String, Object> product) {
        List<Object> entries = new ArrayList<>();
        // The app reads a price list's kind from the end of its id: "Default", "_R" (regular), "_S" (sale).
        entries.add(map("priceListId", "Default", "price", num(product, "price"), "sequenceNumber", 0L, "startDate", null));
        entries.add(map("priceListId", "Store_R", "price", num(product, "price"), "sequenceNumber", 0L, "startDate", null));
        if (product.get("salePrice") != null) {
            entries.add(map("priceListId", "Store_S", "price", currentPrice(product), "sequenceNumber", 1L,
                "startDate", today().withDayOfMonth(1).toString()));
        }
        return entries;
    }

    Map<String, Object> details(Map<String, Object> product) {
        return map("id", str(product, "id"), "sku", str(product, "id"), "listPrice", num(product, "price"),
            "primaryParentCategoryId", str(product, "category"), "displayName", localizable(product.get("name")),
            "active", true, "prices", priceEntries(product),
            "propertyBag", map("Size", typed(localizable(product.get("size")), "ValueOfLocalizedString"),
                "ProductImageFile", str(product, "image"),
                "BrandName", typed(localizable(product.get("brand")), "ValueOfLocalizedString"),
                "AdditionalInformation", typed(localizable(product.get("brand")), "ValueOfLocalizedString"),
                "MadeIn", str(product, "madeIn"),
                "IsInFlyerCurrentPeriod", typed(bool(product, "flyer"), "ValueOfBoolean"),
                "IsNewProduct", typed(bool(product, "new"), "ValueOfBoolean"),
                "IsWeightedProduct", typed(bool(product, "weighted"), "ValueOfBoolean"),
                "IsInPromotionCurrentPeriod", typed(product.get("salePrice") != null, "ValueOfBoolean"),
                "AvailableOnline", typed(true, "ValueOfBoolean"),
                "RawSKU", str(product, "upc")));
    }

    /** The searchable properties of a product, as the search request's filters and sortings name them. */
    private Map<String, Object> document(Map<String, Object> product, String culture) {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("Active", "True");
        doc.put("AvailableOnline", "True");
        doc.put("CatalogId", catalogue.get("catalogIds"));
        doc.put("DisplayName", text(product.get("name"), culture));
        doc.put("BrandName", text(product.get("brand"), culture));
        doc.put("FullDisplayName", (text(product.get("brand"), culture) + " " + text(product.get("name"), culture)).trim());
        doc.put("IsInFlyerCurrentPeriod", bool(product, "flyer") ? "True" : "False");
        doc.put("IsInPromotionCurrentPeriod", product.get("salePrice") != null ? "True" : "False");
        doc.put("IsNewProduct", bool(product, "new") ? "True" : "False");
        doc.put("IsMadeIn", product.get("madeIn") != null ? "True" : "False");
        List<Map<String, Object>> path = categoryPath(categories.get(str(product, "category")));
        for (int level = 1; level <= path.size(); level++) {
            doc.put("CategoryLevel" + level + "DisplayName", text(path.get(level - 1).get("name"), culture));
            doc.put("CategoryLevel" + level, str(path.get(level - 1), "id"));
        }
        return doc;
    }

    private Map<String, Object> search(Map<String, Object> request, String scope, String culture) {
        Map<String, Object> query = obj(request.get("query"));
        String terms = str(request, "searchTerms");
        List<Map<String, Object>> hits = new ArrayList<>();
        Map<Map<String, Object>, Integer> scores = new LinkedHashMap<>();
        for (Map<String, Object> product : products.values()) {
            Map<String, Object> doc = document(product, culture);
            if (!matchesFilters(doc, query == null ? null : obj(query.get("filter")))) {
                continue;
            }
            int score = score(doc, terms);
            if (score < 0) {
                continue;
            }
            hits.add(product);
            scores.put(product, score);
        }
        Comparator<Map<String, Object>> order = null;
        for (Object sorting : query == null ? new ArrayList<>() : list(query.get("sortings"))) {
            String property = str(obj(sorting), "propertyName");
            Comparator<Map<String, Object>> next;
            if ("score".equals(property)) {
                next = Comparator.comparing(scores::get);
            } else if ("FullDisplayName_Sort".equals(property)) {
                next = Comparator.comparing(p -> str(document(p, culture), "FullDisplayName").toLowerCase(Locale.ROOT));
            } else if ("FlyerImpactIndCurrentPeriod".equals(property)) {
                next = Comparator.comparing(p -> bool(p, "flyer"));
            } else {
                next = Comparator.comparing(p -> String.valueOf(document(p, culture).get(property)));
            }
            if ("Descending".equalsIgnoreCase(str(obj(sorting), "direction"))) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            hits.sort(order);
        }
        int start = query == null ? 0 : (int) num(query, "startingIndex");
        int max = query == null || query.get("maximumItems") == null ? hits.size() : (int) num(query, "maximumItems");
        List<Object> page = new ArrayList<>();
        for (int i = start; i < Math.min(hits.size(), start + max); i++) {
            page.add(searchDocument(hits.get(i), culture));
        }
        List<Object> facets = new ArrayList<>();
        if (bool(request, "includeFacets")) {
            // The category levels below the ones the request's facet predicates pick.
            for (int level = list(request.get("facetPredicates")).size() + 1; level <= 3; level++) {
                String field = "CategoryLevel" + level + "DisplayName";
                Map<String, Long> counts = new LinkedHashMap<>();
                for (Map<String, Object> hit : hits) {
                    Object value = document(hit, culture).get(field);
                    if (value != null) {
                        counts.merge(value.toString(), 1L, Long::sum);
                    }
                }
                if (!counts.isEmpty()) {
                    List<Object> values = new ArrayList<>();
                    counts.forEach((value, count) -> values.add(map("count", count, "value", value)));
                    facets.add(map("type", "Field", "fieldName", field, "title", field, "values", values));
                }
            }
        }
        return map("startIndex", (long) start, "totalCount", (long) hits.size(), "documents", page, "facets", facets);
    }

    /** "And" needs every condition, "Or" any; a condition compares one document property (Equals), or any of its values. */
    private static boolean matchesFilters(Map<String, Object> doc, Map<String, Object> filter) {
        if (filter == null || list(filter.get("filters")).isEmpty()) {
            return true;
        }
        boolean and = !"Or".equalsIgnoreCase(str(filter, "binaryOperator"));
        for (Object item : list(filter.get("filters"))) {
            Map<String, Object> condition = obj(item);
            boolean match = false;
            Object actual = doc.get(str(condition, "member"));
            for (Object value : actual instanceof List ? list(actual) : actual == null ? List.of() : List.of(actual)) {
                match |= value.toString().equalsIgnoreCase(str(condition, "value"));
            }
            if (bool(condition, "not")) {
                match = !match;
            }
            if (and && !match) {
                return false;
            }
            if (!and && match) {
                return true;
            }
        }
        return and;
    }

    /** -1 when a word of the terms is in none of the names, else how many of the words the names hold. */
    private static int score(Map<String, Object> doc, String terms) {
        if (terms == null || terms.isBlank()) {
            return 0;
        }
        String haystack = (doc.get("FullDisplayName") + " " + doc.get("CategoryLevel1DisplayName") + " "
            + doc.get("CategoryLevel2DisplayName")).toLowerCase(Locale.ROOT);
        String name = String.valueOf(doc.get("FullDisplayName")).toLowerCase(Locale.ROOT);
        int score = 0;
        for (String word : terms.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return -1;
            }
            score += name.contains(word) ? 2 : 1;
        }
        return score;
    }

    private Map<String, Object> searchDocument(Map<String, Object> product, String culture) {
        Map<String, Object> doc = document(product, culture);
        Map<String, Object> bag = map("DisplayName", doc.get("DisplayName"), "FullDisplayName", doc.get("FullDisplayName"),
            "Size", text(product.get("size"), culture), "BrandName", doc.get("BrandName"),
            "IsWeightedProduct", typed(bool(product, "weighted"), "ValueOfBoolean"),
            "ProductImageFile", str(product, "image"), "MadeIn", str(product, "madeIn"),
            "IsInFlyerCurrentPeriod", typed(bool(product, "flyer"), "ValueOfBoolean"),
            "IsNewProduct", typed(bool(product, "new"), "ValueOfBoolean"),
            "IsInPromotionCurrentPeriod", typed(product.get("salePrice") != null, "ValueOfBoolean"),
            "RawSKU", str(product, "upc"));
        for (int level = 1; level <= 3; level++) {
            Object name = doc.get("CategoryLevel" + level + "DisplayName");
            if (name != null) {
                bag.put("CategoryLevel" + level + "DisplayName", typed(List.of(name), "ValueOfString[]"));
                bag.put("CategoryLevel" + level, typed(List.of(doc.get("CategoryLevel" + level)), "ValueOfString[]"));
            }
        }
        Object sale = product.get("salePrice");
        return map("productId", str(product, "id"), "sku", str(product, "id"), "propertyBag", bag,
            "allPrices", map("default", currentPrice(product), "regular", num(product, "price"), "sales", sale));
    }

    /** Up to ten product names, then category names, that hold the term, those starting with it first. */
    private List<Object> suggest(String term, String culture) {
        List<Object> terms = new ArrayList<>();
        if (term == null || term.isBlank()) {
            return terms;
        }
        String lower = term.toLowerCase(Locale.ROOT).trim();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> product : products.values()) {
            names.add(text(product.get("name"), culture));
        }
        for (Map<String, Object> category : categories.values()) {
            names.add(text(category.get("name"), culture));
        }
        names.sort(Comparator.comparing((String n) -> !n.toLowerCase(Locale.ROOT).startsWith(lower)));
        for (String name : names) {
            if (name.toLowerCase(Locale.ROOT).contains(lower) && !terms.contains(name) && terms.size() < 10) {
                terms.add(name);
            }
        }
        return terms;
    }

    // ---- stores

    private String featuredStore(String saleScope) {
        for (Object brand : obj(settings.get("mobileSettings")).values()) {
            if (saleScope.equals(str(obj(brand), "scopeId"))) {
                return str(obj(brand), "featuredStore");
            }
        }
        throw new HttpFailure(404, "No sale scope " + saleScope);
    }

    /** A store by its id (also as the app sends it in shipments, its letters and digits only) or its number. */
    Map<String, Object> store(String idOrNumber) {
        for (Object store : stores) {
            if (idOrNumber != null && (idOrNumber.equals(str(obj(store), "id")) || idOrNumber.equals(str(obj(store), "number"))
                || idOrNumber.equals(str(obj(store), "id").replace("-", "")))) {
                return obj(store);
            }
        }
        throw new HttpFailure(404, "No store " + idOrNumber);
    }

    List<Object> stores() {
        return stores;
    }

    private Map<String, Object> store(String field, String value) {
        for (Object store : stores) {
            if (value != null && value.equals(str(obj(store), field))) {
                return obj(store);
            }
        }
        throw new HttpFailure(404, "No store with " + field + " " + value);
    }

    /** A store's name as the commerce API gives it, "<number> - <name>" (the app keeps what follows the dash). */
    static String storeName(Map<String, Object> store, String culture) {
        return str(store, "number") + " - " + text(store.get("name"), culture);
    }

    private Map<String, Object> storeDetails(Map<String, Object> store, String scope) {
        Map<String, Object> address = new LinkedHashMap<>(obj(store.get("address")));
        address.put("latitude", num(store, "latitude"));
        address.put("longitude", num(store, "longitude"));
        Map<String, Object> schedule = schedule(obj(store.get("hours")));
        return map("id", str(store, "id"), "name", storeName(store, "en-CA"), "number", str(store, "number"),
            "displayName", localizable(store.get("name")), "phoneNumber", str(store, "phone"), "email", str(store, "email"),
            "storeSchedule", schedule,
            "deliverySchedule", bool(store, "supportDelivery") ? schedule : null,
            "pickUpSchedule", bool(store, "onlineCommerce") ? schedule : null,
            "fulfillmentLocation", map("addresses", List.of(address), "supportDelivery", bool(store, "supportDelivery"),
                "timeZone", str(store, "timeZone")),
            "propertyBag", map("OfferedServices", joinServices(store), "ClientNumber", str(store, "number"),
                "AcceptedPaymentMethods", typed(store.get("paymentMethods"), "ValueOfString[]"),
                "MinimumOrderAmount", typed(num(store, "minimumOrderAmount"), "ValueOfDouble"),
                "IsServedByVoila", typed(bool(store, "servedByVoila"), "ValueOfBoolean")),
            "scopeId", str(store, "number"));
    }

    private static String joinServices(Map<String, Object> store) {
        List<String> ids = new ArrayList<>();
        for (Object id : list(store.get("services"))) {
            ids.add(String.valueOf(id));
        }
        return String.join("|", ids);
    }

    private static Map<String, Object> schedule(Map<String, Object> hours) {
        List<Object> days = new ArrayList<>();
        for (Map.Entry<String, Object> day : hours.entrySet()) {
            List<Object> times = list(day.getValue());
            days.add(map("day", day.getKey(), "isClosed", times.isEmpty(), "isOpenedAllDay", false,
                "openingTimes", times.isEmpty() ? List.of() : List.of(map("beginingTime", span(times.get(0)), "endingTime", span(times.get(1))))));
        }
        return map("openingHours", days, "openingHourExceptions", List.of());
    }

    /** A time of day as the span since midnight, the way the schedules carry it ("07:30" is "PT7H30M"). */
    private static String span(Object time) {
        return java.time.Duration.ofSeconds(java.time.LocalTime.parse(String.valueOf(time)).toSecondOfDay()).toString();
    }

    /** Stores within radius km of the point, nearest first, at most maximumItems. */
    private List<Object> nearest(String scope, double latitude, double longitude, int maximumItems, double radius) {
        List<Map<String, Object>> inRange = new ArrayList<>();
        for (Object store : stores) {
            if (distance(latitude, longitude, num(obj(store), "latitude"), num(obj(store), "longitude")) <= radius) {
                inRange.add(obj(store));
            }
        }
        inRange.sort(Comparator.comparingDouble(s -> distance(latitude, longitude, num(s, "latitude"), num(s, "longitude"))));
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> store : inRange.subList(0, Math.min(maximumItems, inRange.size()))) {
            Map<String, Object> address = obj(store.get("address"));
            result.add(map("id", str(store, "id"), "number", str(store, "number"), "name", storeName(store, "en-CA"),
                "addressLine1", str(address, "line1"), "city", str(address, "city"), "region", str(address, "regionCode"),
                "postalCode", str(address, "postalCode"), "latitude", num(store, "latitude"), "longitude", num(store, "longitude"),
                "supportDelivery", bool(store, "supportDelivery"), "isServedByVoila", bool(store, "servedByVoila"),
                "isOnlineCommerceEnabled", bool(store, "onlineCommerce"), "supportPickUp", bool(store, "onlineCommerce"),
                "phoneNumber", str(store, "phone"), "scopeId", str(store, "number"),
                "distanceToUser", round(distance(latitude, longitude, num(store, "latitude"), num(store, "longitude")))));
        }
        return result;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
