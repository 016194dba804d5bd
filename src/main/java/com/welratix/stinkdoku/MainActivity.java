/*
 * Starts the Capacitor bridge activity with the game services plugin registered.
 */
package com.welratix.stinkdoku;

import android.os.Bundle;
import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, which builds the bridge and its plugins.
        registerPlugin(GameServicesPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
