// Stand-in for the ads SDK (client factory holder), written from the game's calls.
package com.google.android.gms.internal.ads;


public class ClientFactoryHolder {
    public static ClientFactory getClientFactory() { return new ClientFactory(); }
}
