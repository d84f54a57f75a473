/*
 * Shows a scrollable list of videos fetched from the server named by the COMMONURL string, lets
 * the user search it and page through more results, and opens any entry in Videoplayer. onCreate
 * picks a path by connectivity. Online, it runs getOnlineHomedata, which reads page 1 plus one
 * related.php body per video on a background thread and then binds HomeAdapter. Offline,
 * getDataOffLine binds the list that Constant last stored. The search field's IME action runs
 * getOnlineSearchdata, clearing the field reloads the home list, and the footer button runs
 * loadmorelistview, which appends the next page to whichever list listMode names. The tasks share
 * item_data, item_search_data, related_list, both page counters, listMode and progressDialog; they
 * write these in doInBackground and read them in onPostExecute on the main thread.
 */
package com.zenvilix.tube;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenvilix.tube.model.Usergetset;
import com.zenvilix.tube.model.model;
import com.zenvilix.tube.model.related_data_model;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.squareup.picasso.Picasso;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header and side-menu views that init registers; onClick
 * dispatches on the view id.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use the same value.
     */
    public static final int RequestPermissionCode = 1;
    Context context;
    /**
     * Holds the home list: page 1 from getdetailforHome, later pages appended by getdetailforload,
     * or the stored list when offline; HomeAdapter and homeListener both index into it.
     */
    ArrayList<model> item_data;
    /**
     * Holds search results: rebuilt by getdetailforsearchurl for page 1 and extended by
     * getdetailforload while listMode is "search".
     */
    ArrayList<model> item_search_data;
    /**
     * Static row index set by the home click listener and read by ContinueIntent when an
     * interstitial closes, so it must stay a valid index into item_data.
     */
    public static int Mainposition;
    /**
     * Written by SearchAdapter.getView for each row it binds; the value "1" makes the thumbnail
     * URL load unchanged, any other value gets an "https:" prefix.
     */
    String source_id;
    /**
     * One-based page numbers; the home task and getdetailforsearchurl reset them to 1, and
     * loadmorelistview raises the one for the current mode before it fetches.
     */
    int current_page = 1,current_search_page=1;
    HomeAdapter adapter;
    SearchAdapter searchAdapter;
    /**
     * Created at the end of onCreate and attached as the list footer only when a first page is
     * long enough to suggest more; it is removed before each new search or home reload.
     */
    Button btnLoadMore;
    /**
     * Shared with SearchAdapter, which reassigns these to the views of whichever row it last
     * bound.
     */
    TextView txt_name, txt_sub_name, txt_view, txt_count_days;
    ImageView image;
    String search;
    TextView btnBack;
    EditText edit_search;
    JazzyListView lv;
    ProgressBar progressBar;
    View progressBarView;
    RelativeLayout menuView;
    ImageView btnMenu, btnClose;
    ArrayList<Usergetset> arrUserList;
    AdView adView;
    /**
     * Kept in a field so the home task can put it back after the search and load-more tasks
     * install their own listeners.
     */
    AdapterView.OnItemClickListener homeListener;
    TextView btnFeedback, btnRateUs, btnOtherApps;
    InterstitialAd mInterstitialAd;
    boolean interstitialCanceled;
    /**
     * Either "nosearch" or "search". It selects the endpoint and the target list in
     * getdetailforload and loadmorelistview, and it stays null until a home or search task
     * finishes or the search field is cleared.
     */
    String listMode;
    /**
     * Shared by all three online tasks: each onPreExecute replaces it with a new dialog, and each
     * onPostExecute dismisses whatever the field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Re-read from cd before each fetch the user triggers, so a lost connection switches searches
     * to the local filter.
     */
    Boolean isInternetPresent = false;
    Constant constant;
    ConnectionDetector cd;
    //related api
    HashMap<String, String> related_list = new HashMap<>();

    /**
     * The activity serves as its own context; checkPermission and the home task's store calls use
     * this field.
     */
    public MainActivity() {
        this.constant = new Constant();
        this.context = this;

    }


    /**
     * Sets up views, permissions, the first data load, ads and the list and search listeners, in
     * that order. The tasks started here deliver their results in onPostExecute on the main
     * thread, which runs only after onCreate has returned, so btnLoadMore and homeListener exist
     * by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        arrUserList = new ArrayList<>();
        // Must run before anything touches lv or the menu buttons, because init is where those
        // fields get their views.
        init();
        item_data = new ArrayList<>();
        item_search_data = new ArrayList<>();
        // The permission request runs asynchronously, and loading continues without waiting for
        // its result.
        if (!checkPermission()) {
            requestPermission();
        }
        cd = new ConnectionDetector(MainActivity.this);
        // Connectivity is checked once here to choose between the network and the stored list for
        // the first screen.
        isInternetPresent = cd.isConnectingToInternet();
        Log.e("packagename=", getApplicationContext().getPackageName());
        if (isInternetPresent) {
            new MainActivity.getOnlineHomedata().execute();
            // When the activity was opened through a Firebase dynamic link, the link's "id" query
            // parameter goes straight to Videoplayer with empty title and URL. If the link has no
            // "id", "" + value turns the null into the text "null".
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            Uri deepLink = null;
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                            }
                            if (deepLink != null) {
                                Log.e("VideoPlayer", " Get DeepLink onSuccess: " + deepLink);
                                String value = deepLink.getQueryParameter("id");
                                Log.e("VideoPlayer", "onSuccess: " + value);
                                Intent i = new Intent(MainActivity.this, Videoplayer.class);

                                i.putExtra("video_id", "" + value);
                                i.putExtra("video_title", "");
                                i.putExtra("video_url", "");
                                startActivity(i);
                            }
                        }
                    }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } else {
            // The offline start binds whatever Constant.getVideo returns and skips dynamic-link
            // handling.
            new getDataOffLine().execute();
        }
        admob();

        // Position i indexes item_data directly; this works because the list has no header views
        // and the footer button comes after every row.
        lv.setOnItemClickListener(homeListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Mainposition = i;
                Intent seealldetail = new Intent(MainActivity.this, Videoplayer.class);
                seealldetail.putExtra("video_id", item_data.get(i).getId());
                seealldetail.putExtra("video_title", item_data.get(i).getVideo_title());
                seealldetail.putExtra("video_url", item_data.get(i).getUrl_flv());
                startActivity(seealldetail);
                Log.e("url==", "" + item_data.get(i).getUrl_flv());
            }
        });
        edit_search = findViewById(R.id.edit_search);
        // Only IME_ACTION_SEARCH is handled, and true is returned so the keyboard does nothing
        // further with it. Other actions return false and keep their default behaviour.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                boolean handled = false;
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // The footer is dropped first so a stale load-more button is not offered for
                    // results that have not loaded yet.
                    lv.removeFooterView(btnLoadMore);
                    isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent) {
                        new MainActivity.getOnlineSearchdata().execute();
                    } else {
                        // Offline, the search narrows the rows already in the home adapter instead
                        // of querying the server.
                        if (adapter != null) adapter.filter(edit_search.getText().toString());
                    }
                    handled = true;
                }
                return handled;
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the latest text for the search URLs built in getdetailforsearchurl and
                // getdetailforload.
                search = s.toString();

                // Only an empty field reacts here. Typing new text does not search until the IME
                // search action.
                if (search.length() == 0) {
                    lv.removeFooterView(btnLoadMore);
                    isInternetPresent = cd.isConnectingToInternet();

                    // Online, clearing the field reloads page 1 of the home list. Offline, it
                    // filters with the now-empty text.
                    if (isInternetPresent) {
                        new MainActivity.getOnlineHomedata().execute();
                    } else {
                        if (adapter != null) adapter.filter(edit_search.getText().toString());
                    }
                    // Set at once, before the reload finishes, so a load-more tap in the meantime
                    // pages the home list.
                    listMode = "nosearch";
                }
            }
        });
        /* Add load more button to listview and set the listener */
        btnLoadMore = new Button(MainActivity.this);
        btnLoadMore.setText("ተጨማሪ ቪዲዮ");
        // The button does nothing while offline, because paging needs the server.
        btnLoadMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent) {
                    new MainActivity.loadmorelistview().execute();
                }
            }
        });
    }

    /**
     * Returns true only when both READ and WRITE external-storage permissions are granted.
     */
    public boolean checkPermission() {
        int read = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                if (grantResults.length > 0) {
                    boolean ReadPermission = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;
                    boolean WritePermission = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestPermissionCode);
    }

    /**
     * btn_back hides the progress overlay, btn_share slides the menu in, btn_close slides it out,
     * and the rate and other-apps entries open the store.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                showHideProgressBar(false);
                break;
            case R.id.btn_share:
                showMenu(true);
                break;
            case R.id.btn_close:
                showMenu(false);
                break;
            case R.id.btn_rate:
                rateUs();
                break;
            case R.id.btn_other_apps:
                viewOtherApps();
                break;
        }
    }

    /**
     * Toggles the overlay and the spinner together so they are always shown or hidden as one.
     */
    private void showHideProgressBar(boolean showHide) {
        if (showHide) {
            progressBarView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBarView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps true to animation code 1 (slide in) and false to 2 (slide out) for animateView.
     */
    private void showMenu(boolean showAction) {
        if (showAction) {
            animateView(1, menuView);
        } else {
            animateView(2, menuView);
        }
    }

    /**
     * Code 1 makes the view visible before starting the slide-in, so the animation can be seen.
     * Any other code starts the slide-out and sets GONE in the same call.
     */
    private void animateView(int animResponse, View view) {
        if (animResponse == 1) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_left_to_right));
        } else {

            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_to_left));
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Tries the market: scheme first; if no activity handles it, ActivityNotFoundException falls
     * back to the web store page.
     */
    private void viewOtherApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Sample Studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }

    /**
     * Opens the store page for this app's own package, using the same market-then-web fallback as
     * viewOtherApps.
     */
    private void rateUs() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Runs on the home task's background thread and blocks on the network. It reads page 1 of
     * video.php, turns each "homevideo" entry into a model, and makes one more related.php request
     * per entry, so n videos cost n + 1 requests. A missing field throws JSONException and ends
     * the loop, but the rows added before it stay: if entry 3 lacks "url_flv", entries 0 to 2 are
     * kept.
     */
    private void getdetailforHome() {
        String url = "";
        try {
            url = getString(R.string.COMMONURL) + "video.php?page=1";
            URL requestUrl = new URL(url);

            Log.e("hphome", requestUrl + "");

            URLConnection conn = requestUrl.openConnection();

            conn.connect();

            InputStream input = conn.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(input));

            // Lines are joined without separators, which JSON parsing tolerates because line
            // breaks between tokens are whitespace.
            String line = reader.readLine();

            String result = "";
            while (line != null) {
                result += line;
                line = reader.readLine();
            }
            reader.close();
            // A body without a "homevideo" array throws JSONException, and nothing is added.
            JSONArray array = new JSONObject(result).getJSONArray("homevideo");

            Log.e("object===", "--" + array.toString());
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                model model = new model();
                model.setId(object.getString("id"));
                model.setUniq_id(object.getString("uniq_id"));
                model.setVideo_title(object.getString("video_title"));
                model.setDescription(object.getString("description"));
                model.setYt_id(object.getString("yt_id"));
                model.setYt_length(object.getString("yt_length"));
                model.setYt_thumb(object.getString("yt_thumb"));
                model.setCategory(object.getString("category"));
                model.setSubmitted_user_id(object.getString("submitted_user_id"));
                model.setSubmitted(object.getString("submitted"));
                model.setLastwatched(object.getString("lastwatched"));
                model.setAdded(object.getString("added"));
                model.setSite_views(object.getString("site_views"));
                model.setSource_id(object.getString("source_id"));
                model.setLanguage(object.getString("language"));
                model.setAge_verification(object.getString("age_verification"));
                model.setLast_check(object.getString("last_check"));
                model.setStatus(object.getString("status"));
                model.setFeatured(object.getString("featured"));
                model.setRestricted(object.getString("restricted"));
                model.setAllow_comments(object.getString("allow_comments"));
                model.setAllow_embedding(object.getString("allow_embedding"));
                model.setVideo_slug(object.getString("video_slug"));
                model.setAddedby(object.getString("addedby"));
                model.setYt_time(object.getString("yt_time"));
                model.setUrl_flv(object.getString("url_flv"));


                // related video api hit

                try {
                    // Related lists for the home page are always requested as page 1.
                    URL relatedURL = new URL(getString(R.string.COMMONURL) + "related.php?id=" + model.getId() + "&page=1");

                    Log.e("id====", "" + model.getId());

                    URLConnection relatedURLConnection = relatedURL.openConnection();

                    relatedURLConnection.connect();

                    InputStream inputs = relatedURLConnection.getInputStream();

                    BufferedReader readers = new BufferedReader(new InputStreamReader(inputs));

                    String RelatedResultOneResult = readers.readLine();

                    String RelatedLastvalue = "";
                    while (RelatedResultOneResult != null) {
                        RelatedLastvalue = RelatedLastvalue + RelatedResultOneResult;
                        RelatedResultOneResult = readers.readLine();
                    }
                    readers.close();
                    Log.e("rstoreid==", model.getId());
                    Log.e("rstoresone==", RelatedLastvalue);
                    // The body is stored unparsed, keyed by the video id, for
                    // Constant.storeRelatedVideo to persist.
                    related_list.put(model.getId(), RelatedLastvalue);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // related video api end

                item_data.add(model);
            }

        } catch (MalformedURLException e) {
            Log.e("errr1==", "---" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("errr2==", "---" + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("errr3==", "---" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs in loadmorelistview's background thread. It fetches the given page of the home list or
     * of the search for the current text, depending on listMode, and appends the rows to item_data
     * or item_search_data. Both endpoints return their rows under "homevideo", and each row
     * triggers a related.php request that uses the same page number.
     */
    private void getdetailforload(int page) {
        String url = null;

        try {
            if (listMode.equals("nosearch")) {
                url = getString(R.string.COMMONURL) + "video.php?page=" + page;

            } else if (listMode.equals("search")) {
                // The text is URL-encoded as UTF-8, so a search for "a b" is sent as search=a+b.
                url = getString(R.string.COMMONURL) + "searchvideo.php?search=" + URLEncoder.encode(String.valueOf(search), "UTF-8") + "&page=" + page;
            }
            URL requestUrl = null;

            if (url != null) {
                requestUrl = new URL(url);
            }

            Log.e("hpload", requestUrl + "");

            // no paged list for any other mode
            if (requestUrl == null) {
                return;
            }

            URLConnection conn = requestUrl.openConnection();

            conn.connect();

            InputStream input = conn.getInputStream();

            InputStreamReader isw = new InputStreamReader(input);

            BufferedReader reader = new BufferedReader(isw);

            String line = reader.readLine();
            String l = "";
            while (line != null) {
                l = l + line;
                line = reader.readLine();
            }
            reader.close();

            JSONArray array = new JSONObject(l).getJSONArray("homevideo");
            Log.d("Object", "" + array);

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                model model = new model();


                // The mode is checked again for each row; it decides which list gets the row and
                // whether its related body is stored.
                if (listMode.equals("nosearch")) {

                    model.setId(object.getString("id"));
                    model.setUniq_id(object.getString("uniq_id"));
                    model.setVideo_title(object.getString("video_title"));
                    model.setDescription(object.getString("description"));
                    model.setYt_id(object.getString("yt_id"));
                    model.setYt_length(object.getString("yt_length"));
                    model.setYt_thumb(object.getString("yt_thumb"));
                    model.setCategory(object.getString("category"));
                    model.setSubmitted_user_id(object.getString("submitted_user_id"));
                    model.setSubmitted(object.getString("submitted"));
                    model.setLastwatched(object.getString("lastwatched"));
                    model.setAdded(object.getString("added"));
                    model.setSite_views(object.getString("site_views"));
                    model.setSource_id(object.getString("source_id"));
                    model.setLanguage(object.getString("language"));
                    model.setAge_verification(object.getString("age_verification"));
                    model.setLast_check(object.getString("last_check"));
                    model.setStatus(object.getString("status"));
                    model.setFeatured(object.getString("featured"));
                    model.setRestricted(object.getString("restricted"));
                    model.setAllow_comments(object.getString("allow_comments"));
                    model.setAllow_embedding(object.getString("allow_embedding"));
                    model.setVideo_slug(object.getString("video_slug"));
                    model.setAddedby(object.getString("addedby"));
                    model.setYt_time(object.getString("yt_time"));
                    model.setUrl_flv(object.getString("url_flv"));


                    // related video api hit

                    try {
                        URL relatedURL = new URL(getString(R.string.COMMONURL) + "related.php?id=" + model.getId() + "&page=" + page);

                        URLConnection relatedURLConnection = relatedURL.openConnection();

                        relatedURLConnection.connect();

                        InputStream inputs = relatedURLConnection.getInputStream();

                        BufferedReader readers = new BufferedReader(new InputStreamReader(inputs));

                        String RelatedResultOneResult = readers.readLine();

                        String RelatedLastvalue = "";
                        while (RelatedResultOneResult != null) {
                            RelatedLastvalue = RelatedLastvalue + RelatedResultOneResult;
                            RelatedResultOneResult = readers.readLine();
                        }
                        readers.close();
                        // The raw body is put into related_list before it is parsed, so a body
                        // that is not a JSON array is still stored and only the parse is
                        // abandoned.
                        related_list.put(model.getId(), RelatedLastvalue);
                        JSONArray relatedarray = new JSONArray(RelatedLastvalue);

                        Log.d("Object", "" + relatedarray);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // related video api end

                    item_data.add(model);

                } else if (listMode.equals("search")) {
                    model.setId(object.getString("id"));
                    model.setUniq_id(object.getString("uniq_id"));
                    model.setVideo_title(object.getString("video_title"));
                    model.setDescription(object.getString("description"));
                    model.setYt_id(object.getString("yt_id"));
                    model.setYt_length(object.getString("yt_length"));
                    model.setYt_thumb(object.getString("yt_thumb"));
                    model.setCategory(object.getString("category"));
                    model.setSubmitted_user_id(object.getString("submitted_user_id"));
                    model.setSubmitted(object.getString("submitted"));
                    model.setLastwatched(object.getString("lastwatched"));
                    model.setAdded(object.getString("added"));
                    model.setSite_views(object.getString("site_views"));
                    model.setSource_id(object.getString("source_id"));
                    model.setLanguage(object.getString("language"));
                    model.setAge_verification(object.getString("age_verification"));
                    model.setLast_check(object.getString("last_check"));
                    model.setStatus(object.getString("status"));
                    model.setFeatured(object.getString("featured"));
                    model.setRestricted(object.getString("restricted"));
                    model.setAllow_comments(object.getString("allow_comments"));
                    model.setAllow_embedding(object.getString("allow_embedding"));
                    model.setVideo_slug(object.getString("video_slug"));
                    model.setAddedby(object.getString("addedby"));
                    model.setYt_time(object.getString("yt_time"));
                    model.setUrl_flv(object.getString("url_flv"));

                    // related video api hit

                    try {
                        URL relatedURL = new URL(getString(R.string.COMMONURL) + "related.php?id=" + model.getId() + "&page=" + page);

                        URLConnection relatedURLConnection = relatedURL.openConnection();

                        relatedURLConnection.connect();

                        InputStream inputs = relatedURLConnection.getInputStream();

                        BufferedReader readers = new BufferedReader(new InputStreamReader(inputs));

                        String RelatedResultOneResult = readers.readLine();

                        String RelatedLastvalue = "";
                        while (RelatedResultOneResult != null) {
                            RelatedLastvalue = RelatedLastvalue + RelatedResultOneResult;
                            RelatedResultOneResult = readers.readLine();
                        }
                        readers.close();
                        JSONArray relatedarray = new JSONArray(RelatedLastvalue);

                        Log.d("Object", "" + relatedarray);
                        for (int ii = 0; ii < relatedarray.length(); ii++) {

                            JSONObject relatedObject = relatedarray.getJSONObject(ii);

                            related_data_model relatedmodel = new related_data_model();

                            relatedmodel.setId(relatedObject.getString("id"));
                            relatedmodel.setUniq_id(relatedObject.getString("uniq_id"));
                            relatedmodel.setVideo_title(relatedObject.getString("video_title"));
                            relatedmodel.setDescription(relatedObject.getString("description"));
                            relatedmodel.setYt_id(relatedObject.getString("yt_id"));
                            relatedmodel.setYt_length(relatedObject.getString("yt_length"));
                            relatedmodel.setYt_thumb(relatedObject.getString("yt_thumb"));
                            relatedmodel.setCategory(relatedObject.getString("category"));
                            relatedmodel.setSubmitted_user_id(relatedObject.getString("submitted_user_id"));
                            relatedmodel.setSubmitted(relatedObject.getString("submitted"));
                            relatedmodel.setLastwatched(relatedObject.getString("lastwatched"));
                            relatedmodel.setAdded(relatedObject.getString("added"));
                            relatedmodel.setSite_views(relatedObject.getString("site_views"));
                            relatedmodel.setSource_id(relatedObject.getString("source_id"));
                            relatedmodel.setLanguage(relatedObject.getString("language"));
                            relatedmodel.setAge_verification(relatedObject.getString("age_verification"));
                            relatedmodel.setLast_check(relatedObject.getString("last_check"));
                            relatedmodel.setStatus(relatedObject.getString("status"));
                            relatedmodel.setFeatured(relatedObject.getString("featured"));
                            relatedmodel.setRestricted(relatedObject.getString("restricted"));
                            relatedmodel.setAllow_comments(relatedObject.getString("allow_comments"));
                            relatedmodel.setAllow_embedding(relatedObject.getString("allow_embedding"));
                            relatedmodel.setVideo_slug(relatedObject.getString("video_slug"));
                            relatedmodel.setAddedby(relatedObject.getString("addedby"));
                            relatedmodel.setYt_time(relatedObject.getString("yt_time"));

                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // related video api end

                    item_search_data.add(model);
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page 1 of the home list behind a cancelable progress dialog, then either shows a
     * server-error dialog or stores and binds the new rows.
     */
    public class getOnlineHomedata extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Both collections are emptied and the page counter reset, so the reload replaces page 1
            // rather than appending to it. item_data is a new list: the shown one changes only with
            // the new adapter.
            related_list.clear();
            item_data = new ArrayList<>();
            current_page = 1;
            // Fills the new item_data and related_list; network and parse errors are caught
            // inside, so the task always reaches onPostExecute.
            getdetailforHome();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Set even when the fetch returned nothing, so a later load-more tap pages the home
            // list.
            listMode = "nosearch";
            Log.e("datasize===", "--" + item_data.size());
            // An empty list means the fetch or parse failed or the server had no rows; both dialog
            // buttons only close the dialog.
            if (item_data.size() == 0) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.servererror));
                builder.setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();
            } else {
                // Persisted only when the fetch returned rows, so a failed one keeps the stored list.
                Constant.storeVideo(context, item_data);
                Constant.storeRelatedVideo(context, related_list);
                // A first page of at least 10 rows offers the footer, and a shorter one is treated
                // as the last page: 7 rows removes the button.
                if (item_data.size() >= 10) {
                    lv.addFooterView(btnLoadMore);
                } else {
                    lv.removeFooterView(btnLoadMore);
                }
                // JazzyListView's GrowEffect animates rows as they scroll into view.
                lv.setTransitionEffect(new GrowEffect());
                adapter = new HomeAdapter(MainActivity.this, item_data);

                adapter.notifyDataSetChanged();
                lv.setAdapter(adapter);
                // Puts back the home listener, since a search or load-more may have replaced it
                // with one that indexes a different list.
                lv.setOnItemClickListener(homeListener);
            }
        }
    }


    /**
     * Runs page 1 of a search for the current text behind a progress dialog and binds the results
     * with SearchAdapter.
     */
    public class getOnlineSearchdata extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // This resets item_search_data and current_search_page before fetching, so the results
            // replace any earlier search.
            getdetailforsearchurl();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("searchdata=", item_search_data.toString());
            // Set before the dialog check, so even a cancelled search leaves load-more in search
            // mode.
            listMode = "search";
            // If the user cancelled the dialog, nothing is shown or bound and the previous list
            // stays on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (item_search_data.size() == 0) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.app_name));
                    builder.setMessage(getString(R.string.servererror));
                    builder.setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.create().show();
                } else {
                    // The threshold for searches is 5 rows, lower than the 10 rows used for the
                    // home list.
                    if (item_search_data.size() >= 5) {
                        lv.addFooterView(btnLoadMore);
                    } else {
                        lv.removeFooterView(btnLoadMore);
                    }
                    lv.setTransitionEffect(new GrowEffect());
                    searchAdapter = new SearchAdapter(MainActivity.this, item_search_data);

                    searchAdapter.notifyDataSetChanged();
                    lv.setAdapter(searchAdapter);
                    // This listener indexes item_search_data and replaces homeListener until the
                    // home task restores it.
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            Intent seealldetail = new Intent(MainActivity.this, Videoplayer.class);
                            seealldetail.putExtra("video_id", "" + item_search_data.get(i).getId());
                            seealldetail.putExtra("video_title", "" + item_search_data.get(i).getVideo_title());
                            seealldetail.putExtra("video_url", "" + item_search_data.get(i).getUrl_flv());
                            startActivity(seealldetail);
                        }
                    });

                }
            }
        }
    }

    /**
     * Fetches the next page for the current mode and redraws the list of that mode: item_data, or
     * item_search_data after a search.
     */
    public class loadmorelistview extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Any mode other than "nosearch" advances the search page counter. The counter moves
            // before the request, so a failed request still skips that page next time.
            // The page goes into a copy of the list, so the shown one changes only with the new
            // adapter.
            if (listMode.equals("nosearch")) {
                current_page+=1;
                item_data = new ArrayList<>(item_data);
                getdetailforload(current_page);
            } else {
                current_search_page+=1;
                item_search_data = new ArrayList<>(item_search_data);
                getdetailforload(current_search_page);
            }
            Log.e("current", current_page + "searchpage" + current_search_page);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The home list and related map are stored after every load-more, including in search
            // mode, where item_data has not changed.
            Constant.storeVideo(getApplicationContext(), item_data);
            Constant.storeRelatedVideo(getApplicationContext(), related_list);
            // Chosen once here and captured by the click listener below, so clicks keep indexing
            // this list object until another task replaces the listener.
            final ArrayList<model> shown = listMode.equals("search") ? item_search_data : item_data;
            // A cancelled dialog means the fetched page stays in the lists but the view is not
            // rebuilt.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (shown.size() == 0) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.app_name));
                    builder.setMessage(getString(R.string.servererror));
                    builder.setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.create().show();
                } else {
                    // Setting a new adapter scrolls the list back to the top, so the first visible
                    // row is saved first.
                    int currentPosition = lv.getFirstVisiblePosition();

                    // HomeAdapter binds both modes here, and it is also assigned to the adapter
                    // field that the offline filter uses.
                    adapter = new HomeAdapter(MainActivity.this, shown);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Restores the scroll one row further down, on LOLLIPOP and later only: if
                        // row 12 was first visible, row 13 becomes the top row.
                        lv.setSelectionFromTop(currentPosition + 1, 0);
                    }
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            Intent seealldetail = new Intent(MainActivity.this, Videoplayer.class);
                            seealldetail.putExtra("video_id", "" + shown.get(i).getId());
                            seealldetail.putExtra("video_title", "" + shown.get(i).getVideo_title());
                            seealldetail.putExtra("video_url", "" + shown.get(i).getUrl_flv());
                            startActivity(seealldetail);
                        }
                    });

                }
            }
        }
    }

    /**
     * Binds cell_main rows for search results from the list it was given; getItem and getItemId
     * both return the position itself.
     */
    private class SearchAdapter extends BaseAdapter {
        ArrayList<model> data;
        private LayoutInflater inflater = null;
        private Activity activity;
        TextView tv_on_off, txt_yt_time;
        boolean isOffline;

        public SearchAdapter(MainActivity activity, ArrayList<model> oslist) {
            this.activity = activity;
            this.data = oslist;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (vi == null) {
                // A new row is inflated only when there is no recycled view to reuse; the child
                // views are looked up again on every call.
                vi = inflater.inflate(R.layout.cell_main, null);
            }

            txt_name = vi.findViewById(R.id.txt_name);
            txt_view = vi.findViewById(R.id.txt_view);
            image = vi.findViewById(R.id.yt_image);
            txt_yt_time = vi.findViewById(R.id.txt_yt_time);
            txt_sub_name = vi.findViewById(R.id.txt_sub_name);
            txt_count_days = vi.findViewById(R.id.txt_count_days);
            tv_on_off = vi.findViewById(R.id.tv_on_off);
            String yt_thumb_url = data.get(position).getYt_thumb();

            txt_yt_time.setText(data.get(position).getYt_time());
            txt_name.setText(Html.fromHtml(data.get(position).getVideo_title()));
            txt_sub_name.setText("" + data.get(position).getCategory());
            txt_view.setText("" + data.get(position).getSite_views());
            txt_count_days.setText("" + data.get(position).getAddedby());
            source_id = data.get(position).getSource_id();
            if (source_id.equals("1")) {
                Picasso.with(activity).load(data.get(position).getYt_thumb()).placeholder(R.drawable.logo).into(image);
            } else {
                Picasso.with(activity).load("https:" + yt_thumb_url).placeholder(R.drawable.logo).into(image);
            }
            // The row's label and colour follow the boolean that YoutubeFragment.isDownloadedorNot
            // returns for this title: red "Offline" when true, green "Online" when false.
            isOffline = YoutubeFragment.isDownloadedorNot(data.get(position).getVideo_title(), MainActivity.this);
            if (isOffline) {
                tv_on_off.setText("Offline");
                tv_on_off.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.red));
            } else if (!isOffline) {
                tv_on_off.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.green));
                tv_on_off.setText("Online");
            }

            return vi;
        }


    }

    /**
     * Loads a default ad request into the banner view from the layout, once per onCreate.
     */
    private void admob() {
        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Looks up the header, overlay and menu views and makes the activity their click listener, so
     * onClick can dispatch them by id.
     */
    private void init() {
        lv = findViewById(R.id.list_item);
        btnBack = findViewById(R.id.btn_back);
        progressBar = findViewById(R.id.progressBar);
        progressBarView = findViewById(R.id.progressBarView);
        btnMenu = findViewById(R.id.btn_share);
        btnClose = findViewById(R.id.btn_close);
        menuView = findViewById(R.id.menu);
        btnFeedback = findViewById(R.id.btn_feedback);
        btnRateUs = findViewById(R.id.btn_rate);
        btnOtherApps = findViewById(R.id.btn_other_apps);
        btnBack.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnFeedback.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);
        btnOtherApps.setOnClickListener(this);
    }

    /**
     * Asks for confirmation before leaving. The dialog cannot be dismissed without a button, and
     * "yes" closes the whole task with finishAffinity on JELLY_BEAN and later only.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("ከፕሮግራሙ መውጣት ይፈልጋሉ?")
                .setCancelable(false)
                .setPositiveButton("አዎ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                    finishAffinity();
                            }
                        })
                .setNegativeButton("አይ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();



    }


    /**
     * Each resume resets interstitialCanceled and, when the ADS_VISIBILITY string is "YES", builds
     * and loads a new interstitial.
     */
    @Override
    protected void onResume() {
        interstitialCanceled = false;
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            CallNewInterstitial();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //admob inserticial get data
    private void CallNewInterstitial() {
        // With no connection, no new ad is created and mInterstitialAd keeps its previous value.
        cd = new ConnectionDetector(MainActivity.this);
        if (!cd .isConnectingToInternet()) {
            return;
        }
        // A new InterstitialAd replaces the previous one on every call; it uses the ad unit ID
        // from resources.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
        requestNewInterstitial();
        // When the ad is closed, ContinueIntent opens the video at Mainposition.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ContinueIntent();
            }
        });
    }


    /**
     * Starts an asynchronous load of the interstitial created in CallNewInterstitial, so it must
     * be called after mInterstitialAd is set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    //search api for
    private void getdetailforsearchurl() {
        String url = "";
        item_search_data = new ArrayList<>();
        current_search_page = 1;
        try {
            // Encoding follows the same UTF-8 rule as in getdetailforload, so page 1 and later
            // pages send identical search text.
            url = getString(R.string.COMMONURL) + "searchvideo.php?search=" + URLEncoder.encode(String.valueOf(search), "UTF-8") + "&page=1";

            URL requestUrl = new URL(url);

            Log.e("hpsearch", requestUrl + "");

            URLConnection conn = requestUrl.openConnection();

            conn.connect();

            InputStream input = conn.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(input));

            String line = reader.readLine();

            String result = "";
            while (line != null) {
                result += line;
                line = reader.readLine();
            }
            reader.close();
            JSONArray array = new JSONObject(result).getJSONArray("homevideo");

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                model model = new model();
                model.setId(object.getString("id"));
                model.setUniq_id(object.getString("uniq_id"));
                model.setVideo_title(object.getString("video_title"));
                model.setDescription(object.getString("description"));
                model.setYt_id(object.getString("yt_id"));
                model.setYt_length(object.getString("yt_length"));
                model.setYt_thumb(object.getString("yt_thumb"));
                model.setCategory(object.getString("category"));
                model.setSubmitted_user_id(object.getString("submitted_user_id"));
                model.setSubmitted(object.getString("submitted"));
                model.setLastwatched(object.getString("lastwatched"));
                model.setAdded(object.getString("added"));
                model.setSite_views(object.getString("site_views"));
                model.setSource_id(object.getString("source_id"));
                model.setLanguage(object.getString("language"));
                model.setAge_verification(object.getString("age_verification"));
                model.setLast_check(object.getString("last_check"));
                model.setStatus(object.getString("status"));
                model.setFeatured(object.getString("featured"));
                model.setRestricted(object.getString("restricted"));
                model.setAllow_comments(object.getString("allow_comments"));
                model.setAllow_embedding(object.getString("allow_embedding"));
                model.setVideo_slug(object.getString("video_slug"));
                model.setAddedby(object.getString("addedby"));
                model.setYt_time(object.getString("yt_time"));
                model.setUrl_flv(object.getString("url_flv"));

                item_search_data.add(model);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored home list with no progress dialog and binds it. No footer is added, and the
     * home listener set in onCreate stays in place.
     */
    public class getDataOffLine extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            item_data.clear();
            // The reference is replaced by whatever Constant.getVideo returns, which must be
            // non-null because onPostExecute reads its size.
            item_data = Constant.getVideo(getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty stored list, such as on a first run with no connection, shows the same
            // server-error dialog as the online tasks.
            if (item_data.size() == 0) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.servererror));
                builder.setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();
            } else {
                adapter = new HomeAdapter(MainActivity.this, item_data);
                adapter.notifyDataSetChanged();
                lv.setAdapter(adapter);
            }
        }
    }

    /**
     * Opens the home row at Mainposition, turning each value into a string with a "" prefix;
     * Mainposition must be a valid index into the current item_data.
     */
    private void ContinueIntent() {
        Intent seealldetail = new Intent(MainActivity.this, Videoplayer.class);
        seealldetail.putExtra("video_id", "" + item_data.get(Mainposition).getId());
        seealldetail.putExtra("video_title", "" + item_data.get(Mainposition).getVideo_title());
        seealldetail.putExtra("video_url", "" + item_data.get(Mainposition).getUrl_flv());
        startActivity(seealldetail);
    }
}
