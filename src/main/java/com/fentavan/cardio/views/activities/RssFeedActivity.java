/*
 * Shows articles from one of four RSS feeds in a swipe-to-refresh list, with a bottom navigation
 * bar choosing the feed. feedUrls is filled once in a fixed order, and selectedFeedIndex picks the
 * entry handed to ArticleFetchTask. Each fetch builds a new ArticleAdapter and swaps it into the
 * list. With no network at start, a dialog that cannot be cancelled offers one button, which
 * closes the screen. Creation also logs an analytics event, shows an interstitial and loads a
 * banner ad.
 */
package com.fentavan.cardio.views.activities;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.ArticleAdapter;

import callbacks.AdCallback;

import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.databinding.ListBinding;

import java.util.ArrayList;
import java.util.List;

import rss.Article;
import rss.ArticleFetchTask;

import utils.AppConstants;
import utils.AppUtils;

/**
 * Activity to display articles from rss feed
 */
public class RssFeedActivity extends AppCompatActivity {
    ListBinding binding;
    private ArticleAdapter feedAdapter;
    /**
     * Order matters: positions 0 to 3 are the values the navigation handler assigns to
     * selectedFeedIndex.
     */
    private List<String> feedUrls = new ArrayList<>();
    /**
     * Starts at 0, so the first load uses the first URL added.
     */
    int selectedFeedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary,getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_life_style_rssfeed);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("Rss Feeds");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Premium hides the banner view, but the banner load below still runs.
        if(PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM)){
            binding.adViewBottom.setVisibility(View.GONE);
        }

        AdManager.getInstance().loadBannerAd(this, binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerContainer.setVisibility(View.GONE);
            }
        });

        addFeedUrls();
        AnalyticsTracker.getInstance().logEvent("RSS_FEED_ACTIVITY", "RSS_FEED_ACTIVITY");
        AdManager.getInstance().showInterstitialAd(this);

        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.listView.setHasFixedSize(true);

        loadFeedIfOnline();
        setupNavigation();
        binding.swipeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.swipeContainer.canChildScrollUp();
        binding.swipeContainer.setOnRefreshListener(() -> refreshFeed());
    }
    private void addFeedUrls(){
        feedUrls.add("https://thehealthyfoodie.com/feed/");
        feedUrls.add("https://medium.com/feed/british-heart-foundation");
        feedUrls.add("https://www.heart-valve-surgery.com/heart-surgery-blog/feed");
        feedUrls.add("https://fitmencook.com/feed/");

    }

    /**
     * The network is only checked here at start. Refreshes and feed switches fetch without
     * checking it.
     */
    private void loadFeedIfOnline(){
        if(!AppUtils.isNetworkAvailable()){
            PrefsManager.getInstance(this).putInt("rss_feed_index", PrefsManager.getInstance(this).getIndex()%11);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Unable to fetch Feed. Check your Connection and Refresh")
                    .setTitle("Attention !")
                    .setCancelable(false)

                    .setPositiveButton("ok", (dialog, id) -> closeOnError(dialog, id));
            AlertDialog alert = alertDialog.create();
            alert.show();
        }else {
            fetchArticles();
        }
    }

    private void closeOnError(DialogInterface dialog, int which){
        finish();
    }


    /**
     * Empties the current list at once and shows the swipe spinner. fetchArticles then skips the
     * central progress bar because refreshing is already true, so only one indicator shows.
     */
    private void refreshFeed(){
        if(feedAdapter != null) {
            feedAdapter.clearArticles();
            feedAdapter.notifyDataSetChanged();
        }
        binding.swipeContainer.setRefreshing(true);
        fetchArticles();
     }

    /**
     * Maps each item to a feed: food 0, medical 1, facts 2, remedies 3. Unknown items return
     * false, which leaves the bar's selection as it was and starts no fetch.
     */
    private boolean onNavItemSelected(MenuItem item){
        switch (item.getItemId()) {

            case R.id.facts:
                selectedFeedIndex = 2;
            break;

            case R.id.medical:
                selectedFeedIndex = 1;
                break;

            case R.id.food:
                selectedFeedIndex = 0;
                break;

            case R.id.remedies:
                selectedFeedIndex = 3;
                break;

            default:
                return false;
        }
        fetchArticles();
        return true;
    }

    /**
     * Each call runs a new ArticleFetchTask for the feed at selectedFeedIndex. On success the
     * result replaces the adapter and both loading indicators are cleared. On failure the same
     * clearing and a toast are posted to the UI thread.
     */
    private void fetchArticles(){
        if(!binding.swipeContainer.isRefreshing())
            binding.progressBar.setVisibility(View.VISIBLE);
        ArticleFetchTask articleFetchTask = new ArticleFetchTask();
        articleFetchTask.execute(feedUrls.get(selectedFeedIndex));
        articleFetchTask.setListener(new ArticleFetchTask.ResultListener() {
            @Override
            public void onSuccess(ArrayList<Article> articles) {
                feedAdapter = new ArticleAdapter(articles, R.layout.row_layout, RssFeedActivity.this);
                binding.listView.setAdapter(feedAdapter);
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
            }

            @Override
            public void onFailure() {
                RssFeedActivity.this.runOnUiThread(() -> showLoadError());
            }

            private void showLoadError(){
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
                Toast.makeText(RssFeedActivity.this, "Try again.", Toast.LENGTH_LONG).show();
                Log.i("Unable to load ", "articles");
            }
        });

    }


    private void setupNavigation(){
        binding.navigationView.setOnNavigationItemSelectedListener(item -> onNavItemSelected(item));
    }


    /**
     * Drops the adapter's articles as the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(feedAdapter != null)
            feedAdapter.clearArticles();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the current rows when the screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(feedAdapter != null)
            feedAdapter.notifyDataSetChanged();
    }
}
