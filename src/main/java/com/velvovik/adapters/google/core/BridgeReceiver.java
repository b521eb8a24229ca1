package com.velvovik.adapters.google.core;

/**
 * A loader that a Core request ties to its mediation bridge. BridgeUtils reads the bridge when the
 * ad loads and clears it, so the bridge is applied once.
 */
public interface BridgeReceiver {
    MediationBridge getBridge();

    void setBridge(MediationBridge bridge);
}
