/*
 * Home screen that asks for storage write permission, loads a banner and an interstitial ad, and
 * opens RecentStories for either fresh or saved stories, passing the choice as the boolean extra
 * "savedData". Each navigation path starts RecentStories first and shows the interstitial only if
 * it has already loaded, so a slow ad never holds up navigation. It also fetches a list through
 * GetAllGames and shows it in a horizontal RecyclerView, hiding both spinner and list when the
 * fetch fails.
 */
package com.norrevia.whatsappstatussave;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    AdView adView;
    Button BtnGetstories;
    InterstitialAd interstitialAd;
    /**
     * Filled only by addAll in OnPostExcecute and never cleared, so a second successful fetch
     * would append duplicates.
     */
    ArrayList<MoreGameModelList> arrayList = new ArrayList<>();
    RecyclerView recyclerViewMoreGames;
    MoreGamesAdapter moreGamesAdapter;
    ProgressBar progressGames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        FirebaseInstanceId.getInstance().getToken();
        recyclerViewMoreGames = findViewById(R.id.RecyclerMoreGames);
        progressGames = findViewById(R.id.ProgressGames);
        recyclerViewMoreGames.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));


        // The SDK is initialised before the banner and interstitial below issue their requests.
        MobileAds.initialize(this.getApplicationContext(), "YOUR_ADMOB_APP_ID");

        adView = findViewById(R.id.Adview);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Runtime permissions exist only from API 23; older devices rely on the manifest grant.
        // Request code 15 must match the check in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "READ_EXTERNAL_STORAGE  PERMISSION_GRANT");
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
            }
        }
        BtnGetstories = findViewById(R.id.BtnGetStories);
        BtnGetstories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, RecentStories.class);
                intent.putExtra("savedData", false);
                startActivity(intent);
                // interstitialAd is assigned after this listener is registered, but a click can
                // only arrive once onCreate has returned, so the field is set by then.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return;
                }
            }
        });


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // Reuses the banner's AdRequest rather than building a second one.
        interstitialAd.loadAd(adRequest);

        // Runs last, after the list's layout manager and the progress bar have been looked up,
        // since its callbacks use both.
        GetAllApps();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 15) {
            // Rechecks the current permission state instead of reading grantResults; a denial only
            // shows a toast and the permission is not requested again.
            if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HomeActivity.this, "please enable permission first", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as GetStories, but with "savedData" true so RecentStories is told to show saved
     * stories.
     */
    public void SavedStories(View view) {
        Intent intent = new Intent(HomeActivity.this, RecentStories.class);
        intent.putExtra("savedData", true);
        startActivity(intent);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }

    }

    public void GetStories(View view) {
        Intent intent = new Intent(HomeActivity.this, RecentStories.class);
        intent.putExtra("savedData", false);
        startActivity(intent);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }

    }

    /**
     * Builds a plain-text share of the store link and always goes through the chooser, so the user
     * picks the target app.
     */
    public void ImgShare(View view) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download what's app status and stories easily,store in your device and share with anyone");
        i.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norrevia.whatsappstatussave");
        startActivity(Intent.createChooser(i, "Share Application"));
    }

    private void GetAllApps() {
        GetAllGames mGetAllGames = new GetAllGames(new OnApiComplete() {

            @Override
            public void OnPreExcecute() {
                progressGames.setVisibility(View.VISIBLE);
            }

            @Override
            public void OnPostExcecute(Object mClass) {
                progressGames.setVisibility(View.GONE);
                // Assumes GetAllGames delivers a MoreGamesModel; any other object here throws
                // ClassCastException.
                MoreGamesModel moreGamesModel = (MoreGamesModel) mClass;
                arrayList.addAll(moreGamesModel.mMoreGames);
                // A new adapter is created over the shared list on every success rather than
                // notifying an existing one.
                moreGamesAdapter = new MoreGamesAdapter(arrayList, HomeActivity.this);
                recyclerViewMoreGames.setAdapter(moreGamesAdapter);
            }

            @Override
            public void OnFail(String message) {
                // Both failure callbacks hide the spinner and the list, so the row collapses
                // instead of leaving an empty strip.
                progressGames.setVisibility(View.GONE);
                recyclerViewMoreGames.setVisibility(View.GONE);
            }

            @Override
            public void showErrorMessage(String mMessage) {
                progressGames.setVisibility(View.GONE);
                recyclerViewMoreGames.setVisibility(View.GONE);

            }
        });
        // The request starts only after every callback above is in place.
        mGetAllGames.callGetAllGames();
    }
}
