// Part of the backend stand-in (see BackendServer): the commerce API's checkout routes that the
// app's older service layer calls: fulfillment methods, delivery and pickup time slots and their
// reservation, payment providers and methods, the cart's payment and its provider token, address lookups, delivery stores, product comments,
// promotions, coupons, the weekly gift, and orders (completing a checkout turns the cart into an order that the order history reads
// back). Methods, payment settings and lookups come from checkout.json; reservations, comments and
// orders are state. Payment itself is not rebuilt: no card is stored or charged.
package backend;

import static backend.DataFiles.bool;
import static backend.DataFiles.list;
import static backend.DataFiles.localizable;
import static backend.DataFiles.map;
import static backend.DataFiles.num;
import static backend.DataFiles.obj;
import static backend.DataFiles.str;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tries each route in turn and returns null when none matches, so that Commerce answers the
 * request instead. Reservations, comments and orders live only in this object's maps, so they last
 * only as long as it does. handle is synchronized, which makes each request read and change those
 * maps and the carts without interleaving. Reservations are keyed by customer, so each customer
 * holds at most one; it counts toward a slot's capacity only until its expirationDate, which is
 * reservationMinutes after it was made. Completing a checkout removes both the cart and the
 * reservation. Order numbers count up from 100001 in the order they are placed.
 */
