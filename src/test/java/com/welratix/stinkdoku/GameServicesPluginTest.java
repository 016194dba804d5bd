/*
 * Boots MainActivity under Robolectric, posts one GameServices plugin call through the WebView's
 * androidBridge interface, and checks the exact reply script the bridge evaluates. Each test
 * expects a fixed stub answer.
 */
package com.welratix.stinkdoku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameServicesPluginTest {
    private void assertReply(String methodName, String data) {
        // Sets a current WebView package before the activity and its bridge are created.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        var webView = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
        // Shared by request and expected reply, so the callback id and method name must echo back
        // unchanged.
        String call = "'callbackId':'7','pluginId':'GameServices','methodName':'" + methodName + "'";
        ((MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge"))
            .postMessage(("{'type':'message'," + call + ",'options':{}}").replace('\'', '"'));
        // Drains every looper so the queued plugin call runs, then the main looper so its reply is
        // evaluated.
        for (var looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        ShadowLooper.idleMainLooper();
        String reply = "window.Capacitor.fromNative({'save':false," + call + ",'success':true,'data':" + data + "})";
        // Only the last evaluated script is compared.
        assertEquals(reply.replace('\'', '"'), shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void isAvailableAnswersNotConfigured() {
        assertReply("isAvailable", "{'available':false,'platform':'android','reason':'not_configured'}");
    }

    @Test
    public void signInAnswersNotConfigured() {
        assertReply("signIn", "{'signedIn':false,'reason':'not_configured'}");
    }

    @Test
    public void signOutAnswersSystemManaged() {
        assertReply("signOut", "{'signedOut':false,'reason':'system_managed'}");
    }

    @Test
    public void getFriendsAnswersAnEmptyList() {
        assertReply("getFriends", "{'friends':[]}");
    }
}
