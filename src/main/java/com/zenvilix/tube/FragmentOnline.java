/*
 * Shows a scrolling list of videos fetched as JSON from a server. The list holds a home feed or
 * keyword search results, adds more pages on demand, and falls back to a stored copy of the feed
 * when no connection is found. onCreateView picks the first load and wires the search box. The
 * AsyncTask subclasses call getdetailforHome, getdetailforsearchurl or getdetailforload on a
 * background thread; these fill the shared item_data, item_search_data and related_list fields,
 * and the tasks' onPostExecute steps then swap in a new adapter. listMode and the two page
 * counters carry state from one load to the next load-more tap. onResume prepares an interstitial
 * ad that home-list taps pass through before ContinueIntent opens the player.
 */
package com.zenvilix.tube;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvilix.tube.model.model;
import com.zenvilix.tube.model.related_data_model;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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

public class FragmentOnline extends Fragment {

    /**
     * Built in CallNewInterstitial on each onResume when ads are enabled and a connection exists,
     * and set to null in onPause. The home tap listener checks it for null and isLoaded before
     * showing it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * False from onResume and true from onPause. While it is true, the home tap listener opens
     * nothing and only logs the row's url.
     */
    boolean interstitialCanceled;
    /**
     * Static, so every instance shares it. The home tap stores the row index here because
     * onAdClosed gets no position, and ContinueIntent reads it after the ad closes.
     */
    public static int Mainposition;
    /**
     * Each online task makes a fresh dialog in onPreExecute and dismisses whatever this field
     * holds in onPostExecute, so a later task's onPreExecute replaces the reference.
     */
    ProgressDialog progressDialog;
    /**
     * Rows of the home feed. A home load replaces it with a new list and a home load-more with a
     * copy, so the adapter built on the previous list keeps its own list. The stored offline feed
     * is written from this list.
     */
    ArrayList<model> item_data;
    /**
     * Rows of the current search. Each new search starts a new list and each search page works on
     * a copy of it.
     */
    ArrayList<model> item_search_data;
    private View fragmentview;
    HomeAdapter adapter;
    SearchAdapter searchAdapter;
    RelativeLayout rl_search;
    /**
     * SearchAdapter.getView points these at the views of the row it is binding, so they only ever
     * hold the last bound row.
     */
    TextView txt_name,txt_view,txt_sub_name,txt_count_days;
    ImageView image;
    /**
     * One list shows either the home adapter or the search adapter, with btnLoadMore as its
     * optional footer.
     */
    JazzyListView list_item;
    /**
     * Kept in a field so getOnlineHomedata can put it back after load-more and search have
     * installed listeners of their own.
     */
    AdapterView.OnItemClickListener homeListener;
    /**
     * Maps a video id to the raw text returned by related.php for it. A home load clears it, and
     * it is stored alongside the feed through Constant.storeRelatedVideo.
     */
    HashMap<String, String> related_list = new HashMap<>();
    /**
     * Footer button of the list. It is added only when a first page is long enough, and removed
     * before each new search or home reload.
     */
    Button btnLoadMore;
    EditText edit_search;
    /**
     * listMode is "nosearch" or "search" and picks the load-more source. It is null until a load or a
     * cleared search sets it. The footer is only added after listMode is set.
     */
    String listMode,search;
    /**
     * Re-queried before each fetch to decide between network and cached data; CallNewInterstitial
     * swaps in a new instance.
     */
    ConnectionDetector cd;
    LinearLayout linear_main;
    Boolean isInternetPresent = false;
    /**
     * Last page requested for each list. Home loads and searches reset them to 1, and each
     * load-more adds 1 before fetching.
     */
    int current_page = 1;
    int current_search_page = 1;
    /**
     * Set for each row SearchAdapter binds and compared with "1" to choose how the thumbnail
     * address is built.
     */
    String source_id;


