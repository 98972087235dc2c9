/*
 * Stand-in for the cookie endpoints of the app's API server (part of the stand-in API server): a
 * user's cookie wallet (charged and plus cookies), the history of charged, sent and received
 * cookies, cancelling a charge, the promotion (plus) cookies a user may accept or holds, accepting
 * one (its cookies go to the wallet's plus cookies), and a donation to a live, which takes cookies
 * from the wallet (plus cookies first, those that end first) and is refused with NotEnoughCookies
 * when the wallet holds too few. The wallets, promotions and histories are seeded from my.json (read
 * by MyRoutes), the donation sheet's cookie tiers from cookie.json. Charging is the payment
 * service's: here a billing stand-in, the charge page and the payment result, which answers unpaid;
 * only a test's own call (setPaid) marks a payment paid, and nothing adds charged cookies but the seed.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class CookieRoutes {
    private static final String USER_COOKIES = "/api/v1/app/users/(\\d+)/cookies";

    private CookieRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject template = MyRoutes.load("cookie.json").getAsJsonObject("donationTemplate");
        server.route("GET", USER_COOKIES + "/info", c -> {
            JsonObject wallet = wallet(c);
            JsonObject summary = new JsonObject();
            int charged = wallet.get("charged").getAsInt();
            int plus = wallet.get("plus").getAsInt();
            summary.addProperty("totalCookieCount", charged + plus);
            summary.addProperty("chargedCookieCount", charged);
            summary.addProperty("plusCookieCount", plus);
            long userId = wallet.get("userId").getAsLong();
            summary.addProperty("acceptablePromotionCount", promotions(c, userId, "WAIT_ACCEPT").size());
            JsonObject info = new JsonObject();
            info.add("countSummary", summary);
            info.add("availablePlusCookies", MyRoutes.array(promotions(c, userId, "ACCEPTED")));
            return info;
        });
        server.route("GET", USER_COOKIES + "/charged", c -> {
            JsonObject wallet = wallet(c);
            long userId = wallet.get("userId").getAsLong();
            List<JsonObject> charges = new ArrayList<>();
            for (JsonObject charge : c.store.where("cookieCharges", r -> r.get("userId").getAsLong() == userId)) {
                JsonObject out = new JsonObject();
                out.add("transactionId", charge.get("transactionId"));
                out.add("chargedCookie", cookie(charge.get("count").getAsInt(), charge.get("price").getAsInt()));
                boolean canceled = charge.has("canceled");
                // as the cancel route takes it: the whole charge, while the wallet still holds that many
                int count = charge.get("count").getAsInt();
                out.add("cancelableCookie", cookie(canceled || wallet.get("charged").getAsInt() < count ? 0 : count, 0));
                out.addProperty("returnType", canceled ? "CANCEL" : "NOT_APPLICABLE");
                if (canceled) {
                    out.addProperty("returnStatus", "COMPLETE");
                    out.add("returnCookie", cookie(charge.get("count").getAsInt(), charge.get("price").getAsInt()));
                }
                out.add("createTime", charge.get("createTime"));
                charges.add(out);
            }
            return MyRoutes.page(newestFirst(charges), c);
        });
        server.route("GET", USER_COOKIES + "/(sent|received)", c -> {
            long userId = wallet(c).get("userId").getAsLong();
            String side = c.path(2).equals("sent") ? "senderId" : "receiverId";
            List<JsonObject> used = new ArrayList<>();
            for (JsonObject donation : c.store.where("cookieDonations", r -> r.get(side).getAsLong() == userId)) {
                JsonObject out = new JsonObject();
                out.add("donatedCookie", cookie(donation.get("count").getAsInt(), 0));
                out.add("liveId", donation.get("liveLinkId"));
                out.add("createTime", donation.get("createTime"));
                out.add("sender", c.store.find("users", "id", donation.get("senderId").getAsLong()));
                out.add("receiver", c.store.find("users", "id", donation.get("receiverId").getAsLong()));
                // the live and its channel, while they stand
                JsonObject link = c.store.find("liveLinks", "id", donation.get("liveLinkId").getAsLong());
                if (link != null && c.store.find("channels", "id", link.get("channelId").getAsLong()) != null) {
                    out.add("live", link.get("live"));
                    out.add("channel", KlimtRoutes.channel(c, link.get("channelId").getAsLong()));
                }
                out.addProperty("isCanceled", false);
                used.add(out);
            }
            return MyRoutes.page(newestFirst(used), c);
        });
        // The promotions to accept (and those that ended unaccepted), and those accepted (held, used or ended).
        server.route("GET", USER_COOKIES + "/acceptablepromotion", c -> MyRoutes.page(
                promotions(c, wallet(c).get("userId").getAsLong(), "WAIT_ACCEPT", "WAIT_EXPIRED"), c));
        server.route("GET", USER_COOKIES + "/availablepromotion", c -> MyRoutes.page(
                promotions(c, wallet(c).get("userId").getAsLong(), "ACCEPTED", "USED", "ACCEPTED_EXPIRED"), c));
        server.route("PUT", USER_COOKIES + "/acceptpromotion", c -> {
            JsonObject wallet = wallet(c);
            JsonObject promotion = c.store.find("plusCookies", "id", c.query.get("plusCookieId"));
            if (promotion == null || promotion.get("userId").getAsLong() != wallet.get("userId").getAsLong()
                    || status(promotion).equals("WAIT_EXPIRED")) {
                throw new ApiError(404, "NotFoundPlusCookies", "this plus cookie is not on offer");
            }
            if (!status(promotion).equals("WAIT_ACCEPT")) {
                throw new ApiError(400, "AlreadyReceived", "this plus cookie is already received");
            }
            promotion.addProperty("status", "ACCEPTED");
            promotion.add("sendable", promotion.get("count"));
            wallet.addProperty("plus", wallet.get("plus").getAsInt() + promotion.get("count").getAsInt());
            return "";
        });
        server.route("POST", USER_COOKIES + "/cancel", c -> {
            JsonObject wallet = wallet(c);
            long transactionId = c.body.getAsJsonObject().get("transactionId").getAsLong();
            JsonObject charge = c.store.find("cookieCharges", "transactionId", transactionId);
            if (charge == null || charge.get("userId").getAsLong() != wallet.get("userId").getAsLong()) {
                throw new ApiError(404, "NotFound", "charge not found");
            }
            int count = charge.get("count").getAsInt();
            if (charge.has("canceled") || wallet.get("charged").getAsInt() < count) {
                throw new ApiError(400, "CanNotCancel", "the charged cookies are already used or canceled");
            }
            charge.addProperty("canceled", true);
            wallet.addProperty("charged", wallet.get("charged").getAsInt() - count);
            return "";
        });
        server.route("GET", "/cookie/charge", c -> "<html><body><h1>Cookie charge</h1></body></html>");
        server.route("GET", "/v1/kpg/([^/]+)", c -> {
            String payId = c.query.getOrDefault("pay_id", "");
            JsonObject result = new JsonObject();
            result.addProperty("payId", payId);
            result.addProperty("status", c.store.find("paidPayments", "payId", payId) == null ? "UNPAID" : "PAID");
            return result;
        });
        // The donation sheet of a live: the cookie tiers (cookie.json) and the signed-in user's balance.
        server.route("GET", "/api/v2/app/livelinks/(\\d+)/donate/templateData", c -> {
            JsonObject user = c.user();
            donatableLink(c);
            JsonObject wallet = c.store.find("cookieWallets", "userId", user.get("id").getAsLong());
            JsonObject summary = new JsonObject();
            int charged = wallet == null ? 0 : wallet.get("charged").getAsInt();
            int plus = wallet == null ? 0 : wallet.get("plus").getAsInt();
            summary.addProperty("totalCookieCount", charged + plus);
            summary.addProperty("chargedCookieCount", charged);
            summary.addProperty("plusCookieCount", plus);
            JsonObject usable = new JsonObject();
            usable.add("countSummary", summary);
            usable.add("availablePlusCookies", MyRoutes.array(promotions(c, user.get("id").getAsLong(), "ACCEPTED")));
            JsonObject page = template.deepCopy();
            page.add("usableCookieInfo", usable);
            return page;
        });
        // A donation to the live's owner: plus cookies go first, then charged ones.
        server.route("POST", "/api/v2/app/livelinks/(\\d+)/donate", c -> {
            JsonObject user = c.user();
            JsonObject link = donatableLink(c);
            JsonObject wallet = c.store.find("cookieWallets", "userId", user.get("id").getAsLong());
            int count = c.body.getAsJsonObject().get("chargedCookieCount").getAsInt();
            int plus = wallet.get("plus").getAsInt();
            int charged = wallet.get("charged").getAsInt();
            if (count <= 0 || count > plus + charged) {
                throw new ApiError(400, "NotEnoughCookies", "not enough cookies for this donation");
            }
            int fromPlus = Math.min(plus, count);
            wallet.addProperty("plus", plus - fromPlus);
            wallet.addProperty("charged", charged - (count - fromPlus));
            // the held promotions give their cookies, those that end first first
            List<JsonObject> held = c.store.where("plusCookies", p -> p.get("userId").getAsLong() == user.get("id").getAsLong()
                    && status(p).equals("ACCEPTED"));
            held.sort(Comparator.comparing((JsonObject p) -> p.get("endTime").getAsString()));
            for (JsonObject promotion : held) {
                int taken = Math.min(fromPlus, promotion.get("sendable").getAsInt());
                fromPlus -= taken;
                promotion.addProperty("sendable", promotion.get("sendable").getAsInt() - taken);
                if (promotion.get("sendable").getAsInt() == 0) {
                    promotion.addProperty("status", "USED");
                }
            }
            JsonObject channel = c.store.find("channels", "id", link.get("channelId").getAsLong());
            JsonObject donation = new JsonObject();
            donation.add("senderId", user.get("id"));
            donation.add("receiverId", channel.get("userId"));
            donation.add("liveLinkId", link.get("id"));
            donation.addProperty("count", count);
            donation.add("message", c.body.getAsJsonObject().get("message"));
            donation.addProperty("createTime", LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            c.store.list("cookieDonations").add(donation);
            ChatRoutes.reward(c, link, user, count, donation.has("message") && !donation.get("message").isJsonNull() ? donation.get("message").getAsString() : "");
            return "";
        });
    }

    /** For tests only: marks a payment paid at the billing stand-in. */
    public static void setPaid(Store store, String payId) {
        JsonObject paid = new JsonObject();
        paid.addProperty("payId", payId);
        store.list("paidPayments").add(paid);
    }

    /** The live link in the path, which must take donations. */
    private static JsonObject donatableLink(Call c) {
        JsonObject link = c.store.find("liveLinks", "id", c.path(1));
        if (link == null || !link.has("canDonation") || !link.get("canDonation").getAsBoolean()) {
            throw new ApiError(400, "InValidTarget", "this live takes no donation");
        }
        return link;
    }

    /** The wallet of the user in the path, who must be the signed-in user. */
    private static JsonObject wallet(Call c) {
        long userId = c.user().get("id").getAsLong();
        if (userId != Long.parseLong(c.path(1))) {
            throw new ApiError(403, "Forbidden", "another user's cookies");
        }
        JsonObject wallet = c.store.find("cookieWallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("charged", 0);
            wallet.addProperty("plus", 0);
            c.store.list("cookieWallets").add(wallet);
        }
        return wallet;
    }

    /** A promotion's status now: one whose end has passed has ended, as accepted or not. */
    private static String status(JsonObject promotion) {
        String status = promotion.get("status").getAsString();
        boolean ended = promotion.get("endTime").getAsString().compareTo(LocalDateTime.now(ZoneId.of("Asia/Seoul"))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) < 0;
        return !ended || status.equals("USED") ? status : status.equals("WAIT_ACCEPT") ? "WAIT_EXPIRED" : "ACCEPTED_EXPIRED";
    }

    /** The user's promotions in those statuses, soonest end first, as the app's PlusCookie. */
    private static List<JsonObject> promotions(Call c, long userId, String... statuses) {
        List<String> wanted = Arrays.asList(statuses);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject promotion : c.store.where("plusCookies", p -> p.get("userId").getAsLong() == userId && wanted.contains(status(p)))) {
            JsonObject plus = new JsonObject();
            plus.add("id", promotion.get("id"));
            plus.add("title", promotion.get("title"));
            plus.add("endTime", promotion.get("endTime"));
            plus.addProperty("status", status(promotion));
            plus.add("cookie", cookie(promotion.get("count").getAsInt(), 0));
            plus.add("sendableCookie", cookie(promotion.has("sendable") ? promotion.get("sendable").getAsInt() : 0, 0));
            JsonArray channels = new JsonArray();
            for (JsonElement channelId : promotion.getAsJsonArray("channelIds")) {
                channels.add(KlimtRoutes.channel(c, channelId.getAsLong()));
            }
            plus.add("channels", channels);
            out.add(plus);
        }
        out.sort(Comparator.comparing((JsonObject p) -> p.get("endTime").getAsString()));
        return out;
    }

    private static JsonObject cookie(int count, int price) {
        JsonObject cookie = new JsonObject();
        cookie.addProperty("count", count);
        cookie.addProperty("price", price);
        cookie.addProperty("ratio", 0);
        return cookie;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString()).reversed());
        return records;
    }
}
