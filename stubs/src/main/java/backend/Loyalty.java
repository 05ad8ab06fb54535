// Part of the backend stand-in (see BackendServer): the loyalty services. "synergy" answers the
// client-credentials token, members (link a card to an account, confirm it with the card's
// verification code, read the member's points, unlink) and personalised offers (list, load onto
// the card, mass offers); "wallet" gives the add-to-wallet payload of a card. Members, offers and
// the offers a card holds already come from loyalty.json; links, pending verifications and loaded
// offers are state: the offers of a card not loaded yet are listed as pending, those loaded as
// active with their loaded date. A failed call answers Synergy's error body, whose first detail
// carries the business code that the app tells apart (4002 unknown card, 6101 card linked to
// another account, 6111 wrong verification code, 6112 code expired, 6113 too many wrong codes);
// none answers 401, which the app reads as an expired access token.
package backend;

import static backend.DataFiles.list;
import static backend.DataFiles.map;
import static backend.DataFiles.num;
import static backend.DataFiles.obj;
import static backend.DataFiles.str;
import static backend.DataFiles.text;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Loyalty {
    private static final long DAY = Duration.ofDays(1).toMillis();

    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    /** account id (memberUniqueId) -> card number, once the card's code is verified. */
    private final Map<String, String> links = new LinkedHashMap<>();
    /** account id -> card number waiting for its verification code. */
    private final Map<String, String> pending = new LinkedHashMap<>();
    /** account id -> when its code was sent (ms) and the wrong codes tried since. */
    private final Map<String, long[]> codes = new LinkedHashMap<>();
    /** card number -> offer id -> time loaded (ms). */
    private final Map<String, Map<String, Long>> loaded = new LinkedHashMap<>();

    Loyalty(Path directory) {
        data = DataFiles.object(directory, "loyalty.json");
        long today = Instant.now().toEpochMilli() / DAY * DAY;
        for (Object member : list(data.get("members"))) {
            members.put(str(obj(member), "cardNumber"), obj(member));
            // Offers loaded onto the card before (days from today).
            Map<String, Long> cardOffers = loaded.computeIfAbsent(str(obj(member), "cardNumber"), k -> new LinkedHashMap<>());
            obj(obj(member).get("loadedOffers")).forEach((id, days) -> cardOffers.put(id, today + ((Number) days).longValue() * DAY));
        }
    }

    synchronized Object synergy(Request r) {
        List<String> p;
        if (r.match("POST", "pelranex-oauth-e-api/v1/oauth/token") != null) {
            // Any request gets a fresh random token, with its body and client credentials unread.
            // An OAuth client-credentials endpoint checks those credentials before it issues a
            // token.
            return map("accessToken", UUID.randomUUID().toString(), "tokenType", "Bearer", "expiresIn", 3600L);
        }
        if (r.match("POST", "pelranex-digital-e-api/v1/member/history/lite") != null) {
            return history(r);
        }
        if ((p = r.match("POST", "pelranex-digital-e-api/v1/member/*")) != null) {
            return member(p.get(0), r.bodyObject());
        }
        if (r.match("POST", "pelranex-ecommstatic-e-api/v1/offers/member/all") != null) {
            Map<String, Object> body = r.bodyObject();
            return offers(card(str(body, "cardNumber")), (int) num(body, "daysRange"), str(body, "preferredLanguage"));
        }
        if (r.match("PUT", "pelranex-ecommstatic-e-api/v1/offers/member") != null) {
            Map<String, Object> body = r.bodyObject();
            Map<String, Object> member = card(str(body, "cardNumber"));
            Map<String, Long> cardOffers = loaded.computeIfAbsent(str(member, "cardNumber"), k -> new LinkedHashMap<>());
            for (Object item : list(body.get("offers"))) {
                String id = str(obj(item), "id");
                offer(id);
                cardOffers.putIfAbsent(id, System.currentTimeMillis());
            }
            return map("message", cardOffers.size() + " offers loaded");
        }
        if (r.match("GET", "pelranex-ecommstatic-e-api/v1/cms/content/slide") != null) {
            String culture = r.language;
            Map<String, Object> mass = obj(data.get("massOffers"));
            List<Object> slides = new ArrayList<>();
            for (Object slide : list(mass.get("slides"))) {
                Map<String, Object> s = obj(slide);
                if (list(s.get("banners")).contains(r.query("banner"))) {
                    slides.add(map("imageUrl", str(s, "imageUrl"), "imageAltText", text(s.get("headline"), culture),
                        "headlineText", text(s.get("headline"), culture), "descriptionText", text(s.get("description"), culture),
                        "ctaUrl", str(s, "ctaUrl"), "ctaLabel", text(s.get("cta"), culture), "ctaAriaLabel", text(s.get("cta"), culture),
                        "tcDescription", text(s.get("terms"), culture), "sceneLogo", Boolean.TRUE.equals(s.get("sceneLogo"))));
                }
            }
            Map<String, Object> headline = obj(mass.get("headline"));
            return map("data", map("headlineMassoffer", List.of(map("title", text(headline.get("title"), culture),
                "description", text(headline.get("description"), culture))), "slidesHeroMassOffer", slides));
        }
        throw new HttpFailure(404, "No loyalty route for " + r.method + " " + String.join("/", r.path));
    }

    /** POST basic/an or basic/ios {customerId}: the pass of the card linked to that account. */
    synchronized Object wallet(Request r) {
        List<String> p = r.match("POST", "basic/*");
        if (p == null) {
            throw new HttpFailure(404, "No wallet route for " + String.join("/", r.path));
        }
        Map<String, Object> member = linkedMember(str(r.bodyObject(), "customerId"));
        String pass = Json.write(map("platform", p.get(0), "cardNumber", str(member, "cardNumber"),
            "barcode", str(member, "digitalBarCode"), "name", str(member, "fullName")));
        return map("success", true, "data", map("data",
            Base64.getUrlEncoder().withoutPadding().encodeToString(pass.getBytes(StandardCharsets.UTF_8))));
    }

    private Object member(String action, Map<String, Object> body) {
        String account = str(body, "memberUniqueId");
        switch (action) {
            case "inquire": {
                // A card the program does not know has no enrollment status; linking it fails (4002).
                Map<String, Object> member = members.get(str(body, "cardNumber"));
                return map("enrollmentStatusCode", member == null ? "" : str(member, "status"));
            }
            case "linkAccount": {
                Map<String, Object> member = card(str(body, "cardNumber"));
                if (links.containsValue(str(member, "cardNumber")) && !str(member, "cardNumber").equals(links.get(account))) {
                    throw failure(409, "6101", "This card is linked to another account", "cardNumber");
                }
                // Nothing is delivered here, despite the message. The code that verifyCode accepts
                // is the member's fixed verificationCode from loyalty.json, and resendCode only
                // restarts the clock and the count of wrong codes.
                pending.put(account, str(member, "cardNumber"));
                codes.put(account, new long[]{System.currentTimeMillis(), 0});
                return map("message", "A verification code was sent", "enrollmentStatusCode", str(member, "status"));
            }
            case "verifyCode": {
                String cardNumber = pending.get(account);
                if (cardNumber == null) {
                    throw failure(404, null, "No card waits for verification on this account", "memberUniqueId");
                }
                long[] code = codes.get(account);
                Map<String, Object> verification = obj(data.get("verification"));
                if (code[1] >= (long) num(verification, "attempts")) {
                    throw failure(400, "6113", "Too many wrong verification codes", "accountVerificationCode");
                }
                if (System.currentTimeMillis() - code[0] > (long) num(verification, "minutes") * 60_000) {
                    throw failure(400, "6112", "The verification code expired", "accountVerificationCode");
                }
                if (!str(members.get(cardNumber), "verificationCode").equals(str(body, "accountVerificationCode"))) {
                    code[1]++;
                    throw failure(400, "6111", "Wrong verification code", "accountVerificationCode");
                }
                pending.remove(account);
                codes.remove(account);
                links.put(account, cardNumber);
                return map("loyaltyCustomerUniqueId", account);
            }
            case "resendCode":
                if (!pending.containsKey(account)) {
                    throw failure(404, null, "No card waits for verification on this account", "memberUniqueId");
                }
                codes.put(account, new long[]{System.currentTimeMillis(), 0});
                return map("message", "A verification code was sent");
            case "delinkAccount":
                codes.remove(account);
                if (links.remove(account) == null && pending.remove(account) == null) {
                    throw failure(404, null, "No card is linked to this account", "memberUniqueId");
                }
                return map("message", "The card was unlinked");
            default:
                throw new HttpFailure(404, "No member route " + action);
        }
    }

    /**
     * The points of the card linked to the account, with the next reward threshold: rewards come in
     * steps of pointsPerReward points; the dollar value (of the steps reached) and the threshold are
     * in dollars, at pointsPerDollar.
     */
    private Object history(Request r) {
        Map<String, Object> member = linkedMember(str(r.bodyObject(), "memberUniqueId"));
        long balance = (long) num(member, "pointBalance");
        long step = (long) num(data, "pointsPerReward");
        long perDollar = (long) num(data, "pointsPerDollar");
        long reached = balance / step * step;
        return map("digitalBarCode", str(member, "digitalBarCode"), "fullName", str(member, "fullName"),
            "cardNumber", str(member, "cardNumber"), "enrollmentDate", str(member, "enrollmentDate"),
            "pointBalance", balance, "dollarValue", reached / perDollar,
            "nextThreshold", (reached + step) / perDollar, "pointsToNextThreshold", reached + step - balance);
    }

    private Map<String, Object> card(String cardNumber) {
        Map<String, Object> member = members.get(cardNumber);
        if (member == null) {
            throw failure(404, "4002", "Unknown card " + cardNumber, "cardNumber");
        }
        return member;
    }

    private Map<String, Object> linkedMember(String account) {
        String cardNumber = links.get(account);
        if (cardNumber == null) {
            throw failure(404, null, "No card is linked to this account", "memberUniqueId");
        }
        return members.get(cardNumber);
    }

    /** A failure with Synergy's error body; code is the business code of its one detail (none when null). */
    private static HttpFailure failure(int status, String code, String message, String target) {
        List<Object> details = code == null ? List.of() : List.of(map("code", code, "message", message, "target", target));
        return new HttpFailure(status, message,
            map("error", map("code", String.valueOf(status), "message", message, "target", target, "details", details)));
    }

    private Map<String, Object> offer(String id) {
        for (Object offer : list(data.get("offers"))) {
            if (id.equals(str(obj(offer), "id"))) {
                return obj(offer);
            }
        }
        throw new HttpFailure(404, "No offer " + id);
    }

    /**
     * The card's offers that ended no more than daysRange days ago, split into active (loaded onto
     * the card), pending (not loaded yet), redeemed and expired; an offer's dates are days from
     * today in the data file, an offer running to the end of its last day.
     */
    private Map<String, Object> offers(Map<String, Object> member, int daysRange, String language) {
        long today = Instant.now().toEpochMilli() / DAY * DAY;
        Map<String, Long> cardOffers = loaded.getOrDefault(str(member, "cardNumber"), Map.of());
        Set<Object> redeemed = new LinkedHashSet<>(list(member.get("redeemedOffers")));
        List<Object> active = new ArrayList<>();
        List<Object> redeemedOffers = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        List<Object> pendingOffers = new ArrayList<>();
        for (Object item : list(data.get("offers"))) {
            Map<String, Object> offer = obj(item);
            long start = today + (long) num(offer, "startInDays") * DAY;
            long end = today + ((long) num(offer, "endInDays") + 1) * DAY - 1;
            if (end < today - daysRange * DAY) {
                continue;
            }
            String id = str(offer, "id");
            long daysLeft = Math.max(0, (end - Instant.now().toEpochMilli()) / DAY);
            Long loadedAt = cardOffers.get(id);
            boolean isRedeemed = redeemed.contains(id);
            String status = isRedeemed ? "Redeemed" : end < Instant.now().toEpochMilli() ? "Expired" : loadedAt != null ? "Loaded" : "Available";
            Map<String, Object> limit = map("limit", (long) num(offer, "limit"), "progress", isRedeemed ? (long) num(offer, "limit") : 0L);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", id);
            out.put("offerId", id);
            out.put("tcsDescription", text(offer.get("terms"), language));
            out.put("campaignId", str(offer, "campaignId"));
            out.put("regionalFlag", str(offer, "region"));
            out.put("description", text(offer.get("description"), language));
            out.put("imageName", str(offer, "image"));
            out.put("offerType", str(offer, "type"));
            out.put("offerStatus", status);
            out.put("startDate", start);
            out.put("displayDate", start);
            out.put("endDate", end);
            out.put("points", (long) num(offer, "points"));
            out.put("bonusMultiplier", (long) num(offer, "bonusMultiplier"));
            out.put("offerIconText1", text(offer.get("icon"), language));
            out.put("offerIconText2", "");
            out.put("offerIconText3", "");
            out.put("bannerInd", str(offer, "bannerInd"));
            out.put("imageNameMobile", str(offer, "image"));
            out.put("ltcOffer", false);
            out.put("startDateForDisplay", start);
            out.put("daysLeft", daysLeft);
            out.put("newOffer", start >= today - 2 * DAY);
            out.put("newlyRedeemedOffer", false);
            out.put("redemptionDate", isRedeemed ? today : null);
            out.put("loadedDate", loadedAt);
            out.put("featuredReward", Boolean.TRUE.equals(offer.get("featured")));
            out.put("goodwill", 0L);
            out.put("forced", false);
            out.put("offerLimits", map("customer", limit, "transaction", limit, "promotion", limit));
            (isRedeemed ? redeemedOffers : status.equals("Expired") ? expired : loadedAt != null ? active : pendingOffers).add(out);
        }
        return map("activeOffers", active, "redeemedOffers", redeemedOffers, "expiredOffers", expired, "pendingOffers", pendingOffers);
    }
}