    /**
     * Online, this starts the home fetch and asks Firebase Dynamic Links for a link carried by the
     * activity's intent. Offline, it shows the stored feed instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached on the fragment. When the view is created again, the first
        // load, the footer button, the list click listener and the text watcher are not set up a
        // second time.
        boolean firstView = fragmentview == null;
        if (fragmentview == null) {
            fragmentview = inflater.inflate(R.layout.fragment_main_list, null);

            item_search_data = new ArrayList<>();
            item_data        = new ArrayList<>();

            edit_search    = fragmentview.findViewById(R.id.edit_search);
            rl_search      = fragmentview.findViewById(R.id.rl_search);
            linear_main    = fragmentview.findViewById(R.id.linear_main);
            // The search bar is part of the shared layout and is made visible for this screen.
            rl_search.setVisibility(View.VISIBLE);

            list_item      = fragmentview.findViewById(R.id.list_item);
            cd             = new ConnectionDetector(getActivity());
            // This single check picks between the online start and the stored feed.
            isInternetPresent = cd.isConnectingToInternet();

            Log.e("packagename=",""+getActivity().getApplicationContext().getPackageName());

            if (isInternetPresent) {
                new getOnlineHomedata().execute();

                // The link lookup runs alongside the home fetch and does not wait for it. A link
                // found here opens the player straight away, whatever the list shows.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getActivity().getIntent())
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                Uri deepLink = null;
                                // pendingDynamicLinkData is null when the intent carries no link,
                                // and deepLink then stays null so nothing opens.
                                if (pendingDynamicLinkData != null) {
                                    deepLink = pendingDynamicLinkData.getLink();
                                }
                                if (deepLink != null) {

                                    Log.e("VideoPlayer", " Get DeepLink onSuccess: " + deepLink);
                                    // getQueryParameter returns null when the link has no id
                                    // parameter, and the "" + value below then passes the text
                                    // "null" as the id.
                                    String value = deepLink.getQueryParameter("id");
                                    Log.e("VideoPlayer", "onSuccess: " + value);

                                    Intent intent = new Intent(getActivity(), Videoplayer.class);
                                    intent.putExtra("video_id", "" + value);
                                    // Only the id reaches the player from a link; title and url go
                                    // as empty strings.
                                    intent.putExtra("video_title", "");
                                    intent.putExtra("video_url", "");
                                    startActivity(intent);

                                }
                            }
                        })
                        .addOnFailureListener(getActivity(), new OnFailureListener() {
                            // A failed lookup is ignored, so the list keeps loading with no
                            // message.
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });

            } else {
                // Reads the feed last stored by a successful online load.
                new getDataOffLine().execute();
            }

            // Built in code rather than in the layout so it can be attached and detached as a
            // footer.
            btnLoadMore = new Button(getActivity().getApplicationContext());
            btnLoadMore.setText(" ተጨማሪ ቪዲዮ ");
            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The connection is re-checked on each tap; offline, the tap does nothing.
                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent)
                    {
                        // The task reads listMode to decide whether the home feed or the current
                        // search gets the next page.
                        new loadmorelistview().execute();
                    }
                }
            });

            // The listener is set on the list and also kept in homeListener so later loads can
            // restore it.
            list_item.setOnItemClickListener(homeListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Stored before the ad shows, because the player is opened from onAdClosed
                    // with no position at hand.
                    Mainposition = position;

                    if (!interstitialCanceled)
                    {
                        // With a loaded ad, the player opens only after the ad closes; with no ad
                        // or one still loading, it opens at once.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                        {
                            mInterstitialAd.show();
                        }
                        else
                        {
                            ContinueIntent();
                        }

                    }
                    // Indexes item_data, so the position is read against the home list.
                    Log.e("url==",""+item_data.get(position).getUrl_flv());

                }
            });

        }

        // This line runs on every onCreateView call, even when the cached view is reused.
        // setOnEditorActionListener replaces the earlier listener.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled. Other actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager im = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the results replace the list.
                    im.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);

                    // Removed first, so getOnlineSearchdata re-adds it only when the new results
                    // reach its own threshold.
                    list_item.removeFooterView(btnLoadMore);

                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent)
                    {
                        // Online, results come from the server. Offline, the home adapter filters
                        // its rows by the typed text.
                        new getOnlineSearchdata().execute();
                    }
                    else
                    {
                        // adapter is null when no home list has been built yet, for example when
                        // the stored feed was empty.
                        if (adapter != null) adapter.filter(edit_search.getText().toString());
                    }
                    // Returning true consumes the action.
                    handled = true;
                }

                return handled;
            }
        });

        // addTextChangedListener adds a watcher instead of replacing one. Without the firstView
        // guard, a recreated view would gain another watcher, and each cleared field would start
        // one more home load.
        if (firstView) edit_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

                // The search field is written here and read again by the background fetches.
                search = edit_search.getText().toString();

                // Clearing the field reloads the home feed when online. listMode is set to "nosearch"
                // at once, so a load-more tap before that load finishes already pages the home
                // feed.
                if (search.length()==0)
                {

                    // Removed so getOnlineHomedata can decide again whether the reloaded feed gets
                    // a footer.
                    list_item.removeFooterView(btnLoadMore);

                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent)
                    {
                        // Offline, clearing the field starts no load and the current list stays
                        // shown.
                        new getOnlineHomedata().execute();
                    }

                    listMode = "nosearch";

                }

            }
        });

        return fragmentview;
    }

    /**
     * Binds search results to cell_main rows, showing title, category, views, added-by text,
     * duration, thumbnail and a downloaded label.
     */
    private class SearchAdapter extends BaseAdapter {
        private Activity activity;
        private ArrayList<model> data;
        private LayoutInflater inflater = null;
        boolean isOffline;
        TextView tv_on_off,txt_yt_time;

        /**
         * Keeps the list it is given. Since item_search_data is replaced rather than changed in
         * place, a built adapter keeps showing the rows it was created with.
         */
        public SearchAdapter(Activity a, ArrayList<model> d) {
            activity = a;
            data = d;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return data.size();
        }