final class Checkout {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** The reservation dates as the app writes and reads them (its ReservationDateFormattingService): GMT, a seven-digit fraction, "+0000" or "Z". */
    private static final DateTimeFormatter GMT_IN = new DateTimeFormatterBuilder().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).appendOffset("+HHmm", "Z").toFormatter();
    private static final DateTimeFormatter GMT_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX").withZone(ZoneOffset.UTC);
    private final Commerce commerce;
    private final Map<String, Object> data;
    /** customer id -> reservation {cartId, customerId, beginDate, endDate, expirationDate, storeId, date, startTime}. */
    private final Map<String, Map<String, Object>> reservations = new LinkedHashMap<>();
    /** customer id + "/" + scope -> product id -> comment. */
    private final Map<String, Map<String, Map<String, Object>>> comments = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();

    Checkout(Path directory, Commerce commerce) {
        this.commerce = commerce;
        data = DataFiles.object(directory, "checkout.json");
    }

    /** The routes this class answers, or null to let the rest of the commerce API answer. */
    synchronized Object handle(Request r) {
        List<String> p;
        String customer = Commerce.customer(r);
        if ((p = r.match("POST", "fulfillmentMethods/*/*/*")) != null) {
            Map<String, Object> cart = commerce.findCart(p.get(1), p.get(0), p.get(2));
            List<Object> shipments = cart == null ? List.of() : list(cart.get("shipments"));
            String shipmentId = shipments.isEmpty() ? null : str(obj(shipments.get(0)), "id");
            List<Object> methods = new ArrayList<>();
            for (Map<String, Object> method : methods(p.get(0))) {
                methods.add(map("id", str(method, "id"), "name", str(method, "name"), "displayName", localizable(method.get("displayName")),
                    "shippingProviderId", str(method, "id"), "cost", num(method, "cost"), "shipmentId", shipmentId,
                    "fulfillmentMethodType", str(method, "type")));
            }
            return methods;
        }
        if ((p = r.match("PUT", "carts/*/*/*/shipments/*")) != null) {
            return updateShipment(p.get(1), p.get(0), p.get(2), p.get(3), r.bodyObject());
        }
        if ((p = r.match("GET", "fulfillmentMethodTypes/*")) != null) {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> method : methods(p.get(0))) {
                types.add(str(method, "type"));
            }
            return types;
        }
        if ((p = r.match("GET", "custom/stores/*/timeslots/*")) != null) {
            return timeSlots(commerce.store(r.query("storeId")), p.get(1));
        }
        if ((p = r.match("POST", "custom/stores/*/reserveTimeSlot/*")) != null) {
            return reserve(commerce.store(p.get(0)), p.get(1), r.bodyObject());
        }
        if (r.match("GET", "fulfillmentLocations/slots/reservation") != null) {
            for (Map<String, Object> reservation : reservations.values()) {
                if (str(reservation, "cartId").equals(r.query("cartId")) && live(reservation)) {
                    return map("expirationDate", reservation.get("expirationDate"));
                }
            }
            throw new HttpFailure(404, "No time slot is reserved for this cart");
        }
        if ((p = r.match("POST", "carts/*/*/*/completeCheckout")) != null) {
            return complete(p.get(1), p.get(0), p.get(2), r.query("cultureName"));
        }
        if ((p = r.match("POST", "custom/CompleteCheckOutMobile/*")) != null) {
            Map<String, Object> body = r.bodyObject();
            return map("order", complete(str(body, "customerId"), p.get(0), str(body, "cartName"), str(body, "cultureName")));
        }
        if (r.match("POST", "orders/*/findComplete") != null) {
            return findOrders(customer, r.bodyObject());
        }
        if ((p = r.match("GET", "orders/*/byNumber/*")) != null) {
            for (Map<String, Object> order : orders) {
                if (str(order, "orderNumber").equals(p.get(1)) && str(order, "customerId").equals(customer)) {
                    return order;
                }
            }
            throw new HttpFailure(404, "No order " + p.get(1));
        }
        if (r.match("GET", "providers/*/payment") != null) {
            return map("paymentProviders", data.get("paymentProviders"));
        }
        if (r.match("GET", "custom/singleUseToken/*/settings") != null) {
            return data.get("paymentConfiguration");
        }
        if ((p = r.match("POST", "carts/*/*/*/sobeyspayments")) != null) {
            return pay(p.get(1), p.get(0), p.get(2), null, r.bodyObject());
        }
        if ((p = r.match("PUT", "carts/*/*/*/sobeyspayments/*")) != null) {
            return pay(p.get(1), p.get(0), p.get(2), p.get(3), r.bodyObject());
        }
        if ((p = r.match("POST", "custom/tokenPayment/*")) != null) {
            return addToken(p.get(0), r.bodyObject());
        }
        if ((p = r.match("POST", "carts/*/*/Default/*/paymentMethods")) != null) {
            List<Object> methods = new ArrayList<>();
            for (Object item : list(obj(data.get("paymentMethods")).get(p.get(2)))) {
                Map<String, Object> method = new LinkedHashMap<>(obj(item));
                method.put("displayName", localizable(method.get("displayName")));
                methods.add(method);
            }
            return methods;
        }
        if (r.match("POST", "customProfiles/*/AcceptedPaymentMethod/byIds") != null) {
            List<Object> ids = list(r.bodyObject().get("ids"));
            List<Object> accepted = new ArrayList<>();
            for (Object item : list(data.get("acceptedPaymentMethods"))) {
                Map<String, Object> method = obj(item);
                // The app reads one fulfillment method name per accepted method: one that takes "All" is answered once per name.
                for (Object type : "All".equals(str(method, "fulfillmentType")) ? list(data.get("fulfillmentMethods")).stream().map(m -> str(obj(m), "name")).toList()
                        : List.of(str(method, "fulfillmentType"))) {
                    if (ids.contains(str(method, "id"))) {
                        accepted.add(map("id", str(method, "id"), "name", str(method, "name"), "entityTypeName", "AcceptedPaymentMethod",
                            "isActive", true, "sequenceNumber", (long) num(method, "sequenceNumber"),
                            "propertyBag", map("PaymentType", str(method, "paymentType"), "FulfillmentType", type)));
                    }
                }
            }
            return accepted;
        }
        if ((p = r.match("GET", "metadata/lookups/customer/*")) != null) {
            Object lookup = obj(data.get("lookups")).get(p.get(0));
            if (lookup == null) {
                throw new HttpFailure(404, "No lookup " + p.get(0));
            }
            List<Object> values = new ArrayList<>();
            long order = 0;
            for (Object value : list(obj(lookup).get("values"))) {
                values.add(map("value", str(obj(value), "value"), "displayName", localizable(obj(value).get("displayName")),
                    "sortOrder", order++, "isActive", true));
            }
            return map("displayName", localizable(obj(lookup).get("displayName")), "values", values);
        }
        if (r.match("GET", "custom/storeLocator/*") != null) {
            return deliveryStores(r);
        }
        if ((p = r.match("POST", "custom/customer/productComment/save/*/*/*/*")) != null) {
            commerce.product(p.get(3));
            Map<String, Object> comment = map("id", UUID.randomUUID().toString(), "customerId", p.get(2), "scopeId", p.get(0),
                "cultureName", p.get(1), "productId", p.get(3), "name", p.get(3), "comment", str(r.bodyObject(), "comment"));
            comments.computeIfAbsent(p.get(2) + "/" + p.get(0), k -> new LinkedHashMap<>()).put(p.get(3), comment);
            return comment;
        }
        if ((p = r.match("GET", "custom/customer/productComment/*/*/*")) != null) {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> comment : comments.getOrDefault(p.get(2) + "/" + p.get(0), Map.of()).values()) {
                found.add(map("productId", comment.get("productId"), "comment", comment.get("comment")));
            }
            return found;
        }
        if ((p = r.match("GET", "custom/giftOfTheWeek/*/*")) != null) {
            Map<String, Object> cart = commerce.findCart(p.get(1), p.get(0), defaultCartName());
            double subTotal = cart == null ? 0 : num(cart, "subTotal");
            List<Object> gifts = new ArrayList<>();
            for (Object item : list(data.get("weeklyGifts"))) {
                Map<String, Object> gift = obj(item);
                gifts.add(map("key", str(gift, "key"), "type", str(gift, "type"), "displayName", DataFiles.text(gift.get("displayName"), r.query("cultureName")),
                    "imageUrl", str(gift, "imageUrl"), "couponNumber", (long) num(gift, "couponNumber"),
                    "minimalAmountRequired", num(gift, "minimalAmountRequired"), "isWeighted", bool(gift, "isWeighted"),
                    "isEligible", subTotal >= num(gift, "minimalAmountRequired")));
            }
            return gifts;
        }
        if ((p = r.match("GET", "custom/coupons/*")) != null) {
            Map<String, Object> coupon = commerce.coupon(p.get(0));
            if (coupon == null) {
                return map("couponCode", p.get(0), "couponState", commerce.couponState(p.get(0)), "isActive", false,
                    "isDeleted", false, "hasBeenConsumed", false);
            }
            boolean active = bool(coupon, "active");
            return map("id", str(coupon, "code"), "couponCode", str(coupon, "code"), "promotionId", str(coupon, "promotionId"),
                "displayText", DataFiles.text(coupon.get("displayText"), r.query("Culture")), "mode", str(coupon, "mode"),
                "couponState", commerce.couponState(p.get(0)), "isActive", active, "isDeleted", false, "hasBeenConsumed", false);
        }
        if (r.match("GET", "custom/paysafecards/*/*/OnlineMobile") != null) {
            // No card is ever stored here.
            return map("cards", List.of());
        }
        if ((p = r.match("GET", "promotions/applicablePromotions/*/*/*")) != null) {
            Map<String, Object> product = commerce.product(p.get(2));
            if (product.get("salePrice") == null) {
                return List.of();
            }
            double saving = num(product, "price") - Commerce.currentPrice(product);
            String text = DataFiles.french(p.get(0)) ? String.format(java.util.Locale.CANADA_FRENCH, "Économisez %.2f $", saving)
                : String.format(java.util.Locale.CANADA, "Save $%.2f", saving);
            return List.of(map("promotionId", "SALE-" + str(product, "id"), "productId", str(product, "id"), "scopeId", p.get(1),
                "culture", p.get(0), "productDescription", text, "priority", 1L, "isLabelOnly", false));
        }
        return null;
    }

    private String defaultCartName() {
        return str(obj(obj(commerce.settings().get("mobileSettings")).values().iterator().next()), "defaultCartName");
    }

    /** The fulfillment methods a store offers: delivery only where the store delivers. */
    private List<Map<String, Object>> methods(String storeKey) {
        Map<String, Object> store = commerce.store(storeKey);
        List<Map<String, Object>> methods = new ArrayList<>();
        for (Object item : list(data.get("fulfillmentMethods"))) {
            if (!bool(obj(item), "needsDelivery") || bool(store, "supportDelivery")) {
                methods.add(obj(item));
            }
        }
        return methods;
    }

    /** Sets a shipment's store, fulfillment method (none when the store offers no such method; any known one while the shipment has no store), address and schedule, and prices the cart with its fee; answers the cart. */
    private Map<String, Object> updateShipment(String customerId, String scope, String cartName, String shipmentId, Map<String, Object> body) {
        Map<String, Object> cart = commerce.findCart(customerId, scope, cartName);
        Map<String, Object> shipment = null;
        for (Object item : cart == null ? List.of() : list(cart.get("shipments"))) {
            if (shipmentId.equals(str(obj(item), "id"))) {
                shipment = obj(item);
            }
        }
        if (shipment == null) {
            throw new HttpFailure(404, "No shipment " + shipmentId);
        }
        // A shipment that has no store yet is updated without one; its method is then any of the known ones.
        String location = str(body, "fulfillmentLocationId");
        Map<String, Object> method = null;
        for (Object item : location == null ? list(data.get("fulfillmentMethods")) : new ArrayList<Object>(methods(str(commerce.store(location), "number")))) {
            Map<String, Object> candidate = obj(item);
            if (str(candidate, "id").equals(str(body, "shippingProviderId")) || str(candidate, "name").equals(str(body, "fulfillmentMethodName"))) {
                method = candidate;
            }
        }
        shipment.put("fulfillmentLocationId", location);
        shipment.put("fulfillmentMethod", method == null ? null : map("id", str(method, "id"), "name", str(method, "name"), "displayName", localizable(method.get("displayName")),
            "shippingProviderId", str(method, "id"), "cost", num(method, "cost"), "shipmentId", shipmentId, "fulfillmentMethodType", str(method, "type")));
        for (String field : List.of("fulfillmentLocationType", "fulfillmentScheduleMode", "fulfillmentScheduledTimeBeginDate", "fulfillmentScheduledTimeEndDate")) {
            shipment.put(field, body.get(field));
        }
        shipment.put("address", body.get("shippingAddress"));
        commerce.totals(cart);
        cart.put("lastModified", Instant.now().toString());
        return commerce.localized(cart, str(body, "cultureName"));
    }

    /** Sets the cart's one payment (a new one, or the given one updated): the provider's method by id, the billing address, the cart's total; answers the cart. */
    private Map<String, Object> pay(String customerId, String scope, String cartName, String paymentId, Map<String, Object> body) {
        Map<String, Object> cart = commerce.findCart(customerId, scope, cartName);
        if (cart == null) {
            throw new HttpFailure(404, "No cart " + cartName);
        }
        Map<String, Object> method = null;
        for (Object item : list(obj(data.get("paymentMethods")).get(str(body, "paymentProviderName")))) {
            if (str(obj(item), "id").equals(str(body, "paymentMethodId"))) {
                method = new LinkedHashMap<>(obj(item));
                method.put("displayName", localizable(method.get("displayName")));
            }
        }
        if (method == null) {
            throw new HttpFailure(400, "No payment method " + str(body, "paymentMethodId") + " for " + str(body, "paymentProviderName"));
        }
        List<Object> payments = list(cart.get("payments"));
        if (paymentId != null && (payments.isEmpty() || !paymentId.equals(str(obj(payments.get(0)), "id")))) {
            throw new HttpFailure(404, "No payment " + paymentId);
        }
        String now = Instant.now().toString();
        cart.put("payments", new ArrayList<Object>(List.of(map("id", paymentId == null ? UUID.randomUUID().toString() : paymentId,
            "amount", num(cart, "total"), "billingAddress", body.get("billingAddress"), "paymentMethod", method, "paymentStatus", "New",
            "created", now, "createdBy", customerId, "lastModified", now, "lastModifiedBy", customerId))));
        cart.put("lastModified", now);
        return commerce.localized(cart, str(body, "cultureName"));
    }

    /** Puts the payment provider's single-use token on the cart's online payment; answers the cart. */
    private Map<String, Object> addToken(String scope, Map<String, Object> body) {
        Map<String, Object> cart = commerce.findCart(str(body, "customerId"), scope, str(body, "cartName"));
        List<Object> payments = cart == null ? List.of() : list(cart.get("payments"));
        if (payments.isEmpty() || !"OnlineMobile".equals(str(obj(obj(payments.get(0)).get("paymentMethod")), "paymentProviderName"))
            || str(body, "token") == null || str(body, "token").isEmpty()) {
            throw new HttpFailure(400, "The cart has no online payment for this token");
        }
        obj(payments.get(0)).put("propertyBag", map("Token", str(body, "token"), "IsSingleUseToken", bool(body, "isSingleUseToken")));
        cart.put("lastModified", Instant.now().toString());
        // The app reads the cart under "cart" (its AddPaymentWrappedCartMapper).
        return map("cart", commerce.localized(cart, str(body, "cultureName")));
    }

    private boolean live(Map<String, Object> reservation) {
        return Instant.parse(str(reservation, "expirationDate")).isAfter(Instant.now());
    }

    /** The next seven days of a store, cut into slots within its opening hours; a full or past slot can't be taken. */
    private List<Object> timeSlots(Map<String, Object> store, String customerId) {
        ZoneId zone = ZoneId.of(str(store, "timeZone"));
        ZonedDateTime now = ZonedDateTime.now(zone);
        long slotHours = (long) num(data, "slotHours");
        Map<String, Object> mine = reservations.get(customerId);
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            String dayName = date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
            List<Object> hours = list(obj(store.get("hours")).get(dayName));
            List<Object> slots = new ArrayList<>();
            boolean anySelectable = false;
            boolean anySelected = false;
            if (!hours.isEmpty()) {
                LocalTime open = LocalTime.parse(String.valueOf(hours.get(0)));
                LocalTime close = LocalTime.parse(String.valueOf(hours.get(1)));
                for (long minute = open.toSecondOfDay() / 60; minute + slotHours * 60 <= close.toSecondOfDay() / 60; minute += slotHours * 60) {
                    LocalTime start = LocalTime.ofSecondOfDay(minute * 60);
                    String startTime = start.format(TIME);
                    boolean selectable = date.atTime(start).atZone(zone).isAfter(now) && taken(store, date, startTime) < (long) num(data, "slotCapacity");
                    boolean selected = mine != null && live(mine) && date.toString().equals(mine.get("date")) && startTime.equals(mine.get("startTime"))
                        && str(store, "id").equals(mine.get("storeId"));
                    anySelectable |= selectable;
                    anySelected |= selected;
                    slots.add(map("date", date.toString(), "startTime", startTime, "endTime", start.plusHours(slotHours).format(TIME),
                        "isSelectable", selectable, "isSelected", selected, "isInCurrentPeriod", d == 0));
                }
            }
            days.add(map("date", date.toString(), "isSelectable", anySelectable, "isSelected", anySelected, "isInCurrentPeriod", d == 0, "slots", slots));
        }
        return days;
    }

    private long taken(Map<String, Object> store, LocalDate date, String startTime) {
        return reservations.values().stream().filter(r -> live(r) && str(store, "id").equals(r.get("storeId"))
            && date.toString().equals(r.get("date")) && startTime.equals(r.get("startTime"))).count();
    }

    /** Holds a slot for the customer's cart for a while; it replaces any slot the customer held. */
    private Map<String, Object> reserve(Map<String, Object> store, String customerId, Map<String, Object> body) {
        ZoneId zone = ZoneId.of(str(store, "timeZone"));
        ZonedDateTime begin = OffsetDateTime.parse(str(body, "beginDate"), GMT_IN).atZoneSameInstant(zone);
        String startTime = begin.toLocalTime().format(TIME);
        reservations.remove(customerId);
        if (begin.isBefore(ZonedDateTime.now(zone)) || taken(store, begin.toLocalDate(), startTime) >= (long) num(data, "slotCapacity")) {
            throw new HttpFailure(409, "This time slot can no longer be reserved");
        }
        // ScopeId is the banner's sale scope; the cart is the customer's in the store's own scope.
        Map<String, Object> cart = commerce.findCart(customerId, str(store, "number"), defaultCartName());
        if (cart == null) {
            throw new HttpFailure(404, "No cart to reserve a time slot for");
        }
        // The slot is the schedule of the cart's shipment, which the app reads back once it has reserved.
        for (Object shipment : list(cart.get("shipments"))) {
            obj(shipment).put("fulfillmentScheduledTimeBeginDate", str(body, "beginDate"));
            obj(shipment).put("fulfillmentScheduledTimeEndDate", str(body, "endDate"));
        }
        Map<String, Object> reservation = map("cartId", str(cart, "id"), "customerId", customerId,
            "beginDate", str(body, "beginDate"), "endDate", str(body, "endDate"),
            "expirationDate", GMT_OUT.format(Instant.now().plus((long) num(data, "reservationMinutes"), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS)),
            "storeId", str(store, "id"), "date", begin.toLocalDate().toString(), "startTime", startTime);
        reservations.put(customerId, reservation);
        Map<String, Object> response = new LinkedHashMap<>(reservation);
        response.keySet().retainAll(List.of("cartId", "customerId", "beginDate", "endDate", "expirationDate"));
        return response;
    }

    /** Turns the customer's cart into a new order and empties it away; an empty cart can't be ordered. */
    private Map<String, Object> complete(String customerId, String scope, String cartName, String culture) {
        Map<String, Object> cart = commerce.findCart(customerId, scope, cartName);
        if (cart == null || num(cart, "itemCount") == 0) {
            throw new HttpFailure(400, "The cart is empty");
        }
        String now = GMT_OUT.format(Instant.now().truncatedTo(ChronoUnit.SECONDS));
        Map<String, Object> placed = commerce.localized(cart, culture);
        // The order's store: its shipment's, else the cart's scope; the app takes the number off the name's front (StoreUtil.sanitizeStoreName).
        List<Object> shipments = list(placed.get("shipments"));
        String location = shipments.isEmpty() ? null : str(obj(shipments.get(0)), "fulfillmentLocationId");
        Map<String, Object> store = commerce.store(location != null ? location : scope);
        placed.put("orderLocation", map("name", Commerce.storeName(store, culture),
            "number", str(store, "number"), "email", str(store, "email")));
        Map<String, Object> order = map("id", UUID.randomUUID().toString(), "orderNumber", String.valueOf(100001 + orders.size()),
            "orderStatus", "New", "customerId", customerId, "customerName", customerId, "scopeId", scope, "source", "Mobile",
            "created", now, "createdBy", customerId, "lastModified", now, "lastModifiedBy", customerId,
            "itemCount", (long) num(cart, "itemCount"), "cart", placed);
        orders.add(order);
        commerce.removeCart(cart);
        reservations.remove(customerId);
        return order;
    }

    /** The customer's orders, newest first, filtered by status and creation dates, one page of them. */
    private Map<String, Object> findOrders(String customerId, Map<String, Object> request) {
        List<Object> statuses = list(request.get("orderStatus"));
        Map<String, Object> range = request.get("createdDateRange") == null ? Map.of() : obj(request.get("createdDateRange"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            Instant created = instant(str(order, "created"));
            if (str(order, "customerId").equals(customerId)
                && (statuses.isEmpty() || statuses.contains(order.get("orderStatus")))
                && (range.get("start") == null || !created.isBefore(instant(str(range, "start"))))
                && (range.get("end") == null || !created.isAfter(instant(str(range, "end"))))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> o) -> str(o, "created")).reversed());
        Map<String, Object> query = request.get("query") == null ? Map.of() : obj(request.get("query"));
        int start = (int) num(query, "startingIndex");
        int max = query.get("maximumItems") == null ? found.size() : (int) num(query, "maximumItems");
        return map("totalCount", (long) found.size(), "results", new ArrayList<Object>(found.subList(Math.min(start, found.size()),
            Math.min(found.size(), start + max))));
    }

    /** A date as the app writes it (its DateFormatterImpl: a seven-digit count of milliseconds, "+0000"), to the second. */
    private static Instant instant(String date) {
        return OffsetDateTime.parse(date, GMT_IN).toInstant().truncatedTo(ChronoUnit.SECONDS);
    }

    /** Stores that deliver and sell online, nearest the given point first, at most Max of them. */
    private List<Object> deliveryStores(Request r) {
        List<Map<String, Object>> candidates = new ArrayList<>();
        // A store delivers only to its own area: postal codes that begin with the same letter.
        String postalCode = r.query("postalCode");
        for (Object item : commerce.stores()) {
            Map<String, Object> store = obj(item);
            if ((!"true".equalsIgnoreCase(r.query("IsDelivery")) || bool(store, "supportDelivery"))
                && (!"true".equalsIgnoreCase(r.query("IsOnlineCommerceEnabled")) || bool(store, "onlineCommerce"))
                && (postalCode == null || postalCode.isEmpty()
                    || str(obj(store.get("address")), "postalCode").regionMatches(true, 0, postalCode, 0, 1))) {
                candidates.add(store);
            }
        }
        boolean located = r.query("latitude") != null && r.query("longitude") != null;
        if (located) {
            double lat = Double.parseDouble(r.query("latitude"));
            double lon = Double.parseDouble(r.query("longitude"));
            candidates.sort(Comparator.comparingDouble(s -> Commerce.distance(lat, lon, num(s, "latitude"), num(s, "longitude"))));
        }
        int max = r.query("Max") == null ? candidates.size() : Integer.parseInt(r.query("Max"));
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> store : candidates.subList(0, Math.min(max, candidates.size()))) {
            Map<String, Object> address = obj(store.get("address"));
            double fee = num(obj(list(data.get("fulfillmentMethods")).get(1)), "cost");
            result.add(map("id", str(store, "id"), "number", str(store, "number"), "name", DataFiles.text(store.get("name"), r.query("cultureName")),
                "line", str(address, "line1"), "city", str(address, "city"), "province", str(address, "regionCode"),
                "postalCode", str(address, "postalCode"), "displayPostalCode", str(address, "postalCode"),
                "distance", located ? Commerce.distance(Double.parseDouble(r.query("latitude")), Double.parseDouble(r.query("longitude")),
                    num(store, "latitude"), num(store, "longitude")) : null,
                "deliveryFee", DataFiles.french(r.query("cultureName")) ? String.format(java.util.Locale.CANADA_FRENCH, "%.2f $", fee)
                    : String.format(java.util.Locale.CANADA, "$%.2f", fee),
                "addressMain", map("line", str(address, "line1"), "city", str(address, "city"), "province", str(address, "regionCode"),
                    "postalCode", str(address, "postalCode"), "displayPostalCode", str(address, "postalCode"), "countryCode", str(address, "countryCode")),
                "phoneNumberHome", map("number", str(store, "phone"))));
        }
        return result;
    }
}
