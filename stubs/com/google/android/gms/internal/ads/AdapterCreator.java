// Stand-in for the ads SDK (adapter creator), written from the game's calls.
package com.google.android.gms.internal.ads;

public class AdapterCreator {}