        /**
         * Returns the index itself, boxed, not the row, so callers index the list with the
         * position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent)
        {

            // A recycled row keeps its old views, and every field below is set again, so no value
            // from a previous row survives.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.cell_main, null);

            // Views are looked up on each bind and stored in the fragment's shared fields.
            txt_name        = convertView.findViewById(R.id.txt_name);
            txt_view        = convertView.findViewById(R.id.txt_view);
            image           = convertView.findViewById(R.id.yt_image);
            txt_yt_time     = convertView.findViewById(R.id.txt_yt_time);
            txt_sub_name    = convertView.findViewById(R.id.txt_sub_name);
            txt_count_days  = convertView.findViewById(R.id.txt_count_days);
            tv_on_off       = convertView.findViewById(R.id.tv_on_off);

            String yt_thumb_url = data.get(position).getYt_thumb();
            txt_yt_time.setText(data.get(position).getYt_time());
            // Html.fromHtml renders entities and tags in titles as styled text instead of raw
            // markup.
            txt_name.setText(Html.fromHtml(data.get(position).getVideo_title()));
            // Prefixing with "" turns a null getter result into the text "null" instead of leaving
            // the view unchanged.
            txt_sub_name.setText(""+data.get(position).getCategory());
            txt_view.setText(""+data.get(position).getSite_views());
            txt_count_days.setText(""+data.get(position).getAddedby());

            source_id = data.get(position).getSource_id();

            // Source "1" rows carry a full thumbnail address and load it as given. Other rows get
            // "https:" prepended, so an address starting with two slashes becomes an https
            // address.
            if (source_id.equals("1"))
            {
                // The logo stands in until Picasso has loaded the image, and also stays if loading
                // fails.
                Picasso.with(activity).load(data.get(position).getYt_thumb()).placeholder(R.drawable.logo).into(image);
            }
            else
            {
                Picasso.with(activity).load("https:"+yt_thumb_url).placeholder(R.drawable.logo).into(image);
            }

            // Checks by title whether the video was downloaded: downloaded rows get the offline
            // label in red, others the online label in green.
            isOffline = YoutubeFragment.isDownloadedorNot(data.get(position).getVideo_title(),getActivity());
            if (isOffline){
                tv_on_off.setText(activity.getResources().getString(R.string.offline));
                tv_on_off.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.red));
            }else if (!isOffline){
                tv_on_off.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.green));
                tv_on_off.setText(activity.getResources().getString(R.string.online));
            }



            return convertView;
        }
    }

    /**
     * Loads page 1 of the home feed with related data for each row, stores both for offline use
     * and shows the feed.
     */
    public class getOnlineHomedata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The back key can close the dialog but an outside touch cannot. Closing it only hides
            // the dialog and the fetch continues.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // The lists and the page counter are reset before the fetch, so the home feed is
            // rebuilt from page 1. item_data is a new list: the shown one changes only with the
            // new adapter.
            related_list.clear();
            item_data = new ArrayList<>();
            current_page = 1;
            // Fills item_data and related_list from the server on the background thread.
            getdetailforHome();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("getdataaonline===", "true");
            progressDialog.dismiss();

