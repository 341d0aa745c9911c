/*
 * Runs the app as a Capacitor bridge activity, adding nothing to BridgeActivity's inherited
 * behavior.
 */
package app.dalronex.tracker;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
