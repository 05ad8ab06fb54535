// Stand-in for the Gigya Android SDK's entry point (com.gigya.android.sdk), which no registry here
// serves. Sign-in is not rebuilt and there is no Gigya server: this plain stand-in keeps one session
// on the device. A screen set stands for the hosted sign-in screens: with nobody signed in it signs
// in a new account of the app's account class, with the profile its registration gives (the
// stand-in's one person, REGISTRATION), and hands it to onLogin; with someone signed in the
// user submits its screen unchanged: the service answers with the account as it stands
// (onAfterSubmit) and closes the screen set (onHide, "finished"). That account is the current
// user, kept in the app's preferences, until logout. setAccount merges the fields the app sends
// into it; of the REST API only accounts.getJWT answers, with an unsigned token naming the
// signed-in account. A fresh read (getAccount with invalidateCache) answers the server's copy,
// where the loyalty server marks the card the app put on the account (data.scene.cardNumber) as
// linked once it has verified it: the app reads fresh only after that verification and after a
// profile screen set is submitted.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Gigya<T extends GigyaAccount> {
    private static final int UNAUTHORIZED_USER = 403005;
    private static final int INVALID_REQUEST = 400002;
    private static final String PREFERENCES = "gigya_stand_in";
    private static final String ACCOUNT_KEY = "account";
    /** The profile a registration through the screen set gives: first name, last name, email. */
    private static final String[] REGISTRATION = {"Alex", "Tremblay", "alex.tremblay@example.com"};

    private static Application application;
    private static Gigya<?> instance;

    private final Class<T> accountClass;
    private final Gson gson = new Gson();
    private String apiKey = "";
    private T account;

    private Gigya(Class<T> accountClass) {
        this.accountClass = accountClass;
        String stored = preferences() == null ? null : preferences().getString(ACCOUNT_KEY, null);
        if (stored != null) {
            account = gson.fromJson(stored, accountClass);
        }
    }

    public static void setApplication(Application app) {
        application = app;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (instance == null || instance.accountClass != accountClass) {
            instance = new Gigya<>(accountClass);
        }
        return (Gigya<V>) instance;
    }

    public synchronized void init(String apiKey, String apiDomain) {
        // The apiDomain argument is ignored here, while the real SDK sends its requests to the
        // data centre that apiDomain names; only the API key is kept, and it appears only in the
        // token's apiKey claim.
        this.apiKey = apiKey == null ? "" : apiKey;
    }

    public synchronized boolean isLoggedIn() {
        // The real SDK counts someone as logged in only while a valid session is held. This stub
        // keeps no session, so anyone whose account is stored counts as logged in until logout().
        return account != null;
    }

    public void showScreenSet(String screenSet, boolean fullScreen, Map<String, Object> parameters,
                              GigyaPluginCallback<T> callback) {
        // The stub ignores fullScreen and every parameter except startScreen and shows no screen,
        // while the real SDK passes them on to the hosted screen set it displays; here startScreen
        // only feeds the currentScreen and screen values of the events sent back.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventName", "afterScreenLoad");
        event.put("screenSetID", screenSet);
        event.put("currentScreen", parameters.get("startScreen"));
        callback.onAfterScreenLoad(new GigyaPluginEvent(event));
        T signedIn;
        T current;
        synchronized (this) {
            current = account;
            if (current != null) {
                signedIn = null;
            } else {
                JsonObject fields = new JsonObject();
                long now = System.currentTimeMillis();
                fields.addProperty("UID", UUID.randomUUID().toString().replace("-", ""));
                fields.addProperty("loginProvider", "site");
                fields.addProperty("createdTimestamp", now);
                fields.addProperty("signatureTimestamp", now / 1000);
                JsonObject profile = new JsonObject();
                profile.addProperty("firstName", REGISTRATION[0]);
                profile.addProperty("lastName", REGISTRATION[1]);
                profile.addProperty("email", REGISTRATION[2]);
                fields.add("profile", profile);
                signedIn = save(gson.fromJson(fields, accountClass));
            }
        }
        if (signedIn != null) {
            callback.onLogin(signedIn);
        } else {
            JsonObject fields = gson.toJsonTree(current).getAsJsonObject();
            JsonObject response = new JsonObject();
            response.addProperty("errorCode", 0);
            response.addProperty("statusCode", 200);
            response.addProperty("UID", current.getUid());
            response.add("profile", fields.get("profile"));
            response.add("data", fields.get("data"));
            event.put("eventName", "afterSubmit");
            event.put("screen", parameters.get("startScreen"));
            event.put("response", response.toString());
            callback.onAfterSubmit(new GigyaPluginEvent(event));
            event.put("eventName", "hide");
            event.put("reason", "finished");
            callback.onHide(new GigyaPluginEvent(event), "finished");
        }
    }

    public void send(String api, Map<String, Object> parameters, GigyaCallback<GigyaApiResponse> callback) {
        T current;
        synchronized (this) {
            current = account;
        }
        if (!"accounts.getJWT".equals(api)) {
            callback.onError(new GigyaError(INVALID_REQUEST, "No Gigya server in this build for " + api));
        } else if (current == null) {
            callback.onError(new GigyaError(UNAUTHORIZED_USER, "Unauthorized user"));
        } else {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("errorCode", 0);
            response.put("statusCode", 200);
            response.put("id_token", unsignedToken(current.getUid()));
            callback.onSuccess(new GigyaApiResponse(response));
        }
    }

    public void getAccount(boolean invalidateCache, GigyaCallback<T> callback) {
        T current;
        synchronized (this) {
            current = account;
            if (current != null && invalidateCache) {
                JsonObject fields = gson.toJsonTree(current).getAsJsonObject();
                JsonObject data = fields.getAsJsonObject("data");
                JsonObject scene = data == null ? null : data.getAsJsonObject("scene");
                if (scene != null && scene.has("cardNumber") && !scene.get("cardNumber").getAsString().isEmpty()) {
                    scene.addProperty("linkedStatus", true);
                    current = save(gson.fromJson(fields, accountClass));
                }
            }
        }
        if (current == null) {
            callback.onError(new GigyaError(UNAUTHORIZED_USER, "Unauthorized user"));
        } else {
            callback.onSuccess(current);
        }
    }

    /** Merges each field into the account: a JSON object string or a map merges key by key. */
    public void setAccount(Map<String, Object> parameters, GigyaCallback<T> callback) {
        T updated;
        synchronized (this) {
            if (account == null) {
                updated = null;
            } else {
                JsonObject fields = gson.toJsonTree(account).getAsJsonObject();
                for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                    merge(fields, entry.getKey(), toJson(entry.getValue()));
                }
                updated = save(gson.fromJson(fields, accountClass));
            }
        }
        if (updated == null) {
            callback.onError(new GigyaError(UNAUTHORIZED_USER, "Unauthorized user"));
        } else {
            callback.onSuccess(updated);
        }
    }

    public synchronized void logout() {
        account = null;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(ACCOUNT_KEY).apply();
        }
    }

    private T save(T newAccount) {
        account = newAccount;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(ACCOUNT_KEY, gson.toJson(newAccount)).apply();
        }
        return newAccount;
    }

    private JsonElement toJson(Object value) {
        if (value instanceof String && ((String) value).trim().startsWith("{")) {
            return JsonParser.parseString((String) value);
        }
        return gson.toJsonTree(value);
    }

    private static void merge(JsonObject target, String key, JsonElement value) {
        JsonElement existing = target.get(key);
        if (value.isJsonNull()) {
            target.remove(key);
        } else if (value.isJsonObject() && existing != null && existing.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                merge(existing.getAsJsonObject(), field.getKey(), field.getValue());
            }
        } else {
            target.add(key, value);
        }
    }

    private String unsignedToken(String uid) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", uid);
        payload.addProperty("apiKey", apiKey);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + 3600);
        return base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".";
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static SharedPreferences preferences() {
        return application == null ? null : application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
