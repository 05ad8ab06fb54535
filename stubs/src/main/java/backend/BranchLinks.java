// Part of the backend stand-in (see BackendServer): a plain stand-in for Branch's server, of which
// only the session start is answered. Branch's library (the real io.branch.sdk.android:library)
// posts v1/install on the app's first start and v1/open after it, with the link that opened the app
// as external_intent_uri; the answer gives the session's ids, the install's own link (which the
// library keeps; nothing resolves it here) and the session's data, a JSON text that the library
// hands the app's session callback: for a link that is not a Branch link, that link as
// +non_branch_link. No Branch link is ever made or resolved here, and nothing is tracked.
package backend;

import static backend.DataFiles.map;
import static backend.DataFiles.str;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers both session starts alike except +is_first_session, which is true only on v1/install,
 * and +clicked_branch_link, which is always false here, whereas Branch's server sets it true when
 * a Branch link opened the app.
 */
final class BranchLinks {
    /** POST v1/install or v1/open (Branch's session start). */
    Object handle(Request r) {
        if (r.match("POST", "v1/install") == null && r.match("POST", "v1/open") == null) {
            throw new HttpFailure(404, "No Branch route " + String.join("/", r.path));
        }
        Map<String, Object> body = r.bodyObject();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("+clicked_branch_link", false);
        data.put("+is_first_session", r.path.get(1).equals("install"));
        if (str(body, "external_intent_uri") != null) {
            data.put("+non_branch_link", str(body, "external_intent_uri"));
        }
        // The install's tokens name the device and the app's install; an open carries them back.
        String device = str(body, "randomized_device_token");
        String bundle = str(body, "randomized_bundle_token") != null ? str(body, "randomized_bundle_token") : UUID.randomUUID().toString();
        return map("session_id", UUID.randomUUID().toString(), "randomized_bundle_token", bundle,
            "randomized_device_token", device != null ? device : UUID.randomUUID().toString(),
            "link", r.origin.replace("http://", "https://") + "/branch/" + bundle, "data", Json.write(data));
    }
}
