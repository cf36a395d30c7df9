/*
 * Shows a three-column grid of wallpaper images built from the static link array. A tap opens
 * ThemeActivity with the tapped position and shows an interstitial ad if one is ready. onCreate
 * asks for storage permission, starts a consent update and builds the grid. Ads start only once
 * consent allows them, through initializeMobileAdsSdk and then carregarAnuncios. The load
 * callbacks set or clear mInterstitialAd, and the tap handler reads it. The options menu opens an
 * info screen, or opens external links through outroapp.
 */
package com.projeto.wallpapersproject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    Adaptador adaptador;
    private RecyclerView recyclerView;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    String newString;

    /**
     * Array order defines the grid positions: the 17 entries map to positions 0 to 16, and that
     * position is what a tap sends to ThemeActivity.
     */
    static String[] link =
            {
                    "https://i.ibb.co/dQzP53k/1.png",
                    "https://i.ibb.co/KDXTjBs/2.png",
                    "https://i.ibb.co/pzpKw3h/3.png",
                    "https://i.ibb.co/3dqrbbp/4.png",
                    "https://i.ibb.co/hXBx0v9/5.png",
                    "https://i.ibb.co/znRj7Bd/6.png",
                    "https://i.ibb.co/t3jWFMW/7.png",
                    "https://i.ibb.co/4tbhDTS/8.png",
                    "https://i.ibb.co/sbRnJhg/9.png",
                    "https://i.ibb.co/qDsLq3y/10.png",
                    "https://i.ibb.co/4NB93V6/11.png",
                    "https://i.ibb.co/3Ny9n26/12.png",
                    "https://i.ibb.co/drjJWWD/13.png",
                    "https://i.ibb.co/89HWqDn/14.png",
                    "https://i.ibb.co/h8d84pW/15.png",
                    "https://i.ibb.co/BGTtygm/16.png",
                    "https://i.ibb.co/yQmCcFQ/17.png",
            };

    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Returning true marks the item as handled, and unknown ids go to the superclass. Two menu
     * cases read a string resource and pass it to outroapp as a URI.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.info:
                Intent it = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(it);
                return true;
            case R.id.aplicativo3:
                outroapp(getResources().getString(R.string.app3));
                return true;
            case R.id.avalie:
                avalie();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private ConsentInformation consentInformation;
    /**
     * Starts false so that the first call to initializeMobileAdsSdk goes on. Being atomic, the
     * read and the set happen as one step.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Request code 1 tags this request. The call returns without waiting for the user, so
        // setup below goes on whatever the answer.
        ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE},
                1);


        // Set tag for under age of consent. false means users are not under age
// of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously. On success the form is shown only if required. When it
        // closes, or fails to load, ads start if consent now permits.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }

                            }
                    );
                },
                requestConsentError -> {

                });
        // Uses consent already stored from an earlier session, so ads can start without waiting
        // for the update above. The guard in initializeMobileAdsSdk stops this path and the
        // callback from both loading ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();

        }
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        adaptador = new Adaptador(this, link);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes won't resize it, which is true here because
        // link never changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adaptador);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {

                final Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
                // The position is sent as text. For example, tapping the fourth cell sends "3",
                // which the receiving activity must parse back.
                intent.putExtra("PATH_PICTURE", "" + position);
                startActivity(intent);

                // Each loaded ad is used once. After showing it, the field is cleared so that a
                // later tap can't reuse it, and carregarAnuncios starts loading a new one. Until
                // that load finishes, taps only open the image.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                    mInterstitialAd = null;
                    carregarAnuncios();
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
            }

            @Override
            public void onLongItemClick(android.view.View view, int position) {

            }
        }));
    }


    void avalie() {
        outroapp(getResources().getString(R.string.avalie));
    }

    private void initializeMobileAdsSdk() {
        // getAndSet makes this a one-shot guard: both the consent callback and onCreate can call
        // this method, but only the first call reaches carregarAnuncios.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        carregarAnuncios();
    }

    /**
     * Calls MobileAds.initialize without waiting for it to complete, then loads the banner and the
     * interstitial with one shared request. This runs again after every shown interstitial, so
     * initialize and the banner load repeat each time.
     */
    void carregarAnuncios() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String adUnitId = getString(R.string.id_intersticial);
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // This callback arrives asynchronously. Until it does, mInterstitialAd
                        // stays null and the tap handler skips the ad.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure keeps the tap handler on its no-ad branch.
                        // Another load is only tried after an ad has been shown.
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Opens any app that can view the parsed URI. If no app can handle it, startActivity throws
     * ActivityNotFoundException, and nothing here catches it.
     */
    void outroapp(String s) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(s));
        startActivity(i);
    }
}