            // Set even when the fetch returned nothing, so a later load-more still pages the home
            // feed.
            listMode = "nosearch";
            // With no rows, an error dialog whose buttons only close it is shown, and the earlier
            // adapter stays on the list.
            if (item_data.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.servererror));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton)
                    {

                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else
            {
                // Both caches are written only when the fetch brought rows, so an empty or failed
                // fetch keeps the stored ones. getDataOffLine reads this list back.
                Constant.storeVideo(getContext(), item_data);
                Constant.storeRelatedVideo(getContext(), related_list);

                // A first page of 10 or more rows gets the footer, and a shorter page gets none.
                // For example, 12 rows add the footer and 7 rows remove it.
                if(item_data.size() >= 10)
                {
                   list_item.addFooterView(btnLoadMore);
                }
                else
                {
                    list_item.removeFooterView(btnLoadMore);
                }

                // GrowEffect animates rows as they scroll into view.
                list_item.setTransitionEffect(new GrowEffect());

                // A new adapter is built on the fresh list, which also moves the list back to the
                // top.
                adapter = new HomeAdapter(getActivity(), item_data);
                adapter.notifyDataSetChanged();
                list_item.setAdapter(adapter);
                // Load-more and search install listeners that open the player directly; this puts
                // back the interstitial path for home rows.
                list_item.setOnItemClickListener(homeListener);
            }
        }
    }

    /**
     * Adds the next page to the list that listMode names, then rebuilds that list's adapter near
     * where the user was.
     */
    public class loadmorelistview extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The listMode flag chooses both the endpoint and the counter. Each counter advances
            // before the fetch, so a tap whose fetch fails still moves the next tap on by one
            // page. Example: home page 1 is loaded, the first tap asks page 2 and the second asks
            // page 3.
            // The page goes into a copy of the list, so the shown one changes only with the new
            // adapter.
            if (listMode.equals("nosearch"))
            {
                current_page = current_page + 1;
                item_data = new ArrayList<>(item_data);
                getdetailforload(current_page);
            }
            else
            {
                current_search_page = current_search_page + 1;
                item_search_data = new ArrayList<>(item_search_data);
                getdetailforload(current_search_page);
            }
            // Logs both counters whichever list was paged.
            Log.e("current", current_page + "searchpage" + current_search_page);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try
            {
                Log.e("searchpost==", "true");

                // Runs on every load-more, in search mode too, where item_data is unchanged and
                // only related_list may have grown.
                Constant.storeVideo(getActivity(), item_data);
                Constant.storeRelatedVideo(getActivity(), related_list);

                // Dismissed only when still showing, since the user may have closed it with the
                // back key.
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }

                if (listMode.equals("nosearch"))
                {
                    Log.e("know1===","yes");

                    // item_data still holds the earlier pages, so this dialog only appears when
                    // the list was already empty.
                    if (item_data.size() == 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage(getString(R.string.servererror));
                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {

                        // Read before the swap because setAdapter scrolls back to the top.
                        // Restoring at index + 1 leaves the view one row further down; a list
                        // showing row 8 at the top shows row 9 afterwards.
                        int index = list_item.getFirstVisiblePosition();

                        adapter = new HomeAdapter(getActivity(), item_data);
                        list_item.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        list_item.setSelectionFromTop(index + 1, 0);

                        // Home rows tapped after a load-more open the player directly, skipping
                        // the ad, until the next home load restores homeListener.
                        list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = new Intent(getActivity(), Videoplayer.class);
                                intent.putExtra("video_id", "" + item_data.get(position).getId());
                                intent.putExtra("video_title", "" + item_data.get(position).getVideo_title());
                                intent.putExtra("video_url", "" + item_data.get(position).getUrl_flv());
                                startActivity(intent);
                            }
                        });

                    }
                }
                else if (listMode.equals("search"))
                {
                    // Same swap for the search list, reading item_search_data.
                    Log.e("know2===","yes");

                    if (item_search_data.size() == 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage(getString(R.string.servererror));
                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        // Errors during this swap are logged with their message and leave the list
                        // as it was.
                        try
                        {
                            int index = list_item.getFirstVisiblePosition();
                            searchAdapter = new SearchAdapter(getActivity(), item_search_data);
                            list_item.setAdapter(searchAdapter);
                            searchAdapter.notifyDataSetChanged();

                            list_item.setSelectionFromTop(index + 1, 0);

                            // Opens the tapped search row directly, with "" prefixes turning null
                            // fields into the text "null".
                            list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent = new Intent(getActivity(), Videoplayer.class);
                                    intent.putExtra("video_id", "" + item_search_data.get(position).getId());
                                    intent.putExtra("video_title", "" + item_search_data.get(position).getVideo_title());
                                    intent.putExtra("video_url", "" + item_search_data.get(position).getUrl_flv());
                                    startActivity(intent);
                                }
                            });

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.e("catch_err===", "---" + e.getMessage());
                        }

                    }


                }


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs a new search from page 1 with the field's current text and shows its results.
     */
    public class getOnlineSearchdata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // Resets the search list and page counter and fills them from the server.
            getdetailforsearchurl();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Log.e("searchdatasize==", "" + item_search_data.size());

            // listMode switches to "search" only once results arrive. Until then, load-more still
            // pages the home feed.
            listMode = "search";
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // With no results, an error dialog appears and the list keeps what it showed before.
            // The footer was removed when the search began, so no load-more button follows.
            if (item_search_data.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.servererror));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else
            {

                // Search results need only 5 rows for a footer, unlike the 10 of the home feed.
                // For example, 4 results show no button.
                if (item_search_data.size() >= 5)
                {
                    list_item.addFooterView(btnLoadMore);
                }
                else
                {
                    list_item.removeFooterView(btnLoadMore);
                }

                list_item.setTransitionEffect(new GrowEffect());

                searchAdapter = new SearchAdapter(getActivity(), item_search_data);
                list_item.setAdapter(searchAdapter);
                // Search rows open the player directly with the tapped row's id, title and url,
                // with no ad.
                list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(getActivity(), Videoplayer.class);
                        intent.putExtra("video_id", "" + item_search_data.get(position).getId());
                        intent.putExtra("video_title", "" + item_search_data.get(position).getVideo_title());
                        intent.putExtra("video_url", "" + item_search_data.get(position).getUrl_flv());
                        startActivity(intent);
                    }
                });

            }

        }
    }

    private void getdetailforsearchurl() {
        // This runs on the background thread. It resets the search page counter and reads the text
        // field. The results go into a new list, so the shown one changes only with the new adapter.
        String getjsonstatusdata = "";
        item_search_data = new ArrayList<>();
        current_search_page = 1;
        search = edit_search.getText().toString();
        try {

            // The text is URL-encoded as UTF-8, so spaces become plus signs and other special
            // characters are percent-escaped. The page is fixed at 1 to match the reset counter.
            URL activityurl = new URL(getString(R.string.COMMONURL) + "searchvideo.php?search=" + URLEncoder.encode(search, "UTF-8")+"&page=1");
            Log.e("hpsearch", "" + activityurl);
            URLConnection urlConnection = activityurl.openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are joined without their line breaks, which JSON allows between tokens.
            String linenew = bufferedReader.readLine();
            while (linenew != null) {
                getjsonstatusdata = getjsonstatusdata + linenew;
                linenew = bufferedReader.readLine();
            }
            bufferedReader.close();

            // An empty body leaves the list empty, and onPostExecute then shows the error dialog.
            if (!getjsonstatusdata.isEmpty()) {

                Log.e("searchobj==", getjsonstatusdata);

                JSONObject Jobject = new JSONObject(getjsonstatusdata);

                JSONArray jsonArray_main;

                // A missing "homevideo" array throws JSONException, which is caught below with no
                // rows added.
                jsonArray_main = Jobject.getJSONArray("homevideo");

                for (int l = 0; l < jsonArray_main.length(); l++)
                {

                    JSONObject object_main = jsonArray_main.getJSONObject(l);
                    model md = new model();


                    // Every key is read with getString, so a row missing any key throws. The loop
                    // then ends, keeping the rows added before that one.
                    md.setId(object_main.getString("id"));
                    md.setUniq_id(object_main.getString("uniq_id"));
                    md.setVideo_title(object_main.getString("video_title"));
                    md.setDescription(object_main.getString("description"));

                    md.setYt_id(object_main.getString("yt_id"));
                    md.setYt_length(object_main.getString("yt_length"));
                    md.setYt_thumb(object_main.getString("yt_thumb"));

                    md.setCategory(object_main.getString("category"));
                    md.setSubmitted_user_id(object_main.getString("submitted_user_id"));
                    md.setSubmitted(object_main.getString("submitted"));

                    md.setLastwatched(object_main.getString("lastwatched"));
                    md.setAdded(object_main.getString("added"));
                    md.setSite_views(object_main.getString("site_views"));

                    md.setSource_id(object_main.getString("source_id"));
                    md.setLanguage(object_main.getString("language"));
                    md.setAge_verification(object_main.getString("age_verification"));

                    md.setLast_check(object_main.getString("last_check"));
                    md.setStatus(object_main.getString("status"));

                    md.setFeatured(object_main.getString("featured"));
                    md.setRestricted(object_main.getString("restricted"));
                    md.setAllow_comments(object_main.getString("allow_comments"));

                    md.setAllow_embedding(object_main.getString("allow_embedding"));
                    md.setVideo_slug(object_main.getString("video_slug"));
                    md.setAddedby(object_main.getString("addedby"));
                    md.setYt_time(object_main.getString("yt_time"));
                    md.setUrl_flv(object_main.getString("url_flv"));

                    item_search_data.add(md);
                }
            } else {
                Log.e("total==", "empty");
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
     * Fetches one page for the current listMode and appends it to item_data or item_search_data.
     * For home rows it also fetches and stores each row's related list.
     */
    private void getdetailforload(int page) {
        model md;
        InputStream inputStream;
        InputStreamReader inputStreamReader;
        JSONObject Jobject;
        URL activityurl;
        String getjsonstatusdata = "";

        // Read again at this point, so a search page follows whatever the field holds now, even if
        // it was edited after the search ran.
        search = edit_search.getText().toString();

        try {

            Log.e("know==", "" + listMode);

            // Home pages come from video.php and search pages from searchvideo.php, both with the
            // page number passed in.
            if (listMode.equals("nosearch"))
            {
                activityurl = new URL(getString(R.string.COMMONURL)+"video.php?page=" + page);
                Log.e("searchurl=", "" + activityurl);
            }
            else if (listMode.equals("search"))
            {
                activityurl = new URL(getString(R.string.COMMONURL)+"searchvideo.php?search=" + URLEncoder.encode(search, "UTF-8")+"&page="+page);
                Log.e("searchurl=", "" + activityurl);
            }
            else
            {
                activityurl = null;
            }

            Log.e("hpload", "" + activityurl);
            URLConnection urlConnection = activityurl.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String linenew = bufferedReader.readLine();
            while (linenew != null) {
                getjsonstatusdata = getjsonstatusdata + linenew;
                linenew = bufferedReader.readLine();
            }
            bufferedReader.close();
            Log.e("gettotalnew==", "--" + getjsonstatusdata);

            // The whole body is parsed as one JSON object holding a "homevideo" array, as in the
            // first-page fetches.
            Jobject = new JSONObject(getjsonstatusdata);

            JSONArray jsonArray_main;

            jsonArray_main = Jobject.getJSONArray("homevideo");

            Log.d("Object", "" + jsonArray_main);

            for (int i = 0; i < jsonArray_main.length(); i++) {
                JSONObject object_main = jsonArray_main.getJSONObject(i);

                md = new model();

                // listMode is checked for each row but stays the same across a page, so every row
                // of a page takes the same branch.
                if (listMode.equals("nosearch")) {

                    md.setId(object_main.getString("id"));
                    md.setUniq_id(object_main.getString("uniq_id"));
                    md.setVideo_title(object_main.getString("video_title"));
                    md.setDescription(object_main.getString("description"));

                    md.setYt_id(object_main.getString("yt_id"));
                    md.setYt_length(object_main.getString("yt_length"));
                    md.setYt_thumb(object_main.getString("yt_thumb"));

                    md.setCategory(object_main.getString("category"));
                    md.setSubmitted_user_id(object_main.getString("submitted_user_id"));
                    md.setSubmitted(object_main.getString("submitted"));

                    md.setLastwatched(object_main.getString("lastwatched"));
                    md.setAdded(object_main.getString("added"));
                    md.setSite_views(object_main.getString("site_views"));

                    md.setSource_id(object_main.getString("source_id"));
                    md.setLanguage(object_main.getString("language"));
                    md.setAge_verification(object_main.getString("age_verification"));

                    md.setLast_check(object_main.getString("last_check"));
                    md.setStatus(object_main.getString("status"));

                    md.setFeatured(object_main.getString("featured"));
                    md.setRestricted(object_main.getString("restricted"));
                    md.setAllow_comments(object_main.getString("allow_comments"));

                    md.setAllow_embedding(object_main.getString("allow_embedding"));
                    md.setVideo_slug(object_main.getString("video_slug"));
                    md.setAddedby(object_main.getString("addedby"));
                    md.setYt_time(object_main.getString("yt_time"));
                    md.setUrl_flv(object_main.getString("url_flv"));

                    try
                    {
                        // Each row gets one related request, using the same page number as the
                        // feed page; page 3 of the feed asks related.php for page 3.
                        URL related_url = new URL(getString(R.string.COMMONURL) + "related.php?id=" + md.getId() + "&page=" + page);
                        URLConnection relatedurl = related_url.openConnection();
                        relatedurl.connect();
                        InputStream inputStream_related = relatedurl.getInputStream();
                        InputStreamReader inputStreamReader_related = new InputStreamReader(inputStream_related);
                        BufferedReader bufferedReader_related = new BufferedReader(inputStreamReader_related);
                        String linenew_related = bufferedReader_related.readLine();
                        String getjsonstatusdata_related = "";
                        while (linenew_related != null) {
                            getjsonstatusdata_related = getjsonstatusdata_related + linenew_related;
                            linenew_related = bufferedReader_related.readLine();
                        }
                        bufferedReader_related.close();

                        // Stored before parsing, so text that later fails to parse is still kept.
                        // A duplicate id replaces the earlier entry.
                        related_list.put(md.getId(), getjsonstatusdata_related);

                        // Parsed only to log it; a JSONException here is caught and the row is
                        // still added.
                        JSONArray related_json = new JSONArray(getjsonstatusdata_related);
                        Log.d("Object", "" + related_json);

                    }
                    catch (MalformedURLException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // The row is added whether or not its related fetch worked.
                    item_data.add(md);
                }
                else if (listMode.equals("search"))
                {

                    md.setId(object_main.getString("id"));
                    md.setUniq_id(object_main.getString("uniq_id"));
                    md.setVideo_title(object_main.getString("video_title"));
                    md.setDescription(object_main.getString("description"));

                    md.setYt_id(object_main.getString("yt_id"));
                    md.setYt_length(object_main.getString("yt_length"));
                    md.setYt_thumb(object_main.getString("yt_thumb"));

                    md.setCategory(object_main.getString("category"));
                    md.setSubmitted_user_id(object_main.getString("submitted_user_id"));
                    md.setSubmitted(object_main.getString("submitted"));

                    md.setLastwatched(object_main.getString("lastwatched"));
                    md.setAdded(object_main.getString("added"));
                    md.setSite_views(object_main.getString("site_views"));

                    md.setSource_id(object_main.getString("source_id"));
                    md.setLanguage(object_main.getString("language"));
                    md.setAge_verification(object_main.getString("age_verification"));

                    md.setLast_check(object_main.getString("last_check"));
                    md.setStatus(object_main.getString("status"));

                    md.setFeatured(object_main.getString("featured"));
                    md.setRestricted(object_main.getString("restricted"));
                    md.setAllow_comments(object_main.getString("allow_comments"));

                    md.setAllow_embedding(object_main.getString("allow_embedding"));
                    md.setVideo_slug(object_main.getString("video_slug"));
                    md.setAddedby(object_main.getString("addedby"));
                    md.setYt_time(object_main.getString("yt_time"));
                    md.setUrl_flv(object_main.getString("url_flv"));

                    try
                    {

                        // The same per-row related request, made for search rows.
                        URL related_url = new URL(getString(R.string.COMMONURL) + "related.php?id=" + md.getId() + "&page=" + page);
                        URLConnection urlConnection_related = related_url.openConnection();
                        urlConnection_related.connect();
                        InputStream inputStream_related = urlConnection_related.getInputStream();
                        InputStreamReader inputStreamReader_related = new InputStreamReader(inputStream_related);
                        BufferedReader bufferedReader_related = new BufferedReader(inputStreamReader_related);
                        String linenew_related = bufferedReader_related.readLine();
                        String getjsonstatusdata_related = "";
                        while (linenew_related != null) {
                            getjsonstatusdata_related = getjsonstatusdata_related + linenew_related;
                            linenew_related = bufferedReader_related.readLine();
                        }
                        bufferedReader_related.close();

                        JSONArray related_json = new JSONArray(getjsonstatusdata_related);
                        Log.d("Object", "" + related_json);

                        for (int j = 0; j < related_json.length(); j++)
                        {

                            JSONObject object_related = related_json.getJSONObject(j);

                            related_data_model rdm = new related_data_model();

                            rdm.setId(object_related.getString("id"));
                            rdm.setUniq_id(object_related.getString("uniq_id"));
                            rdm.setVideo_title(object_related.getString("video_title"));
                            rdm.setDescription(object_related.getString("description"));

                            rdm.setYt_id(object_related.getString("yt_id"));
                            rdm.setYt_length(object_related.getString("yt_length"));
                            rdm.setYt_thumb(object_related.getString("yt_thumb"));

                            rdm.setCategory(object_related.getString("category"));
                            rdm.setSubmitted_user_id(object_related.getString("submitted_user_id"));
                            rdm.setSubmitted(object_related.getString("submitted"));

                            rdm.setLastwatched(object_related.getString("lastwatched"));
                            rdm.setAdded(object_related.getString("added"));
                            rdm.setSite_views(object_related.getString("site_views"));

                            rdm.setSource_id(object_related.getString("source_id"));
                            rdm.setLanguage(object_related.getString("language"));
                            rdm.setAge_verification(object_related.getString("age_verification"));

                            rdm.setLast_check(object_related.getString("last_check"));
                            rdm.setStatus(object_related.getString("status"));

                            rdm.setFeatured(object_related.getString("featured"));
                            rdm.setRestricted(object_related.getString("restricted"));
                            rdm.setAllow_comments(object_related.getString("allow_comments"));

                            rdm.setAllow_embedding(object_related.getString("allow_embedding"));
                            rdm.setVideo_slug(object_related.getString("video_slug"));
                            rdm.setAddedby(object_related.getString("addedby"));

                            rdm.setYt_time(object_related.getString("yt_time"));

                        }
                    }
                    catch (MalformedURLException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                    // Added whatever happened to the related request above.
                    item_search_data.add(md);

                }

            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Fetches page 1 of the home feed into item_data and, for each row, related.php page 1 into
     * related_list.
     */
    private void getdetailforHome() {

        model md;
        InputStream inputStream;
        InputStreamReader inputStreamReader;
        JSONObject Jobject;
        URL activityurl;
        String getjsonstatusdata = "";

        try {
            // Always page 1, matching the current_page reset in getOnlineHomedata.
            activityurl = new URL(getString(R.string.COMMONURL)+"video.php?page=1");
            Log.e("hphome", "" + activityurl);

            URLConnection urlConnection = activityurl.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String linenew = bufferedReader.readLine();
            while (linenew != null) {
                getjsonstatusdata = getjsonstatusdata + linenew;
                linenew = bufferedReader.readLine();
            }
            bufferedReader.close();
            Log.e("totalval====", "---" + getjsonstatusdata);

            // A body that is not a JSON object throws, the loop never runs, and item_data stays
            // empty, which leads to the error dialog.
            Jobject = new JSONObject(getjsonstatusdata);

            JSONArray jsonArray_main;

            jsonArray_main = Jobject.getJSONArray("homevideo");

            for (int i = 0; i < jsonArray_main.length(); i++) {
                JSONObject object_main = jsonArray_main.getJSONObject(i);
                md = new model();

                md.setId(object_main.getString("id"));
                md.setUniq_id(object_main.getString("uniq_id"));
                md.setVideo_title(object_main.getString("video_title"));
                md.setDescription(object_main.getString("description"));

                md.setYt_id(object_main.getString("yt_id"));
                md.setYt_length(object_main.getString("yt_length"));
                md.setYt_thumb(object_main.getString("yt_thumb"));

                md.setCategory(object_main.getString("category"));
                md.setSubmitted_user_id(object_main.getString("submitted_user_id"));
                md.setSubmitted(object_main.getString("submitted"));

                md.setLastwatched(object_main.getString("lastwatched"));
                md.setAdded(object_main.getString("added"));
                md.setSite_views(object_main.getString("site_views"));

                md.setSource_id(object_main.getString("source_id"));
                md.setLanguage(object_main.getString("language"));
                md.setAge_verification(object_main.getString("age_verification"));

                md.setLast_check(object_main.getString("last_check"));
                md.setStatus(object_main.getString("status"));

                md.setFeatured(object_main.getString("featured"));
                md.setRestricted(object_main.getString("restricted"));
                md.setAllow_comments(object_main.getString("allow_comments"));

                md.setAllow_embedding(object_main.getString("allow_embedding"));
                md.setVideo_slug(object_main.getString("video_slug"));
                md.setAddedby(object_main.getString("addedby"));
                md.setYt_time(object_main.getString("yt_time"));

                // url_flv is what ContinueIntent passes to the player.
                md.setUrl_flv(object_main.getString("url_flv"));

                try
                {
                    // Related data for the first page is always requested at page 1.
                    URL related_url = new URL(getString(R.string.COMMONURL) + "related.php?id=" + md.getId() + "&page=1");

                    Log.e("id====", "" + md.getId());

                    URLConnection relatedurl = related_url.openConnection();
                    relatedurl.connect();
                    InputStream inputStream_related = relatedurl.getInputStream();
                    InputStreamReader inputStreamReader_related = new InputStreamReader(inputStream_related);
                    BufferedReader bufferedReader_related = new BufferedReader(inputStreamReader_related);
                    String linenew_related = bufferedReader_related.readLine();
                    String getjsonstatusdata_related = "";
                    while (linenew_related != null) {
                        getjsonstatusdata_related = getjsonstatusdata_related + linenew_related;
                        linenew_related = bufferedReader_related.readLine();
                    }
                    bufferedReader_related.close();

                    Log.e("rstoreid==", md.getId());
                    Log.e("rstoresone==", getjsonstatusdata_related);

                    // Kept as raw text with no parsing, so only URL and network errors can fail
                    // this block.
                    related_list.put(md.getId(), getjsonstatusdata_related);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Added even when its related request failed.
                item_data.add(md);
            }
        }
        catch (MalformedURLException e) {
            // Failures are printed; an empty item_data afterwards is how the caller sees them.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears interstitialCanceled and, when the ADS_VISIBILITY resource reads "YES", builds a
     * fresh ad. Returning from the player resumes the fragment, so a new ad is made after each one
     * that was shown.
     */
    @Override
    public void onResume()
    {
        interstitialCanceled = false;
        if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
        {
            CallNewInterstitial();
        }

        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Dropping the ad means a tap right after resuming, before the new one loads, opens the
        // player directly.
        super.onPause();
        mInterstitialAd = null;

        interstitialCanceled = true;
    }

    private void CallNewInterstitial()
    {
        // This replaces the shared ConnectionDetector. When offline, no ad object is made and
        // mInterstitialAd stays null.
        cd = new ConnectionDetector(getActivity());
        Boolean isInternetPresentNew = cd.isConnectingToInternet();
        if (!isInternetPresentNew)
        {

        } else {
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
            // loadAd runs asynchronously. onAdClosed can only follow show(), which the tap
            // listener calls after isLoaded, so setting the listener after the request is started
            // is enough.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed()
                {

                    // Once the ad closes, the player opens for the row stored in Mainposition.
                    ContinueIntent();
                }
            });
        }
    }

    /**
     * Opens the player for the home row at Mainposition. The extras go without a "" prefix, so
     * null fields pass as null, unlike in the direct tap handlers.
     */
    private void ContinueIntent()
    {
        Intent intent = new Intent(getActivity(), Videoplayer.class);
        intent.putExtra("video_id", item_data.get(Mainposition).getId());
        intent.putExtra("video_title", item_data.get(Mainposition).getVideo_title());
        intent.putExtra("video_url", item_data.get(Mainposition).getUrl_flv());
        startActivity(intent);
    }

    /**
     * A default request with no targeting.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the feed stored by the last successful online home load.
     */
    public class getDataOffLine extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // Empties the current list object before the field takes the stored one.
            item_data.clear();
            // The stored list replaces item_data, which ContinueIntent then reads for taps.
            item_data = Constant.getVideo(getActivity().getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // With nothing stored, the same error dialog as the online path appears.
            if (item_data.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.servererror));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton)
                    {

                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            else
            {
                // No footer is added here, and listMode is not set, so load-more stays hidden in
                // offline mode.
                adapter = new HomeAdapter(getActivity(), item_data);
                adapter.notifyDataSetChanged();
                // The homeListener set in onCreateView stays in place, so offline taps use the
                // interstitial path and ContinueIntent.
                list_item.setAdapter(adapter);
            }
        }
    }


}
