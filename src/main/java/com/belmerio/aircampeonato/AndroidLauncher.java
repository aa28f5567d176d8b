package com.belmerio.aircampeonato;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.core.RewardedVideoListener;
import app.game.core.ViewSetupRunnable;
import app.game.RoundRobinSchedule;
import app.game.TeamData;
import com.badlogic.gdx.backends.android.AndroidApplication;
import c.e.b.a.c.e;
import c.e.b.a.c.h;
import c.e.b.a.e.f.e0;
import c.e.b.a.j.a60;
import c.e.b.a.j.k3;
import c.e.b.a.j.m50;
import c.e.b.a.j.o50;
import c.e.b.a.j.p70;
import c.e.b.a.j.qg0;
import c.e.b.a.j.s50;
import c.e.b.a.j.t3;
import c.e.b.a.j.t70;
import c.e.b.a.j.u70;
import c.e.b.a.j.v3;
import c.e.b.a.j.w3;
import c.e.b.a.j.y3;
import c.e.b.a.j.y50;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Hosts the game view with a bottom banner, runs interstitial and rewarded ads, and persists game
 * state as JSON strings in SharedPreferences.
 */
public class AndroidLauncher extends AndroidApplication implements GameActivity, RewardedVideoListener, c.e.b.a.c.p.a_2 {
    public y3 rewardedVideoAd;
	public h interstitialAd;
	public e adView;
	public RelativeLayout.LayoutParams adLayoutParams;
	public RelativeLayout rootLayout;
	public boolean interstitialReady;
	public boolean interstitialLoading;
	public boolean rewardedRequested;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public Gson gson;
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: { // hide the ad view
					adView.setVisibility(View.GONE);
					break;
				}
				case 1: { // show the ad view
					adView.setVisibility(View.VISIBLE);
					break;
				}

			}
		}
	};

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("AirCampeonato", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Build the Gson instance from the builder's settings
		GsonBuilder builder = new GsonBuilder();
		gson = builder.create();

		// Rewarded video ad, taken from a lazily created shared instance
		u70 adsRegistry;
		// The shared registry is created at most once; the same lock then guards its rewarded ad
		// slot.
		synchronized (u70.c) {
			if (u70.b == null) {
				u70.b = new u70();
			}
			adsRegistry = u70.b;
		}
		y3 rewardedAd;
		synchronized (u70.c) {
			// Reuse the registry's rewarded ad if one exists, so every activity shares a single
			// instance.
			if (adsRegistry.a != null) {
				rewardedAd = adsRegistry.a;
			} else {
				qg0 adapterCreator = new qg0();
				s50 clientFactory = a60.c();
				k3 delegate = s50.a(this, false, new y50(clientFactory, this, adapterCreator));
				rewardedAd = adsRegistry.a = new y3(this, delegate);
			}
		}
    	rewardedVideoAd = rewardedAd;
		// The delegate can be null, so each forwarded call is guarded under the ad's own lock.
		synchronized (rewardedAd.c) {
			if (rewardedAd.a != null) {
				try {
					rewardedAd.a.s0(new v3(this));
				} catch (RemoteException ex) {
					e0.U0("Could not forward setRewardedVideoAdListener to RewardedVideoAd", ex);
				}
			}
		}

		// Interstitial and banner advertising
    	interstitialAd = new h(this);
		interstitialAd.c("<interstitial-ad-unit-id>");
    	// Listener methods run on ad lifecycle events; they keep interstitialReady and
    	// interstitialLoading in step with the ad state.
    	interstitialAd.b(new c.e.b.a.c.a_2() {
    		@Override
    		public void a() {
    			// Load the next interstitial.
    			interstitialLoading = true;
    			// A new request is issued as soon as an interstitial closes, so the next one is
    			// preloaded.
    			c.e.b.a.c.c_2 adRequest = new c.e.b.a.c.c_2.a_2().a();
        		interstitialAd.a(adRequest);
    	    }

    		@Override
    		public void b(int errorCode) {
				// On a failed load both flags are cleared and no retry is made here; the next
				// showInterstitial call requests again.
				interstitialReady = false;
    			interstitialLoading = false;
    		}

    		@Override
    		public void e() {
    			interstitialReady = true;
    			interstitialLoading = false;
    		}

    		@Override
    		public void f() {
    			interstitialLoading = false;
    		}
    	});

		c.e.b.a.c.c_2 adRequest = new c.e.b.a.c.c_2.a_2().a();
        interstitialAd.a(adRequest);

	    // Ad View
        adView = new e(this);
        // The banner starts hidden; later visibility changes are posted through the handler with
        // what 0 or 1.
        handler.sendEmptyMessage(0);  // ad goes to invisible at the beginning
        adView.setAdSize(c.e.b.a.c.d_2.j);
        adView.setAdUnitId("<banner-ad-unit-id>");

        // Define the layout parameters for the banner ad
        adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	    runOnUiThread(new ViewSetupRunnable(this));

	    loadRewardedAd();
	    // Create the game view
		rootLayout = new RelativeLayout(this);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		View gameView = initializeForView(new MainGame(this, this), cfg);
		// Abort when running under a different package name
		if(getPackageName().compareTo("com.example.aircampeonato") != 0) {
			// Throwing null raises a NullPointerException, so onCreate fails under any other
			// package name.
			throw null;
		}

		// Game view fills the layout, the banner sits at the bottom
		rootLayout.addView(gameView,
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The banner is added after the game view so it is drawn on top at the bottom edge.
		rootLayout.addView(adView, adLayoutParams);
		setContentView(rootLayout);
	}

	@Override
  	public void y() { }

  	@Override
  	public void r0(t3 reward) { }

	@Override
	public void H() { }

	@Override
	public void q0(int errorCode) { }

	@Override
	public void M() { }

	@Override
	public void j0() { }

	@Override
	public void x() { }

	/**
	 * Nothing is loaded while the ad has no delegate; the request is simply dropped.
	 */
	public void loadRewardedAd() {
    	c.e.b.a.c.c_2 adRequest = new c.e.b.a.c.c_2.a_2().a();
    	y3 ad = rewardedVideoAd;
    	p70 requestParcel = adRequest.a;
    	synchronized (ad.c) {
    		if (ad.a != null) {
    			try {
    				k3 delegate = ad.a;
    				m50 request = o50.a(ad.b, requestParcel);
    				delegate.p4(new w3(request, "<rewarded-ad-unit-id>"));
    			} catch (RemoteException ex) {
    				e0.U0("Could not forward loadAd to RewardedVideoAd", ex);
    			}
    		}
    	}
	}

	public void saveInt(String key, int valor) {
		prefsEditor.putInt(key, valor);
		// commit writes synchronously on the calling thread and every save triggers one full
		// write.
		prefsEditor.commit();
	}

	public void saveRecord(String key, RoundRobinSchedule record) {
		// The record is stored as a JSON string and read back with loadRecord under the same key.
		String game = gson.toJson(record);
		prefsEditor.putString(key, game);
		prefsEditor.commit();
	}

	public void saveDate(String key, Date date) {
		String fecha = gson.toJson(date);
		prefsEditor.putString(key, fecha);
		prefsEditor.commit();
	}

	public void saveObject(String key, TeamData valor) {
		String value = gson.toJson(valor);
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	public void saveObjectArray(String key, TeamData[] array) {
		String value = gson.toJson(array);
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

    public void saveMatrix(String key, TeamData[][] valores) {
        String value = gson.toJson(valores);
        prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	public void saveString(String key, String valor) {
		prefsEditor.putString(key, valor);
		prefsEditor.commit();
	}

	public void saveBoolean(String key, boolean value) {
		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	public int loadInt(String key) {
		// Missing keys read as 0, so a stored 0 and an absent key cannot be told apart.
		return prefs.getInt(key, 0);
	}

	public RoundRobinSchedule loadRecord(String key) {
		// A missing key yields an empty string; for Gson that parses to null, so callers get null
		// instead of an exception.
		String game = prefs.getString(key, "");
		return gson.fromJson(game, RoundRobinSchedule.class);
	}

	public TeamData loadObject(String key) {
		String value = prefs.getString(key, "");
		TeamData person = gson.fromJson(value, TeamData.class);
		return person;
	}

	public TeamData[] loadObjectArray(String key) {
		String value = prefs.getString(key, "");
		TeamData[] array = gson.fromJson(value, TeamData[].class);

		return array;
	}

    public TeamData[][] loadMatrix(String key) {
        String value = prefs.getString(key, "");
        TeamData[][] matrix = gson.fromJson(value, TeamData[][].class);

        return matrix;
	}

	public String loadString(String key) {
		return prefs.getString(key, "");
	}

	public boolean loadBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				t70 loader = interstitialAd.a_5;
				boolean loaded = false;
				try {
					// When the loader has no delegate yet, the ad counts as not loaded and a new
					// request is made.
					if (loader.e != null) {
						loaded = loader.e.a1();
					}
				} catch (RemoteException ex) {
					e0.U0("Failed to check if ad is ready.", ex);
				}
				// If no interstitial is ready, this call loads one instead of showing it; the user
				// sees nothing this time.
				if (loaded) {
					interstitialAd.e();
				} else {
					c.e.b.a.c.c_2 adRequest = new c.e.b.a.c.c_2.a_2().a();
					interstitialAd.a(adRequest);
				}
            }
        });
	}

    /**
     * The duplicate argument is not read.
     */
    public void showRewardedVideo(boolean duplicate) {
		try {
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	y3 ad = rewardedVideoAd;
	            	boolean loaded = false;
	            	synchronized (ad.c) {
	            		if (ad.a != null) {
	            			try {
	            				loaded = ad.a.I0();
	            			} catch (RemoteException ex) {
	            				e0.U0("Could not forward isLoaded to RewardedVideoAd", ex);
	            			}
	            		}
	            	}
        			// If no video is ready, the user is told to check the connection and a new
        			// load starts for the next try.
        			if(loaded) {
        				y3 shownAd = rewardedVideoAd;
        				synchronized (shownAd.c) {
        					if (shownAd.a != null) {
        						try {
        							shownAd.a.V();
        						} catch (RemoteException ex) {
        							e0.U0("Could not forward show to RewardedVideoAd", ex);
        						}
        					}
        				}
            		} else {
    					Toast.makeText(AndroidLauncher.this, "Por favor verifique sua conex\u00e3o com a internet e tente novamente", Toast.LENGTH_SHORT).show();
    					loadRewardedAd();
        			}
				}
			});
		} catch (Exception ex) {
		}
	}

	@Override
	public void I() {
		// The flag is set before the reload; nothing in this class clears it.
		rewardedRequested = true;
		loadRewardedAd();
	}
}
