/*
 * Hosts the game: the activity shows the libGDX game view with a banner ad pinned to the bottom,
 * runs interstitial and rewarded video ads, and stores game data in one SharedPreferences file.
 * onCreate must run first, because it fills the preference, Gson and ad fields that every other
 * method uses. Most objects are saved as Gson JSON strings and read back with the same Gson
 * instance. The interstitial listener keeps the loading and ready flags current, while rewarded
 * video callbacks come back through this class and trigger the next load after a close. The
 * Handler changes the banner's visibility through messages, so callers do not touch the view
 * directly.
 */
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
import app.game.core.BannerAdLoader;
import app.game.RoundRobinSchedule;
import app.game.TeamData;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientFactoryHolder;
import com.google.android.gms.internal.ads.InterstitialAdLoader;
import com.google.android.gms.internal.ads.MobileAdsRegistry;
import com.google.android.gms.internal.ads.RewardedVideoAdCreator;
import com.google.android.gms.internal.ads.RewardedVideoAdDelegate;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;
import com.google.android.gms.internal.ads.RewardedVideoAdListenerWrapper;
import com.google.android.gms.internal.ads.RewardedVideoAdRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AndroidLauncher extends AndroidApplication implements GameActivity, RewardedVideoListener, RewardedVideoAdListener {
    /**
     * Assigned once in onCreate from the shared registry; loadRewardedAd and showRewardedVideo
     * read it without a null check, so they depend on onCreate having run.
     */
    public RewardedVideoAdImpl rewardedVideoAd;
	public InterstitialAd interstitialAd;
	public AdView adView;
	public RelativeLayout.LayoutParams adLayoutParams;
	public RelativeLayout rootLayout;
	public boolean interstitialReady;
	public boolean interstitialLoading;
	/**
	 * Set to true only when a rewarded video closes; nothing in this class sets it back to false.
	 */
	public boolean rewardedRequested;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public Gson gson;
	/**
	 * A Handler built with no arguments uses the looper of the thread that creates the activity,
	 * so the visibility changes below run on that thread. Message values other than 0 and 1 are
	 * ignored.
	 */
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

		// The editor is created once and shared by every save method, so each of their put calls
		// is written by the commit that follows it.
		prefs = getSharedPreferences("AirCampeonato", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Build the Gson instance from the builder's settings
		GsonBuilder builder = new GsonBuilder();
		gson = builder.create();

		// Rewarded video ad, taken from a lazily created shared instance
		MobileAdsRegistry adsRegistry;
		// The null check and the creation both happen under the lock, so concurrent callers end up
		// with a single registry instance.
		synchronized (MobileAdsRegistry.lock) {
			if (MobileAdsRegistry.instance == null) {
				MobileAdsRegistry.instance = new MobileAdsRegistry();
			}
			adsRegistry = MobileAdsRegistry.instance;
		}
		RewardedVideoAdImpl rewardedAd;
		synchronized (MobileAdsRegistry.lock) {
			// Once the registry holds a rewarded ad, later calls reuse it, and the delegate is
			// only built the first time.
			if (adsRegistry.rewardedVideoAd != null) {
				rewardedAd = adsRegistry.rewardedVideoAd;
			} else {
				AdapterCreator adapterCreator = new AdapterCreator();
				ClientFactory clientFactory = ClientFactoryHolder.getClientFactory();
				RewardedVideoAdDelegate delegate = ClientFactory.createRewardedVideoAd(this, false, new RewardedVideoAdCreator(clientFactory, this, adapterCreator));
				rewardedAd = adsRegistry.rewardedVideoAd = new RewardedVideoAdImpl(this, delegate);
			}
		}
    	rewardedVideoAd = rewardedAd;
		// The wrapper sends ad events back to this activity's RewardedVideoAdListener methods;
		// when the delegate is null, no listener is registered and the error is only logged.
		synchronized (rewardedAd.lock) {
			if (rewardedAd.delegate != null) {
				try {
					rewardedAd.delegate.setRewardedVideoAdListener(new RewardedVideoAdListenerWrapper(this));
				} catch (RemoteException ex) {
					AdsLog.error("Could not forward setRewardedVideoAdListener to RewardedVideoAd", ex);
				}
			}
		}

		// Interstitial and banner advertising
    	interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("<interstitial-ad-unit-id>");
    	interstitialAd.setAdListener(new AdListener() {
    		@Override
    		public void onAdClosed() {
    			// Load the next interstitial.
    			interstitialLoading = true;
    			AdRequest adRequest = new AdRequest.Builder().build();
        		interstitialAd.loadAd(adRequest);
    	    }

    		@Override
    		public void onAdFailedToLoad(int errorCode) {
				// After a failed load, both flags are false, so nothing reports an ad as ready or
				// in progress.
				interstitialReady = false;
    			interstitialLoading = false;
    		}

    		@Override
    		public void onAdLoaded() {
    			interstitialReady = true;
    			interstitialLoading = false;
    		}

    		@Override
    		public void onAdOpened() {
    			// Opening an ad clears only the loading flag; interstitialReady keeps its old
    			// value.
    			interstitialLoading = false;
    		}
    	});

		// The first interstitial load starts at launch, before the game view exists.
		AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

	    // Ad View
        adView = new AdView(this);
        // The message is handled only after onCreate returns to the looper, and by then adView has
        // already been assigned.
        handler.sendEmptyMessage(0);  // ad goes to invisible at the beginning
        adView.setAdSize(AdSize.j);
        adView.setAdUnitId("<banner-ad-unit-id>");

        // Define the layout parameters for the banner ad
        adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	    runOnUiThread(new BannerAdLoader(this));

	    // This must come after rewardedVideoAd is assigned, because loadRewardedAd reads that
	    // field.
	    loadRewardedAd();
	    // Create the game view
		rootLayout = new RelativeLayout(this);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		View gameView = initializeForView(new MainGame(this, this), cfg);
		// Abort when running under a different package name
		if(getPackageName().compareTo("com.example.aircampeonato") != 0) {
			// Throwing null raises a NullPointerException, so onCreate stops before the content
			// view is set.
			throw null;
		}

		// Game view fills the layout, the banner sits at the bottom
		rootLayout.addView(gameView,
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The banner is added after the game view, so RelativeLayout draws it on top of the game
		// at the bottom edge.
		rootLayout.addView(adView, adLayoutParams);
		setContentView(rootLayout);
	}

	/**
	 * Apart from onRewardedVideoAdClosed, the rewarded callbacks in this class do nothing, so
	 * onRewarded grants no reward here.
	 */
	@Override
  	public void onRewardedVideoAdLoaded() { }

  	@Override
  	public void onRewarded(RewardItem reward) { }

	@Override
	public void onRewardedVideoAdOpened() { }

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) { }

	@Override
	public void onRewardedVideoStarted() { }

	@Override
	public void onRewardedVideoAdLeftApplication() { }

	@Override
	public void onRewardedVideoCompleted() { }

	/**
	 * Converts a fresh AdRequest into a parcel using the ad's own context and passes it to the
	 * delegate under the ad's lock. If the delegate is null, nothing happens; a RemoteException is
	 * logged and not rethrown.
	 */
	public void loadRewardedAd() {
    	AdRequest adRequest = new AdRequest.Builder().build();
    	RewardedVideoAdImpl ad = rewardedVideoAd;
    	synchronized (ad.lock) {
    		if (ad.delegate != null) {
    			try {
    				AdRequestParcel request = AdRequestParcelFactory.create(ad.context, adRequest.data);
    				ad.delegate.loadAd(new RewardedVideoAdRequest(request, "<rewarded-ad-unit-id>"));
    			} catch (RemoteException ex) {
    				AdsLog.error("Could not forward loadAd to RewardedVideoAd", ex);
    			}
    		}
    	}
	}

	/**
	 * Every save method calls commit, which writes to disk synchronously on the calling thread;
	 * its boolean result is ignored.
	 */
	public void saveInt(String key, int valor) {
		prefsEditor.putInt(key, valor);
		prefsEditor.commit();
	}

	/**
	 * Gson writes a null record as the string "null", which loadRecord later reads back as null.
	 */
	public void saveRecord(String key, RoundRobinSchedule record) {
		String game = gson.toJson(record);
		prefsEditor.putString(key, game);
		prefsEditor.commit();
	}

	/**
	 * The builder sets no date pattern, so the date is written in Gson's default format, and it
	 * must be read back with the same settings.
	 */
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
		// A key that was never saved returns 0.
		return prefs.getInt(key, 0);
	}

	public RoundRobinSchedule loadRecord(String key) {
		// A missing key gives Gson an empty string, and fromJson returns null for it; the other
		// object loaders behave the same way.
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
		// A missing key returns an empty string rather than null.
		return prefs.getString(key, "");
	}

	public boolean loadBoolean(String key, boolean defaultValue) {
		// Unlike loadInt, the caller supplies the default value here.
		return prefs.getBoolean(key, defaultValue);
	}

	/**
	 * Decides from the SDK loader's isLoaded result, not from interstitialReady. If the check
	 * throws, loaded stays false, so the method starts a new load instead of showing an ad.
	 */
	public void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				InterstitialAdLoader loader = interstitialAd.loader;
				boolean loaded = false;
				try {
					if (loader.delegate != null) {
						loaded = loader.delegate.isLoaded();
					}
				} catch (RemoteException ex) {
					AdsLog.error("Failed to check if ad is ready.", ex);
				}
				if (loaded) {
					interstitialAd.show();
				} else {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
				}
            }
        });
	}

    public void showRewardedVideo(boolean duplicate) {
		// This catch only sees exceptions raised while posting the Runnable; exceptions inside
		// run() happen later on the UI thread and are not caught here.
		try {
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	RewardedVideoAdImpl ad = rewardedVideoAd;
	            	boolean loaded = false;
	            	synchronized (ad.lock) {
	            		if (ad.delegate != null) {
	            			try {
	            				loaded = ad.delegate.isLoaded();
	            			} catch (RemoteException ex) {
	            				AdsLog.error("Could not forward isLoaded to RewardedVideoAd", ex);
	            			}
	            		}
	            	}
        			if(loaded) {
        				// The lock is released between the isLoaded check and this block, so the
        				// delegate is checked for null again before show is called.
        				synchronized (ad.lock) {
        					if (ad.delegate != null) {
        						try {
        							ad.delegate.show();
        						} catch (RemoteException ex) {
        							AdsLog.error("Could not forward show to RewardedVideoAd", ex);
        						}
        					}
        				}
            		} else {
    					// Shows a short toast, then starts a fresh load so that a later call can
    					// find an ad ready.
    					Toast.makeText(AndroidLauncher.this, "Por favor verifique sua conex\u00e3o com a internet e tente novamente", Toast.LENGTH_SHORT).show();
    					loadRewardedAd();
        			}
				}
			});
		} catch (Exception ex) {
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Each close sets the flag and immediately requests the next rewarded video.
		rewardedRequested = true;
		loadRewardedAd();
	}
}
