package com.welratix.stinkdoku;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Game services Capacitor bridge for Android, registered as plugin name "GameServices".
 *
 * No game services backend is wired up, so every method resolves with a
 * non-available result (e.g. { reason: "not_configured" }) and the frontend
 * can degrade gracefully.
 */
@CapacitorPlugin(name = "GameServices")
public class GameServicesPlugin extends Plugin {
    private static final String PLATFORM = "android";
    private static final String NOT_CONFIGURED = "not_configured";

    @PluginMethod
    public void isAvailable(PluginCall call) {
        JSObject result = new JSObject();
        result.put("available", false);
        result.put("platform", PLATFORM);
        result.put("reason", NOT_CONFIGURED);
        // Always resolves and never rejects; callers detect unavailability from "available".
        call.resolve(result);
    }

    @PluginMethod
    public void signIn(PluginCall call) {
        JSObject result = new JSObject();
        result.put("signedIn", false);
        result.put("reason", NOT_CONFIGURED);
        call.resolve(result);
    }

    @PluginMethod
    public void signOut(PluginCall call) {
        JSObject result = new JSObject();
        result.put("signedOut", false);
        // Unlike the other methods, this reason is "system_managed" rather than "not_configured",
        // so frontend code that matches on reason must handle both values.
        result.put("reason", "system_managed");
        call.resolve(result);
    }

    @PluginMethod
    public void getFriends(PluginCall call) {
        JSObject result = new JSObject();
        // An empty array rather than a rejection, so callers can iterate the result without a
        // failure path.
        result.put("friends", new JSArray());
        call.resolve(result);
    }
}
