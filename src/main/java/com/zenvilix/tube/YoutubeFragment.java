/*
 * Plays one video chosen by the launching intent and builds the screen around it: details, related
 * videos with paging, comments, likes, sharing, downloads and ads. onCreateView reads video_id,
 * video_title and video_url from the activity intent. With a connection it starts AsyncTasks that
 * fetch JSON from the COMMONURL server; without one it plays a downloaded file and lists related
 * videos stored on the device. Each AsyncTask fills a shared list field on its worker thread and
 * reads that field back in onPostExecute to update views, so those lists carry state between the
 * two halves. A source_id of "1" plays a server file in the local video view and downloads it
 * through DownloadManager, while any other value plays the YouTube id in an embedded player and
 * downloads an extracted stream. Login state lives in the "Store" preferences and gates likes and
 * comments through a server session check.
 */
package com.zenvilix.tube;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.zenvilix.tube.model.commentmodel;
import com.zenvilix.tube.model.like_model;
import com.zenvilix.tube.model.loginmodel;
import com.zenvilix.tube.model.model;
import com.zenvilix.tube.model.related_data_model;
import com.zenvilix.tube.model.sessionmodel;
import com.zenvilix.tube.util.DataManager;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener, UniversalVideoView.VideoViewCallback, RewardedVideoAdListener {

    /**
     * Name of the preferences file holding player_user_id, player_session and login_username;
     * onCreateView and onStart read it, and getlogin writes it after a server login.
     */
    public static final String MY_PREFS_NAME = "Store";
    /**
     * Request code passed to startActivityForResult by signIn; onActivityResult only handles
     * results that carry this code.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final String TAG = "SignInActivity";
    /**
     * Directory type passed to getExternalFilesDir, giving the app-specific Downloads folder used
     * by downloadVideoPro and by the fallback path in getLocalVideoPath.
     */
    public static final String SAVED_IMG_PATH = Environment.DIRECTORY_DOWNLOADS;
    /**
     * Static, so it is shared by every instance of this fragment; getDownloadFile replaces it, and
     * getLocalVideoPath reads the indexes it holds, so it has to be refreshed before each lookup.
     */
    public static ArrayList<String> fileList = new ArrayList<>();

    AlertDialog alertDialoglogin;
    AlertDialog.Builder builderdialoglogin;
    AdView adView;

    private Runnable mRunnable;
    private ProgressBar progressvideoviewDialog;
    private ExpandableRelativeLayout expandableLayout1;
    ImageButton img_share, img_like, img_unlike;
    RelativeLayout rel_add_cmt;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    String google_email_id, google_username, google_token_id, googlephotourl;
    String player_user_id, player_session;
    Button expandableButton1;
    Context context;
    Handler handler;
    /**
     * Last related page requested; page 1 comes from getinitvideo and loadmorelistview raises this
     * by one before each further request.
     */
    int current_page = 1;
    private ProgressDialog mProgressDialog;
    DownloadManager downloadManager;
    TextView txt_view, txt_categoryname, txt_desc, txt_time, txt_comment_title, txt_more_video, txt_dialog_name, txt_login_first_char;
    ListView list_view, list_comment;
    String video_id, video_title;
    String video_url, share_video;
    EditText edt_username, edt_comment;
    String value_of_success;
    /**
     * vote_value starts as a single space, which equals neither "1" nor "0", so until getlikeornot
     * has read a vote both like and dislike taps take their "no vote yet" branch.
     */
    String method = "", value_of_like, vote_value = " ", vote_like, comment, username, newPath;
    ProgressDialog progressDialog;
    ImageView img_video;
    RelatedAdapter adapter;
    CommentAdapter commentadapter;
    YouTubePlayerSupportFragment youTubePlayerFragment;
    String videocode;
    UniversalVideoView mVideoView;
    UniversalMediaController mMediaController;
    View mBottomLayout;
    View mVideoLayout;
    /**
     * Pixel height of the video area in normal mode, computed when a server or downloaded video is
     * laid out; onScaleChange restores it when fullscreen ends.
     */
    private int cachedHeight;
    private static final String REWARDED_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private RewardedVideoAd rewardedVideoAd;
    InterstitialAd mDownloadInterstitialAd;
    InterstitialAd mTimedInterstitialAd;
    /**
     * Only isDownloaded gets the initializer; isOffline starts null and is set by the playback
     * runnables.
     */
    Boolean isOffline, isDownloaded = false;
    String source_id;
    String youtubevideoname;
    Constant constantObject = new Constant();
    String downloadtitle;
    DataManager dataManager;
    String login_username;
    BroadcastReceiver onComplete;
    /**
     * Set once downloadVideoFile has registered its completion receiver, so registration happens
     * once and onDestroy unregisters only a receiver that was registered.
     */
    boolean downloadReceiverRegistered;
    private int position = 0;
    /**
     * Set in onPause and cleared in onResume; while set, download taps on a server video do
     * nothing and the timer skips the timed interstitial.
     */
    boolean downloadInterstitialCanceled, timedInterstitialCanceled;
    Button btn_share, btn_download;
    private GoogleApiClient mGoogleApiClient;
    ArrayList<model> item_data;
    ArrayList<related_data_model> video_data, store_video_data;
    ArrayList<model> video_count_data;
    ArrayList<commentmodel> comment_data;
    ArrayList<sessionmodel> session_data;
    ArrayList<loginmodel> login_data;
    ArrayList<like_model> like_data;
    /**
     * Chooses the download path in onRewarded; getOnlineHomedata sets it to whether source_id
     * equals "1".
     */
    private boolean serverDownload = true;
    int Mainposition = 0;
    /**
     * Timer period in milliseconds: 150 000 ms is 150 seconds, or two and a half minutes between
     * timed interstitial attempts.
     */
    final int delay = 150000;

    /**
     * check Download Manager
     *
     * @param context
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        // The result depends only on the API level, because the intent built below is neither
        // resolved nor started: it is false below API 9 or if building the intent throws, and true
        // otherwise.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Empties the current list object, then points fileList at the list Constant.getAllVideoPath
     * returns with false, which holds the entries isDownloadedorNot compares titles against.
     */
    public static void getDownloadFile(Activity activity) {
        fileList.clear();
        fileList = Constant.getAllVideoPath(activity.getApplicationContext(), false);
        Log.e("size=ee==", "--" + fileList.size());
    }

    /**
     * Refreshes fileList first, then scans every entry and returns true when any equals fileName
     * exactly, case and extension included; the loop does not stop at the first match, and an
     * empty list gives false.
     */
    public static Boolean isDownloadedorNot(String fileName, Activity activity) {
        getDownloadFile(activity);

        Boolean isDownload = false;
        for (int i = 0; i < fileList.size(); i++) {
            String vname = fileList.get(i);

            Log.e("name===", "--" + vname);

            if (fileName.equals(vname)) {
                isDownload = true;
            }
        }
        return isDownload;
    }

    /**
     * Returns the entry of the true-variant list at the index fileName has in fileList, so both
     * lists from getAllVideoPath must come in the same order and fileList must be current. When
     * the name is missing, indexOf gives -1, get(-1) throws, and the catch returns the app's
     * external Downloads files directory plus "/" plus fileName.
     */
    public static String getLocalVideoPath(Activity activity, String fileName) {
        List<String> videoPaths = Constant.getAllVideoPath(activity.getApplicationContext(), true);

        try {
            return videoPaths.get(fileList.indexOf(fileName));
        } catch (Exception e) {
            e.printStackTrace();
            return activity.getExternalFilesDir(SAVED_IMG_PATH).getAbsolutePath() + "/" + fileName;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.you_tube_api, container, false);

        // Enabling database for resume support even after the application is killed:
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();

        PRDownloader.initialize(getContext(), config);

        // PRDownloader is initialized a second time; this config repeats the database setting and
        // adds 30 000 ms read and connect timeouts.
        PRDownloaderConfig config1 = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getContext(), config1);


        // Kept in a field for downloadVideoFileNew; downloadVideoFile and the offline download
        // methods look the service up again themselves.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);


        // Receiver that posts one notification under a fixed id for every intent it gets; posting
        // again with the same id replaces that notification rather than adding another. The
        // download id defaults to -1 when the extra is absent and is only logged.
        onComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                Log.e("INSIDE", "" + downloadId);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getActivity())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle("GadgetSaint")
                                .setContentText("All Download completed");
                // Gets an instance of the NotificationManager service
                NotificationManager mNotifyMgr =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // Builds the notification and issues it.
                mNotifyMgr.notify(455, mBuilder.build());

            }
        };


        // The runnable first fires after delay and posts itself again at its end, so it repeats
        // every 150 seconds while the handler holds it. onBackPressed, onStop and onDestroy remove
        // it with removeCallbacksAndMessages(null), and nothing in this class posts it again after
        // that.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getActivity(), "update", Toast.LENGTH_SHORT).show();

                // The ad is shown only while the fragment has not been paused and the ad has
                // finished loading; otherwise the tick only shows a toast.
                if (!timedInterstitialCanceled) {
                    if (mTimedInterstitialAd != null && mTimedInterstitialAd.isLoaded()) {
                        mTimedInterstitialAd.show();
                        Toast.makeText(getActivity(), "load", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "not load", Toast.LENGTH_SHORT).show();
                    }
                }

                // Reposting happens whether or not an ad was shown, so an ad still loading gets
                // another chance on the next tick.
                handler.postDelayed(this, delay);
            }
        }, delay);

        // These three extras come from the host activity's intent; video_id keys every server
        // request below as well as the offline related-video lookup.
        Intent intent = getActivity().getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        video_url = intent.getStringExtra("video_url");

        Log.e("geturl=", video_url);
        Log.e("gettitle=", video_title);

        // DataManager is taken as a shared instance for this activity; ContinueIntent opens it,
        // inserts one record and closes it again.
        dataManager = DataManager.getInstance(getActivity());


        // init must run before anything below touches a view or a list field, because it binds
        // every view and creates every list.
        init(rootView);


        // Saved login values are read before the session and like checks below, which send
        // player_user_id and player_session to the server.
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        player_user_id = prefs.getString("player_user_id", null);
        player_session = prefs.getString("player_session", null);
        login_username = prefs.getString("login_username", null);

        try {
            // enableAutoManage ties the client's connect and disconnect to the host activity's
            // lifecycle and reports connection failures to onConnectionFailed. The client is built
            // only when absent or not connected; if building throws, the trace is printed and
            // mGoogleApiClient keeps its previous value.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();


            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                        .enableAutoManage(getActivity(), this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        expandableButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is looked up on each tap and toggled between expanded and collapsed.
                expandableLayout1 = rootView.findViewById(R.id.expandableLayout1);
                expandableLayout1.toggle();
            }
        });

        // Shows the first character of the saved username as a letter avatar, or a single space
        // when nobody is logged in.
        if (login_username == null) {
            txt_login_first_char.setText(" ");
        } else {
            txt_login_first_char.setText("" + login_username.charAt(0));
        }


        // The YouTube player fragment is added on both paths, but only the non-"1" source branch
        // of getOnlineHomedata initializes it with a video.
        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.youtube_layout, youTubePlayerFragment).commit();


        cd = new ConnectionDetector(getActivity());

        // The connection state checked once here picks the whole screen setup; the click handlers
        // below check it again on each tap.
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent) {
            // The banner ad loads only on this online path.
            admob();

            // execute() queues these tasks on AsyncTask's default serial executor, so their
            // background halves run one at a time in this order: details, view count, first
            // related page, comments, then the session check that goes on to load the like state.
            new getOnlineHomedata().execute();

            new getvideocount().execute();
            new getinitrelatedata().execute();
            new getcommentdata().execute();
            new getsessionid().execute();

            rel_add_cmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each add-comment tap rechecks the connection; getsessiondialog then asks the
                    // server whether the stored session is valid and opens either the comment
                    // dialog or the login dialog.
                    isInternetPresent = cd.isConnectingToInternet();

                    if (!isInternetPresent) {
                        Log.e("internet", "Not Available");
                    } else {
                        new getsessiondialog().execute();
                    }

                }
            });

        } else {

            // Offline, the related list comes from data stored on the device for this video_id; a
            // null or empty result only shows a toast, and getDataOffLine still runs.
            if (constantObject.getRelatedVideo(getContext(),video_id) == null || constantObject.getRelatedVideo(getContext(),video_id).size() <= 0) {
                Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.nodata), Toast.LENGTH_SHORT).show();
            }

            new getDataOffLine().execute();

            // Offline playback looks the downloaded file up by the title from the intent;
            // video_url only feeds the share text.
            playVideoOffline(video_url, video_title);

            // share_video is set by the runnable that playVideoOffline posts, so a tap shares
            // LOCAL_VIDEO_URL plus "videos/" plus the intent's video_url.
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getApplicationContext().getPackageName());
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, share_video);
                    Log.e("sharelink==", share_video);
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));

                }
            });

            // Offline, download, like and dislike only show the no-internet message; their working
            // handlers are attached in getOnlineHomedata.
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.nointernet), Toast.LENGTH_SHORT).show();

                }
            });

            img_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.nointernet), Toast.LENGTH_SHORT).show();

                }
            });

            img_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.nointernet), Toast.LENGTH_SHORT).show();

                }
            });


            // getDataOffLine replaces video_data on its worker thread, so the size logged here is
            // whatever list the field held at this moment.
            Log.e("listsize=", "" + video_data.size());
            Log.e("title=", "" + video_title);
        }

        // The footer button is added on both paths; each tap asks the server for the next related
        // page through loadmorelistview.
        Button btn_more = new Button(getActivity());

        btn_more.setText("ተጨማሪ ቪዲዮዎች");

        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new loadmorelistview().execute();

            }
        });
        list_view.addFooterView(btn_more);


        // Rewarded ad setup runs last on both paths; callRewardedVideoAd checks the connection
        // itself and only loads an ad when online.
        callRewardedVideoAd();

        Log.e("YoutubeFragment","Loaded.......................");
        return rootView;
    }

    /**
     * Plays a downloaded copy of the video named title. The spinner shows and the video area stays
     * invisible until the player reports it is prepared; the work is posted to mVideoLayout so
     * that getWidth returns the measured width rather than 0.
     */
    public void playVideoOffline(final String url, final String title) {
        Log.e("url==", "--" + url);
        progressvideoviewDialog.setVisibility(View.VISIBLE);
        mVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {

                // Only both strings empty count as no data; an empty url with a non-empty title
                // still goes on to the lookup.
                if (url.isEmpty() && title.isEmpty()) {
                    Toast.makeText(context, getResources().getString(R.string.nodata), Toast.LENGTH_SHORT).show();
                } else {
                    share_video = getString(R.string.LOCAL_VIDEO_URL) + "videos/" + url;
                    // When title is not among the downloaded files, a toast is shown, no path is
                    // set, onPrepared never fires, and the spinner stays visible.
                    isOffline = isDownloadedorNot(title, getActivity());
                    if (isOffline == false) {
                        Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.offlinenotavailable), Toast.LENGTH_SHORT).show();
                    } else {
                        newPath = getLocalVideoPath(getActivity(), title);
                        Log.e("localpath===","---"+newPath);
                        // Height keeps a 720 to 405 ratio, which is 16:9, to the width: a 1080 px
                        // wide layout gives 1080 * 405 / 720 = 607.5, cast down to 607. The value
                        // is kept in cachedHeight for onScaleChange.
                        int width = mVideoLayout.getWidth();
                        cachedHeight = (int) (width * 405f / 720f);

                        ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        videoLayoutParams.height = cachedHeight;
                        mVideoLayout.setLayoutParams(videoLayoutParams);
                        mVideoView.setVideoPath(newPath);
                        mVideoView.requestFocus();

                        Log.e("video", "" + share_video);


                    }
                }

            }
        });

        // The listener is set right after the runnable is posted and before that runnable sets the
        // path, so it is in place before preparation can finish; it hides the spinner, reveals the
        // video area and starts playback.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressvideoviewDialog.setVisibility(View.GONE);
                mVideoLayout.setVisibility(View.VISIBLE);
                mVideoView.start();
            }
        });


    }


    /**
     * Binds all views and creates every list field, and sets context to the activity, which later
     * toasts, the share listener and the offline download methods use. The video view gets this
     * fragment as its callback, so onScaleChange and the MediaPlayer hooks below are called by it.
     */
    private void init(View rootView) {

        context = getActivity();
        item_data = new ArrayList<>();
        video_data = new ArrayList<>();
        video_count_data = new ArrayList<>();
        comment_data = new ArrayList<>();
        login_data = new ArrayList<>();
        like_data = new ArrayList<>();
        session_data = new ArrayList<>();

        store_video_data = new ArrayList<>();

        list_view = rootView.findViewById(R.id.list_view);
        list_comment = rootView.findViewById(R.id.list_comment);

        adView = rootView.findViewById(R.id.adView);

        txt_view = rootView.findViewById(R.id.txt_view);
        txt_desc = rootView.findViewById(R.id.txt_desc);
        txt_time = rootView.findViewById(R.id.txt_time);
        txt_comment_title = rootView.findViewById(R.id.txt_comment_title);
        txt_more_video = rootView.findViewById(R.id.txt_more_video);
        txt_categoryname = rootView.findViewById(R.id.txt_category_name);

        img_like = rootView.findViewById(R.id.img_like);

        img_unlike = rootView.findViewById(R.id.img_dislike);
        rel_add_cmt = rootView.findViewById(R.id.rel_add_cmt);
        txt_login_first_char = rootView.findViewById(R.id.txt_login_first_char);


        expandableButton1 = rootView.findViewById(R.id.expandableButton1);

        progressvideoviewDialog = rootView.findViewById(R.id.progressvideoviewDialog);


        mVideoLayout = rootView.findViewById(R.id.video_layout);
        mBottomLayout = rootView.findViewById(R.id.rel_expand);
        mVideoView = rootView.findViewById(R.id.video_local_view);

        mMediaController = rootView.findViewById(R.id.media_controller);

        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoViewCallback(this);

        btn_share = rootView.findViewById(R.id.btn_share);
        btn_download = rootView.findViewById(R.id.btn_download);
    }

    /**
     * Loads the banner with a default request; it is called only when a connection was found in
     * onCreateView.
     */
    private void admob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Initializes the Mobile Ads SDK with the app id on every call. Only when online does it take
     * the rewarded ad instance for this context, make this fragment its listener and start a load
     * unless an ad is already loaded; offline, rewardedVideoAd is not assigned here.
     */
    private void callRewardedVideoAd() {
        MobileAds.initialize(context, REWARDED_APP_ID);
        cd = new ConnectionDetector(context);
        if (!cd.isConnectingToInternet()) {
        } else {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
            rewardedVideoAd.setRewardedVideoAdListener(this);
            if (!rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.loadAd(REWARDED_AD_UNIT_ID,
                        new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Starts a new load only when no ad is loaded; onRewardedVideoAdFailedToLoad calls it, so a
     * failed load is retried at once, again after each further failure.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(REWARDED_AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Fragment has no back-press callback of its own, so the host activity has to call this; it
     * removes the timed interstitial runnable and every other message on the handler.
     */
    public void onBackPressed() {

        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Runs on the worker thread of getOnlineHomedata. It fetches videodetail.php for video_id and
     * turns each element of the "videodetail" array into a model, of which only element 0 is used
     * later. A URL, network or JSON error is printed and leaves item_data empty, or holding the
     * items parsed before the failure.
     */
    private void getdetailforHome() {
        item_data.clear();
        String response = "";
        try {

            URL url = new URL(getString(R.string.COMMONURL) + "videodetail.php?id=" + video_id);
            Log.d("hp", "" + url);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            // Lines are joined without separators; the JSON does not need the line breaks.
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            // getString throws JSONException when a key is missing, which ends the loop and keeps
            // only the records already added.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("videodetail");
            Log.e("Objecthome", "" + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerobject = jsonArray.getJSONObject(i);
                model data_series = new model();
                data_series.setId(innerobject.getString("id"));
                data_series.setUniq_id(innerobject.getString("uniq_id"));
                data_series.setVideo_title(innerobject.getString("video_title"));
                data_series.setDescription(innerobject.getString("description"));
                data_series.setYt_id(innerobject.getString("yt_id"));
                data_series.setYt_length(innerobject.getString("yt_length"));
                data_series.setYt_thumb(innerobject.getString("yt_thumb"));
                data_series.setCategory(innerobject.getString("category"));
                data_series.setSubmitted_user_id(innerobject.getString("submitted_user_id"));
                data_series.setSubmitted(innerobject.getString("submitted"));
                data_series.setLastwatched(innerobject.getString("lastwatched"));
                data_series.setAdded(innerobject.getString("added"));
                data_series.setSite_views(innerobject.getString("site_views"));
                data_series.setSource_id(innerobject.getString("source_id"));
                data_series.setLanguage(innerobject.getString("language"));
                data_series.setAge_verification(innerobject.getString("age_verification"));
                data_series.setLast_check(innerobject.getString("last_check"));
                data_series.setStatus(innerobject.getString("status"));
                data_series.setFeatured(innerobject.getString("featured"));
                data_series.setRestricted(innerobject.getString("restricted"));
                data_series.setAllow_comments(innerobject.getString("allow_comments"));
                data_series.setAllow_embedding(innerobject.getString("allow_embedding"));
                data_series.setVideo_slug(innerobject.getString("video_slug"));
                data_series.setAddedby(innerobject.getString("addedby"));
                data_series.setYt_time(innerobject.getString("yt_time"));
                data_series.setUrl_flv(innerobject.getString("url_flv"));

                item_data.add(data_series);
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
     * Clears video_data and loads page 1 of related.php for video_id in the same record shape as
     * the detail fetch; on an error the list stays empty or partly filled.
     */
    private void getinitvideo() {
        video_data.clear();
        String response = "";
        try {

            URL url = new URL(getString(R.string.COMMONURL) + "related.php?id=" + video_id + "&page=1");
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();
            Log.e("jsonrelated==", "--" + response);

            JSONArray jsonArray = new JSONObject(response).getJSONArray("related");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerobject = jsonArray.getJSONObject(i);
                related_data_model data_series = new related_data_model();
                data_series.setId(innerobject.getString("id"));
                data_series.setUniq_id(innerobject.getString("uniq_id"));
                data_series.setVideo_title(innerobject.getString("video_title"));
                data_series.setDescription(innerobject.getString("description"));
                data_series.setYt_id(innerobject.getString("yt_id"));
                data_series.setYt_length(innerobject.getString("yt_length"));
                data_series.setYt_thumb(innerobject.getString("yt_thumb"));
                data_series.setCategory(innerobject.getString("category"));
                data_series.setSubmitted_user_id(innerobject.getString("submitted_user_id"));
                data_series.setSubmitted(innerobject.getString("submitted"));
                data_series.setLastwatched(innerobject.getString("lastwatched"));
                data_series.setAdded(innerobject.getString("added"));
                data_series.setSite_views(innerobject.getString("site_views"));
                data_series.setSource_id(innerobject.getString("source_id"));
                data_series.setLanguage(innerobject.getString("language"));
                data_series.setAge_verification(innerobject.getString("age_verification"));
                data_series.setLast_check(innerobject.getString("last_check"));
                data_series.setStatus(innerobject.getString("status"));
                data_series.setFeatured(innerobject.getString("featured"));
                data_series.setRestricted(innerobject.getString("restricted"));
                data_series.setAllow_comments(innerobject.getString("allow_comments"));
                data_series.setAllow_embedding(innerobject.getString("allow_embedding"));
                data_series.setVideo_slug(innerobject.getString("video_slug"));
                data_series.setAddedby(innerobject.getString("addedby"));
                data_series.setYt_time(innerobject.getString("yt_time"));
                data_series.setUrl_flv(innerobject.getString("url_flv"));

                video_data.add(data_series);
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
     * Appends the given page of related.php to video_data without clearing it; loadmorelistview
     * hands it a copy of the list so the shown adapter's list is not changed on the worker thread.
     */
    private void getdetailforload(int page) {
        String response = "";
        try {

            URL url = new URL(getString(R.string.COMMONURL) + "related.php?id=" + video_id + "&page=" + page);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONArray jsonArray = new JSONObject(response).getJSONArray("related");
            Log.d("Object", "" + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerobject = jsonArray.getJSONObject(i);
                related_data_model data_series = new related_data_model();
                data_series.setId(innerobject.getString("id"));
                data_series.setUniq_id(innerobject.getString("uniq_id"));
                data_series.setVideo_title(innerobject.getString("video_title"));
                data_series.setDescription(innerobject.getString("description"));
                data_series.setYt_id(innerobject.getString("yt_id"));
                data_series.setYt_length(innerobject.getString("yt_length"));
                data_series.setYt_thumb(innerobject.getString("yt_thumb"));
                data_series.setCategory(innerobject.getString("category"));
                data_series.setSubmitted_user_id(innerobject.getString("submitted_user_id"));
                data_series.setSubmitted(innerobject.getString("submitted"));
                data_series.setLastwatched(innerobject.getString("lastwatched"));
                data_series.setAdded(innerobject.getString("added"));
                data_series.setSite_views(innerobject.getString("site_views"));
                data_series.setSource_id(innerobject.getString("source_id"));
                data_series.setLanguage(innerobject.getString("language"));
                data_series.setAge_verification(innerobject.getString("age_verification"));
                data_series.setLast_check(innerobject.getString("last_check"));
                data_series.setStatus(innerobject.getString("status"));
                data_series.setFeatured(innerobject.getString("featured"));
                data_series.setRestricted(innerobject.getString("restricted"));
                data_series.setAllow_comments(innerobject.getString("allow_comments"));
                data_series.setAllow_embedding(innerobject.getString("allow_embedding"));
                data_series.setVideo_slug(innerobject.getString("video_slug"));
                data_series.setAddedby(innerobject.getString("addedby"));
                data_series.setYt_time(innerobject.getString("yt_time"));
                data_series.setUrl_flv(innerobject.getString("url_flv"));

                video_data.add(data_series);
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
     * Loads the video's details behind a cancelable progress dialog, then sets up playback and
     * wires download, like, dislike and share from item_data.get(0).
     */
    public class getOnlineHomedata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("ፍለጋ ላይ...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        protected Void doInBackground(Void... params) {

            getdetailforHome();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Everything below runs only if the dialog is still showing; if the user dismissed it
            // with back, the fetched details are not applied and the buttons keep the handlers set
            // earlier.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // An empty item_data means the request or parse failed; the dialog reports a
                // server error and both of its buttons only close it.
                if (item_data.size() == 0) {
                    AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                            getActivity());
                    builder.setTitle(getString(R.string.app_name));
                    builder.setMessage(getString(R.string.servererror));
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Log.e("offline data not available", "offline data not available");

                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    // source_id picks the player: "1" plays a server file in the local video view,
                    // any other value plays a YouTube id.
                    source_id = item_data.get(0).getSource_id();
                    serverDownload = source_id.equals("1");

                    if (source_id.equals("1")) {

                        // Same sequence as playVideoOffline: hide the video area, show the
                        // spinner, and size the layout once it has been measured.
                        progressvideoviewDialog.setVisibility(View.VISIBLE);
                        mVideoLayout.setVisibility(View.INVISIBLE);
                        mVideoLayout.post(new Runnable() {
                            @Override
                            public void run() {

                                share_video = getString(R.string.LOCAL_VIDEO_URL) + "videos/" + item_data.get(0).getUrl_flv();
                                // A downloaded copy is looked up by title; when present the file
                                // plays from disk, otherwise the video streams from share_video.
                                isOffline = isDownloadedorNot(item_data.get(0).getVideo_title(), getActivity());
                                if (isOffline) {
                                    newPath = YoutubeFragment.getLocalVideoPath(getActivity(), item_data.get(0).getVideo_title());
                                } else {
                                    newPath = share_video;
                                }
                                Log.e("playvideopath==", newPath);
                                // downloadtitle is set only when this runnable runs;
                                // ContinueIntent uses it both for the already-downloaded check and
                                // as the saved file name.
                                downloadtitle = item_data.get(0).getVideo_title();
                                int width = mVideoLayout.getWidth();
                                cachedHeight = (int) (width * 405f / 720f);

                                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                videoLayoutParams.height = cachedHeight;
                                mVideoLayout.setLayoutParams(videoLayoutParams);
                                mVideoView.setVideoPath(newPath);
                                mVideoView.requestFocus();

                                Log.e("video", "" + share_video);


                            }
                        });


                        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                progressvideoviewDialog.setVisibility(View.GONE);
                                mVideoLayout.setVisibility(View.VISIBLE);
                                mVideoView.start();
                            }
                        });

                        btn_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // While onPause has set downloadInterstitialCanceled, a tap does
                                // nothing until onResume clears it. Otherwise a loaded
                                // interstitial is shown and its onAdClosed listener, set in
                                // CallNewDownloadInterstitial, calls ContinueIntent; without a
                                // loaded ad ContinueIntent runs at once.
                                Mainposition = position;
                                if (!downloadInterstitialCanceled) {
                                    if (mDownloadInterstitialAd != null && mDownloadInterstitialAd.isLoaded()) {
                                        mDownloadInterstitialAd.show();
                                    } else {
                                        ContinueIntent();
                                    }
                                }


                            }
                        });

                    } else {

                        //youtube video id
                        mVideoLayout.setVisibility(View.GONE);
                        // For YouTube sources yt_id is the player's video id, and url_flv is the
                        // text shared when offline.
                        videocode = item_data.get(0).getYt_id();
                        share_video = item_data.get(0).getUrl_flv();

                        youtubevideoname = item_data.get(0).getVideo_title();


                        btn_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A loaded rewarded ad is shown first, and onRewarded then calls
                                // handleYoutubeDownload because serverDownload is false in this
                                // branch; without a loaded ad the download starts directly. This
                                // branch is reached only online, where callRewardedVideoAd has
                                // assigned rewardedVideoAd.
                                Log.e("download2==", "true");
                                if (rewardedVideoAd.isLoaded())
                                    rewardedVideoAd.show();
                                else
                                    handleYoutubeDownload(youtubevideoname);
                            }
                        });


                        // A restored player keeps its previous state, so loadVideo and play run
                        // only on a fresh initialization; a failure shows the result's text as a
                        // toast.
                        youTubePlayerFragment.initialize(getString(R.string.youtube_apikey), new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

                                if (!wasRestored) {
                                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                                    player.loadVideo(videocode);
                                    player.play();
                                }
                            }

                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

                                String errorMessage = result.toString();
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        });


                    }


                    //like & unlike concept
                    img_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap starts a new session check, which on success reloads the
                            // like state. The branch below still reads player_user_id and
                            // vote_value as they are now, before that check returns; with no
                            // stored user id the login dialog opens.
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {

                                new getsessionid().execute();
                                if (player_user_id != null) {

                                    // A current vote of "1" sends "2" and shows both icons
                                    // neutral; any other value, including the initial single
                                    // space, sends "1" and shows the like icon in blue.
                                    if (vote_value.equals("1")) {
                                        vote_like = "2";
                                        new getvotelike().execute();
                                        img_like.setImageResource(R.drawable.ic_like_up_black_24dp);
                                        img_unlike.setImageResource(R.drawable.ic_dislike_down_black_24dp);


                                    } else {
                                        vote_like = "1";
                                        new getvotelike().execute();
                                        img_like.setImageResource(R.drawable.ic_blue_like_up_black_24dp);
                                        img_unlike.setImageResource(R.drawable.ic_dislike_down_black_24dp);
                                    }
                                } else {
                                    showloginDialog();
                                }
                            }
                        }
                    });
                    //like & unlike click

                    img_unlike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the like tap: fresh session check, then a decision on
                            // the values held now, or the login dialog without a stored user id.
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {

                                new getsessionid().execute();
                                if (player_user_id != null) {
                                    // A current vote of "0" sends "3" and shows both icons
                                    // neutral; any other value sends "0" and shows the dislike
                                    // icon in red.
                                    if (vote_value.equals("0")) {
                                        vote_like = "3";
                                        new getvotelike().execute();
                                        img_like.setImageResource(R.drawable.ic_like_up_black_24dp);
                                        img_unlike.setImageResource(R.drawable.ic_dislike_down_black_24dp);

                                    } else {
                                        vote_like = "0";
                                        new getvotelike().execute();
                                        img_like.setImageResource(R.drawable.ic_like_up_black_24dp);
                                        img_unlike.setImageResource(R.drawable.ic_red_dislike_down_black_24dp);
                                    }
                                } else {
                                    showloginDialog();
                                }
                            }
                        }
                    });
                    //share click

                    btn_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The connection is checked again on each tap; without one the chooser
                            // gets LOCAL_VIDEO_URL followed by url_flv as plain text.
                            isInternetPresent = cd.isConnectingToInternet();
                            if (!isInternetPresent) {

                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getApplicationContext().getPackageName());
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.LOCAL_VIDEO_URL) + item_data.get(0).getUrl_flv());
                                Log.e("sharelink==", share_video);
                                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                            } else {

                                // Online, a long dynamic link wraps the site's watch page. Inside
                                // its link parameter %3D and %26 are the encoded = and &, so the
                                // watch URL's id and vid stay part of that one parameter while apn
                                // and efr remain parameters of the outer link.
                                String dynamicLink = "https://links.example/?link=https://www.videosite.example/watch.php?id%3D"
                                        + video_id + "%26vid%3D" + item_data.get(0).getUniq_id() + "&apn=com.zenvilix.tube&efr=1";
                                Log.e("sharedeeplink: ", dynamicLink);


                                final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                Log.e("version==", "not 6");

                                // The link service shortens the long link asynchronously; the
                                // listener is bound to the activity held in context, so it is
                                // dropped if that activity stops first. On success the short link
                                // is shared, otherwise the long link.
                                FirebaseDynamicLinks.getInstance().createDynamicLink()
                                        .setLongLink(Uri.parse(dynamicLink))
                                        .buildShortDynamicLink()
                                        .addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                                            @Override
                                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                                Log.e("shortLink: ", "shortlink");
                                                if (task.isSuccessful()) {
                                                    String shortLink = task.getResult().getShortLink().toString();
                                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shortLink);
                                                    Log.e("shortLink: ", shortLink);
                                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                                } else {

                                                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, dynamicLink);
                                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                                }

                                            }
                                        });

                            }
                        }
                    });

                    // The detail texts are filled from the same first record: the title goes on
                    // the expand button, and addedby is shown in the time field.
                    expandableButton1.setText(item_data.get(0).getVideo_title());
                    txt_time.setText(item_data.get(0).getAddedby());
                    txt_desc.setText(item_data.get(0).getDescription());
                    txt_view.setText(item_data.get(0).getSite_views());
                    txt_categoryname.setText(item_data.get(0).getCategory());

                }
            }
        }
    }

    public class getinitrelatedata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Fetches the first related page on the worker thread; an empty result only logs, leaving
         * the list without an adapter while the footer button stays.
         */
        protected Void doInBackground(Void... params) {
            Log.e("onlineRelatedcall","true");

            getinitvideo();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("onlinedatasize==",""+video_data.size());
            if (video_data.size() == 0) {

                Log.e("datasize=", "" + video_data.size());
            } else {
                txt_more_video.setText("ተጨማሪ ቪዲዮ");
                // A new adapter is built over video_data, and the list height is recomputed by
                // Utility after the adapter is set.
                adapter = new RelatedAdapter(getActivity(), video_data);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(list_view);
                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes video_data directly; the tap opens Videoplayer with the
                        // same three extras this screen reads, without a transition animation, and
                        // finishes the current activity.
                        Intent intent = new Intent(getActivity(), Videoplayer.class);
                        intent.putExtra("video_id", "" + video_data.get(position).getId());
                        intent.putExtra("video_title", "" + video_data.get(position).getVideo_title());
                        intent.putExtra("video_url", "" + video_data.get(position).getUrl_flv());
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                        getActivity().finish();
                    }
                });
            }

        }
    }

    public class getDataOffLine extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // clear() empties the old list object before the field is pointed at the stored
            // related list for video_id.
            video_data.clear();
            Log.e("offlineVideoId==", video_id);
            video_data = constantObject.getRelatedVideo(getContext(),video_id);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);

            // The offline adapter is built on the list loaded above; unlike the online handlers,
            // its item tap starts Videoplayer without finishing the current activity.
            adapter = new RelatedAdapter(getActivity(), video_data);
            list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            Utility.setListViewHeightBasedOnChildren(list_view);

            list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getActivity(), Videoplayer.class);
                    intent.putExtra("video_id", "" + video_data.get(position).getId());
                    intent.putExtra("video_title", "" + video_data.get(position).getVideo_title());
                    intent.putExtra("video_url", "" + video_data.get(position).getUrl_flv());

                    startActivity(intent);

                }
            });

        }
    }

    public class loadmorelistview extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("እየወረደ ነው...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        protected Void doInBackground(Void... params) {

            // The page number rises before the fetch, so a failed page is not requested again:
            // after a failure on page 2 the next tap asks for page 3.
            current_page += 1;

            // The next page goes into a copy: the shown list changes only with the new adapter.
            video_data = new ArrayList<>(video_data);
            getdetailforload(current_page);

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // This checks item_data from the detail fetch, not the new page; when it has
                // content the list is rebuilt from video_data even if the page added no rows.
                if (item_data.size() == 0) {
                    AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                            getActivity());
                    builder.setTitle(getString(R.string.app_name));
                    builder.setMessage(getString(R.string.servererror));
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // The first visible row is saved before the adapter is replaced; on API 21 and
                    // up the list then scrolls to the row after it with no top offset, so a first
                    // visible row of 4 selects row 5.
                    int index = list_view.getFirstVisiblePosition();
                    adapter = new RelatedAdapter(getActivity(), video_data);
                    list_view.setAdapter(adapter);
                    Utility.setListViewHeightBasedOnChildren(list_view);

                    adapter.notifyDataSetChanged();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        //for API LEVEL >= 21
                        list_view.setSelectionFromTop(index + 1, 0);
                    }

                    list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Like the first page's handler, a tap opens the chosen related video
                            // and finishes this activity, here without overriding the transition.
                            Intent intent = new Intent(getActivity(), Videoplayer.class);
                            intent.putExtra("video_id", "" + video_data.get(position).getId());
                            intent.putExtra("video_title", "" + video_data.get(position).getVideo_title());
                            intent.putExtra("video_url", "" + video_data.get(position).getUrl_flv());
                            startActivity(intent);
                            getActivity().finish();

                        }
                    });

                }

            }
        }
    }

    /**
     * Shows the list it is given and keeps that reference, so changes to that same list object
     * appear after a notify; getItem and getItemId return the position itself.
     */
    private class RelatedAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        TextView txt_title, txt_view, txt_category, txt_time, txt_yt_time;
        private Activity activity;
        private ArrayList<related_data_model> data;


        public RelatedAdapter(FragmentActivity activity, ArrayList<related_data_model> data) {
            this.activity = activity;
            this.data = data;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;

        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {

            // Row views are recycled; the text fields and the fragment's img_video field are
            // reassigned on every call, so they always point at the row being filled.
            if (view == null)
                view = inflater.inflate(R.layout.cell_related_data, null);

            txt_title = view.findViewById(R.id.txt_title);
            txt_view = view.findViewById(R.id.txt_view);
            txt_time = view.findViewById(R.id.txt_time);
            img_video = view.findViewById(R.id.img_video);
            txt_yt_time = view.findViewById(R.id.txt_yt_time);
            txt_category = view.findViewById(R.id.txt_category);
            String yt_thumb = data.get(i).getYt_thumb();
            txt_title.setText(Html.fromHtml(data.get(i).getVideo_title()));
            txt_category.setText("" + data.get(i).getCategory());
            txt_view.setText("" + data.get(i).getSite_views());
            txt_time.setText("" + data.get(i).getAddedby());
            txt_yt_time.setText(data.get(i).getYt_time());

            if(data.get(i).getSource_id().equals("1"))
            {
                Picasso.with(getActivity()).load(data.get(i).getYt_thumb()).placeholder(R.drawable.logo).into(img_video);
            }
            else
            {
                Picasso.with(getActivity()).load("https:"+yt_thumb).placeholder(R.drawable.logo).into(img_video);
            }

            return view;
        }

    }

    public class getvideocount extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Fetches the view-count reply for video_id into video_count_data; onPostExecute does
         * nothing with it.
         */
        protected Void doInBackground(Void... params) {

            getvideocounturl();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * view.php answers with a bare JSON array rather than an object; each element is read like a
     * detail record without yt_time and url_flv.
     */
    private void getvideocounturl() {
        video_count_data.clear();
        String response = "";
        try {

            URL url = new URL(getString(R.string.COMMONURL) + "view.php?id=" + video_id);
            Log.d("hp", "" + url);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();
            Log.e("vieewtototal==", "--" + response);
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerobject = jsonArray.getJSONObject(i);
                model data_series = new model();
                data_series.setId(innerobject.getString("id"));
                data_series.setUniq_id(innerobject.getString("uniq_id"));
                data_series.setVideo_title(innerobject.getString("video_title"));
                data_series.setDescription(innerobject.getString("description"));
                data_series.setYt_id(innerobject.getString("yt_id"));
                data_series.setYt_length(innerobject.getString("yt_length"));
                data_series.setYt_thumb(innerobject.getString("yt_thumb"));
                data_series.setCategory(innerobject.getString("category"));
                data_series.setSubmitted_user_id(innerobject.getString("submitted_user_id"));
                data_series.setSubmitted(innerobject.getString("submitted"));
                data_series.setLastwatched(innerobject.getString("lastwatched"));
                data_series.setAdded(innerobject.getString("added"));
                data_series.setSite_views(innerobject.getString("site_views"));
                data_series.setSource_id(innerobject.getString("source_id"));
                data_series.setLanguage(innerobject.getString("language"));
                data_series.setAge_verification(innerobject.getString("age_verification"));
                data_series.setLast_check(innerobject.getString("last_check"));
                data_series.setStatus(innerobject.getString("status"));
                data_series.setFeatured(innerobject.getString("featured"));
                data_series.setRestricted(innerobject.getString("restricted"));
                data_series.setAllow_comments(innerobject.getString("allow_comments"));
                data_series.setAllow_embedding(innerobject.getString("allow_embedding"));
                data_series.setVideo_slug(innerobject.getString("video_slug"));
                data_series.setAddedby(innerobject.getString("addedby"));

                video_count_data.add(data_series);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class getcommentdata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {

            getcommenturl();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // A new adapter is built over comment_data on every run, and the comment title is set
            // even when there are no comments.
            super.onPostExecute(aVoid);

            txt_comment_title.setText("አስተያየት Comment");

            commentadapter = new CommentAdapter(getActivity(), comment_data);
            commentadapter.notifyDataSetChanged();
            list_comment.setAdapter(commentadapter);

            Utility.setListViewHeightBasedOnChildren(list_comment);


        }
    }

    private void getcommenturl() {
        // A new list is assigned instead of clearing the old one, so an adapter still showing the
        // previous list keeps its rows until it is replaced. MalformedURLException extends
        // IOException, so the first catch also covers a bad URL.
        comment_data = new ArrayList<>();
        String response = "";
        try {
            URL url = new URL(context.getResources().getString(R.string.COMMONURL) + "getcomment.php?id=" + video_id);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerobject = jsonArray.getJSONObject(i);
                commentmodel data_series = new commentmodel();
                data_series.setName(innerobject.getString("name"));
                data_series.setAvatar(innerobject.getString("avatar"));
                data_series.setComment(innerobject.getString("comment"));
                data_series.setAddedby(innerobject.getString("addedby"));


                comment_data.add(data_series);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each row shows the name and addedby separated by two spaces, the comment text, and the first
     * character of the name as a letter badge; the inflater comes from the fragment's context
     * rather than the activity passed in.
     */
    private class CommentAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        TextView txt_comment, txt_username;
        private Activity activity;
        private ArrayList<commentmodel> data;


        public CommentAdapter(FragmentActivity activity, ArrayList<commentmodel> data) {
            this.activity = activity;
            this.data = data;

            inflater = (LayoutInflater) YoutubeFragment.this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {

            if (view == null)
                view = inflater.inflate(R.layout.comment_cell, null);
            txt_comment = view.findViewById(R.id.txt_comment);
            txt_username = view.findViewById(R.id.txt_username);
            TextView txt_firstchar = view.findViewById(R.id.txt_firstchar);
            Log.e("load_cmt_image", "" + data.get(i).getAvatar());
            txt_username.setText(data.get(i).getName() + "  " + data.get(i).getAddedby());
            txt_comment.setText(""
                    + data.get(i).getComment());

            txt_firstchar.setText("" + data.get(i).getName().charAt(0));

            return view;
        }

    }

    private class CustomListener implements View.OnClickListener {
        private final Dialog dialog;


        public CustomListener(AlertDialog dialog) {

            this.dialog = dialog;
        }

        /**
         * The checks run in a fixed order: both fields empty, then comment empty, then name empty;
         * only when all pass is the comment posted and the dialog dismissed.
         */
        @Override
        public void onClick(View v) {

            // Both values are URL-encoded for the comment.php query, and trim runs after encoding;
            // Uri.encode turns spaces into %20, so a comment of two spaces becomes "%20%20" and
            // passes the empty check.
            comment = Uri.encode(edt_comment.getText().toString()).trim();

            // A logged-in user's saved name replaces whatever is in the name field, which
            // showCommentDialog(1) hides in that case.
            if (login_username == null) {
                username = Uri.encode(edt_username.getText().toString()).trim();
            } else {
                username = Uri.encode(login_username).trim();
            }

            // matches("") is true only for the empty string.
            if (comment.matches("") && username.matches("")) {
                Toast.makeText(
                        context,

                        "Please Enter User name or comment",
                        Toast.LENGTH_SHORT).show();
            } else if (comment.matches("")) {

                Toast.makeText(
                        context,

                        "አስተያየቶን ይፃፉ",
                        Toast.LENGTH_SHORT).show();
            } else if (username.matches("")) {

                Toast.makeText(
                        context,

                        "please enter username",
                        Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(
                        context,

                        "አስተያየቶ ተለጥፏል",
                        Toast.LENGTH_SHORT).show();
                // The comment list refreshes now and again after the post returns, because
                // getAlertcommentdata starts getcommentdata in its onPostExecute; on the serial
                // executor the first refresh runs before the post is sent.
                list_comment.setVisibility(View.VISIBLE);

                new getcommentdata().execute();
                new getAlertcommentdata().execute();

                dialog.dismiss();
            }

        }
    }

    public class getAlertcommentdata extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends the comment on the worker thread, then starts a comment refresh once the server
         * has answered or the request has failed.
         */
        protected Void doInBackground(Void... params) {

            getAlertcommenturl();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            new getcommentdata().execute();

        }
    }

    /**
     * Sends the comment as a GET request with username and comment in the query string, using the
     * fields CustomListener filled. The reply is read as an object whose members are keyed "0",
     * "1" and so on up to its size minus one, each holding success and message.
     */
    private void getAlertcommenturl() {

        ArrayList<commentmodel> reply_data = new ArrayList<>();
        String response = "";
        try {
            URL url = new URL(getString(R.string.COMMONURL) + "comment.php?id=" + video_id + "&" + "username=" + username + "&" + "comment=" + comment);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONObject object = new JSONObject(response);
            for (int i = 0; i < object.length(); i++) {
                JSONObject innerobject = object.getJSONObject(String.valueOf(i));
                commentmodel data_series = new commentmodel();
                data_series.setSuccess(innerobject.getString("success"));
                data_series.setMessage(innerobject.getString("message"));

                reply_data.add(data_series);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * i == 1 hides the name field and its label, as getsessiondialog requests when the session is
     * valid; any other value shows them. The button listener set on the builder is empty and is
     * replaced after show, since getButton returns the button only once the dialog is shown.
     */
    public void showCommentDialog(int i) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.custom_view, null);
        builder.setView(dialogView);

        builder.setCancelable(false)
                .setMessage(getString(R.string.app_name))

                .setNegativeButton("አጥፋ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })


                .setPositiveButton("ለጥፍ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        final AlertDialog dialog = builder.create();

        dialog.show();

        // The positive button gets its own listener so the dialog stays open on invalid input
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);


        edt_username = dialogView.findViewById(R.id.edt_username);
        edt_comment = dialogView.findViewById(R.id.edt_comment);
        txt_dialog_name = dialogView.findViewById(R.id.txt_dialog_name);

        if (i == 1) {
            edt_username.setVisibility(View.GONE);
            txt_dialog_name.setVisibility(View.GONE);
        } else {
            edt_username.setVisibility(View.VISIBLE);
            txt_dialog_name.setVisibility(View.VISIBLE);
        }

        positiveButton.setOnClickListener(new CustomListener(dialog));


    }

    /**
     * Builds a cancelable dialog whose Google button starts sign-in; the dialog is kept in
     * alertDialoglogin so handleSignInResult can dismiss it.
     */
    public void showloginDialog() {
        builderdialoglogin = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.custom_login, null);
        builderdialoglogin.setView(dialogView);

        builderdialoglogin.setCancelable(true)

                .setMessage(getString(R.string.app_name));

        alertDialoglogin = builderdialoglogin.create();
        alertDialoglogin.show();

        Button btn_google = dialogView.findViewById(R.id.btn_google);

        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method = "google";
                signIn();
            }
        });

    }

    public class getlogin extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * getlogindetail fills player_user_id, player_session and login_username on the worker
         * thread; onPostExecute writes them to the Store preferences. When the request fails the
         * fields keep their previous values, and those are written.
         */
        protected Void doInBackground(Void... params) {

            getlogindetail();

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putString("player_user_id", player_user_id);
            editor.putString("player_session", player_session);
            editor.putString("login_username", login_username);
            editor.commit();
            editor.apply();
            // The avatar letter is the first character of the username, or empty when there is
            // none.
            txt_login_first_char.setText(login_username == null ? "" : "" + login_username.charAt(0));


        }
    }

    public class getsessionid extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Checks the stored user id and session on the server; only a success of "1" goes on to
         * load the like state.
         */
        protected Void doInBackground(Void... params) {

            getsessiondetail();


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty session_data, from a failed request or reply, gives null, which takes no
            // action, like any other value than "1".
            value_of_success = session_data.isEmpty() ? null : session_data.get(0).getSuccess();
            Log.e("sucessornot", "" + value_of_success);


            if ("1".equals(value_of_success)) {

                // success
                new getlikeornot().execute();

            } else if (value_of_success == null) {


            } else {

            }
        }
    }

    public class getsessiondialog extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Same session check as getsessionid, but its result decides between the comment dialog
         * for a valid session and the login dialog for anything else, including a failed request.
         */
        protected Void doInBackground(Void... params) {

            getsessiondetail();


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            value_of_success = session_data.isEmpty() ? null : session_data.get(0).getSuccess();
            Log.e("sucessornot", "" + value_of_success);


            if ("1".equals(value_of_success)) {

                // success
                showCommentDialog(1);

            } else if (value_of_success == null) {

                showloginDialog();
            } else {

                showloginDialog();
            }
        }
    }

    public class getlikeornot extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads this user's vote on the video and sets the like and dislike icons to match.
         */
        protected Void doInBackground(Void... params) {

            getlikedetail();


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            value_of_like = like_data.isEmpty() ? null : like_data.get(0).getSuccess();
            // With no reply vote_value becomes a single space, so the next like tap sends "1" and
            // the next dislike tap sends "0".
            vote_value = like_data.isEmpty() ? " " : like_data.get(0).getVote_value();
            Log.e("sucessornot", "" + value_of_success);


            // A success of "1" with vote "1" shows the blue like icon; success with any other vote
            // shows the red dislike icon; anything else shows both icons neutral.
            if ("1".equals(value_of_like)) {

                // success

                if (vote_value.equals("1")) {

                    img_like.setImageResource(R.drawable.ic_blue_like_up_black_24dp);
                    img_unlike.setImageResource(R.drawable.ic_dislike_down_black_24dp);
                } else {
                    img_like.setImageResource(R.drawable.ic_like_up_black_24dp);
                    img_unlike.setImageResource(R.drawable.ic_red_dislike_down_black_24dp);
                }


            } else {

                img_like.setImageResource(R.drawable.ic_like_up_black_24dp);
                img_unlike.setImageResource(R.drawable.ic_dislike_down_black_24dp);
            }
        }
    }

    public class getvotelike extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends vote_like to the server; the reply goes into like_data, while vote_value changes
         * only when getlikeornot runs.
         */
        protected Void doInBackground(Void... params) {

            getvotelikedetail();


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }
    }

    /**
     * When nothing is stored, string concatenation puts the text "null" into the query for user_id
     * and session. The reply must hold a "data" object with message and success.
     */
    private void getsessiondetail() {
        session_data.clear();
        String response = "";
        try {
            URL url = new URL(getContext().getResources().getString(R.string.COMMONURL) + "checklogin.php?user_id=" + player_user_id + "&session=" + player_session);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONObject innerobject = new JSONObject(response).getJSONObject("data");
            sessionmodel data_series = new sessionmodel();
            data_series.setMessage(innerobject.getString("message"));
            data_series.setSuccess(innerobject.getString("success"));

            session_data.add(data_series);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A URL is built only when method is "google"; both the login button and handleSignInResult
     * set that value before getlogin runs.
     */
    private void getlogindetail() {
        login_data.clear();
        String response = "";
        try {
            URL url = null;
            if (method.equals("google")) {
                url = new URL(getString(R.string.COMMONURL) + "login.php?google_id=" + google_token_id + "&name=" + google_username + "&photo_url=" + googlephotourl + "&email=" + google_email_id);
            }
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONObject innerobject = new JSONObject(response).getJSONObject("data");
            loginmodel data_series = new loginmodel();
            // All five keys are read before any field is assigned, so a reply missing one of them
            // leaves player_user_id, player_session and login_username unchanged.
            data_series.setUser_id(innerobject.getString("user_id"));
            data_series.setSession(innerobject.getString("session"));
            data_series.setSuccess(innerobject.getString("success"));
            data_series.setMessage(innerobject.getString("message"));
            data_series.setUser_name(innerobject.getString("username"));
            player_user_id = innerobject.getString("user_id");
            player_session = innerobject.getString("session");
            login_username = innerobject.getString("username");

            login_data.add(data_series);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks checklike.php for this user's vote on video_id and stores one record with vote_value
     * and success in like_data, which getlikeornot reads.
     */
    private void getlikedetail() {
        like_data.clear();
        String response = "";
        try {
            URL url = new URL(getString(R.string.COMMONURL) + "checklike.php?user_id=" + player_user_id + "&session=" + player_session + "&id=" + video_id);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();
            Log.e("total_like===", "--" + response);

            JSONObject innerobject = new JSONObject(response).getJSONObject("data");
            like_model data_series = new like_model();
            data_series.setVote_value(innerobject.getString("vote_value"));
            data_series.setSuccess(innerobject.getString("success"));

            like_data.add(data_series);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends vote_like to like.php for video_id with the user's id and session, replacing like_data
     * with the reply's vote_value and success.
     */
    private void getvotelikedetail() {
        like_data.clear();
        String response = "";
        try {
            URL url = new URL(getString(R.string.COMMONURL) + "like.php?user_id=" + player_user_id + "&session=" + player_session + "&id=" + video_id + "&vote_value=" + vote_like);
            URLConnection tc = url.openConnection();
            tc.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    tc.getInputStream()));
            String line = in.readLine();
            while (line != null) {
                response = response + line;
                line = in.readLine();
            }
            in.close();

            JSONObject object = new JSONObject(response);
            Log.e("Objecthome", "" + object);
            JSONObject innerobject = object.getJSONObject("data");
            like_model data_series = new like_model();
            data_series.setVote_value(innerobject.getString("vote_value"));
            data_series.setSuccess(innerobject.getString("success"));

            like_data.add(data_series);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void updateUI(boolean isSignedIn) {
    }


    /**
     * Uses the auto-managed client from onCreateView; the chosen account comes back through
     * onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures of the sign-in client are only logged.
        Log.e(TAG, "onConnectionFailed:" + connectionResult);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Results with any other request code are passed to the superclass and ignored here.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            handleSignInResult(result);
        }
    }


    //google login

    private void handleSignInResult(GoogleSignInResult result) {
        // On success the account details are copied into fields for the login request; on failure
        // nothing changes.
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Get account information
            try {
                GoogleSignInAccount acct = result.getSignInAccount();
                google_email_id = acct.getEmail();
                // Spaces in the display name and photo URL become %20 because they go into the
                // login.php query as they are, so "First Last" becomes "First%20Last"; email and
                // id are used unchanged, and a missing photo leaves googlephotourl null.
                google_username = acct.getDisplayName().replace(" ", "%20");
                google_token_id = acct.getId();

                googlephotourl = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString().replace(" ", "%20") : null;

                method = "google";


                // getlogin runs asynchronously, so the letter set just below still uses the
                // username from before this login; getlogin's onPostExecute sets it again from the
                // new value.
                new getlogin().execute();


                if (login_username == null) {

                    txt_login_first_char.setText("");
                } else {
                    txt_login_first_char.setText("" + login_username.charAt(0));
                }

                // Sign-in starts only from the login dialog's button, so alertDialoglogin holds
                // that dialog here.
                alertDialoglogin.dismiss();

                updateUI(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            updateUI(false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Reloads the user id and session each time the fragment starts, picking up a login saved
        // while it was stopped; the username is read only in onCreateView.
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        player_user_id = prefs.getString("player_user_id", null);
        player_session = prefs.getString("player_session", null);


    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // Removes the timed interstitial runnable; nothing posts it again when the fragment starts
        // once more.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // Clears both canceled flags and, when ADS_VISIBILITY is "YES", creates and starts loading
        // fresh interstitials on every resume; with any other value the ad fields stay null after
        // the first onPause.
        downloadInterstitialCanceled = false;
        timedInterstitialCanceled = false;
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            CallNewDownloadInterstitial();
            CallNewTimedInterstitial();
        }
        hideProgressDialog();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Drops both interstitials and sets the canceled flags, so while paused a download tap on
        // a server video does nothing and the timer skips its ad.
        mDownloadInterstitialAd = null;
        downloadInterstitialCanceled = true;

        mTimedInterstitialAd = null;
        timedInterstitialCanceled = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag limits the call to the case where downloadVideoFile registered
        // downloadReceiver.
        if (downloadReceiverRegistered) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * Only when online: closing this ad, whether after watching or skipping it, calls
     * ContinueIntent, so the server download starts once the ad is gone.
     */
    private void CallNewDownloadInterstitial() {
        cd = new ConnectionDetector(context);
        if (!cd.isConnectingToInternet()) {
        } else {
            mDownloadInterstitialAd = new InterstitialAd(context);
            // Defined in res->values->strings.xml
            mDownloadInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
            requestNewDownloadInterstitial();
            mDownloadInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ContinueIntent();
                }
            });
        }
    }

    /**
     * Only when online; closing the timed ad does nothing further, and the timer in onCreateView
     * decides when it is shown.
     */
    private void CallNewTimedInterstitial() {
        cd = new ConnectionDetector(context);
        if (!cd.isConnectingToInternet()) {
        } else {
            mTimedInterstitialAd = new InterstitialAd(context);
            // Defined in res/values/strings.xml
            mTimedInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
            requestNewTimedInterstitial();
            mTimedInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }
            });
            mTimedInterstitialAd.setAdListener(new AdListener() {


            });
        }
    }

    private void requestNewDownloadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        // A default request with no targeting; the ad is ready only after loading finishes, which
        // the callers check with isLoaded.
        mDownloadInterstitialAd.loadAd(adRequest);
    }

    private void requestNewTimedInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
       .build();
        mTimedInterstitialAd.loadAd(adRequest);
    }

    /**
     * Last step of a server download, reached directly or after the interstitial closes; it needs
     * item_data filled and downloadtitle and share_video set by the player runnable. The file is
     * queued only when its title is not already downloaded, but the detail record goes to
     * insertOfflineData in both cases.
     */
    private void ContinueIntent() {

       Log.e("download==", "true");
        cd = new ConnectionDetector(getContext());

        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {

            if (isDownloadManagerAvailable(getContext())) {


                isDownloaded = isDownloadedorNot(downloadtitle, getActivity());
                if (isDownloaded == false) {
                    downloadVideoFile(share_video, downloadtitle,downloadReceiver);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.alreadydownload), Toast.LENGTH_SHORT).show();
                }

                // open and close bracket the single insert; the fields of item_data.get(0) are
                // passed in the order insertOfflineData takes them.
                dataManager.open();
                dataManager.insertOfflineData(
                        item_data.get(0).getId(),
                        item_data.get(0).getUniq_id(),
                        item_data.get(0).getVideo_title(),
                        item_data.get(0).getDescription(),
                        item_data.get(0).getYt_id(),
                        item_data.get(0).getYt_length(),
                        item_data.get(0).getYt_thumb(),
                        item_data.get(0).getYt_views(),
                        item_data.get(0).getCategory(),
                        item_data.get(0).getSubmitted_user_id(),
                        item_data.get(0).getSubmitted(),
                        item_data.get(0).getLastwatched(),
                        item_data.get(0).getAdded(),
                        item_data.get(0).getSite_views(),
                        item_data.get(0).getUrl_flv(),
                        item_data.get(0).getSource_id(),
                        item_data.get(0).getLanguage(),
                        item_data.get(0).getAge_verification(),
                        item_data.get(0).getLast_check(),
                        item_data.get(0).getStatus(),
                        item_data.get(0).getFeatured(),
                        item_data.get(0).getRestricted(),
                        item_data.get(0).getAllow_comments(),
                        item_data.get(0).getAllow_embedding(),
                        item_data.get(0).getVideo_slug(),
                        item_data.get(0).getAddedby(),
                        item_data.get(0).getYt_time());
                dataManager.close();

            } else {

                Toast.makeText(getActivity(), getActivity().getApplicationContext().getString(R.string.nodownloadmanager), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, getActivity().getApplicationContext().getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Allows Wi-Fi and mobile networks but not roaming, lists the download in the system Downloads
     * UI and saves it in a subfolder of the public Downloads directory.
     */
    private void downloadVideoFileNew(String url, String title,BroadcastReceiver onComplete) {
        Toast.makeText(getActivity(),"download start",Toast.LENGTH_SHORT).show();
        Uri Download_Uri = Uri.parse("http://www.gadgetsaint.com/wp-content/uploads/2016/11/cropped-web_hi_res_512.png");

        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

//Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
//Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false);
//Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle("GadgetSaint Downloading " + "Sample" + ".png");
//Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Downloading " + "Sample" + ".png");
//Show the download in the Downloads UI and save it to the public Downloads directory
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GadgetSaint/" + "/" + "Sample" + ".png");
//Enqueue a new download
        downloadManager.enqueue(request);
    }

    /**
     * Downloads url with PRDownloader into the app-specific external Downloads folder under the
     * name title, creating the folder first; every callback only logs.
     */
    private void downloadVideoPro(String url, String title, BroadcastReceiver onComplete) {
        File folder = new File(getActivity().getExternalFilesDir(SAVED_IMG_PATH).getAbsolutePath());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        PRDownloader.download(url, folder.getAbsolutePath(), title)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        Log.e("download===", "start");
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        Log.e("download===", "pause");
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Log.e("download===", "cancel");
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progress) {
                        Log.e("download===", "progress-" + progress.currentBytes);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("download===", "complete");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.e("downloaderr===", "-=" + error.getServerErrorMessage());
                    }
                });
    }

    /**
     * title is used as the file name under public Downloads, so isInsideDownloads must accept it
     * or the method returns without queuing. Any exception while building or queuing is logged and
     * swallowed.
     */
    public void downloadVideoFile(String url, String title,BroadcastReceiver onComplete) {
        try {
            Log.e("download===", "===" + url + "===" + title);

            if (!isInsideDownloads(title)) {
                Log.e("download===", "invalid file name: " + title);
                return;
            }

            File folder = new File(Environment.DIRECTORY_DOWNLOADS);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(url));
            // The media scanner and a visible notification are requested only on API 11 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, title);

            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }

            // Registered once for the screen, so each finished download answers once.
            if (!downloadReceiverRegistered) {
                // The receiver passed in is registered for the completion broadcast;
                // ContinueIntent passes downloadReceiver, the one onDestroy unregisters.
                getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloadReceiverRegistered = true;
            }




        } catch (Exception e) {
            e.printStackTrace();

            Log.e("downloadcache===", "--" + e.getMessage());

        }
    }

    /**
     * Rebuilds share_video from url_flv, does nothing but show a toast when the title is already
     * downloaded, and otherwise saves the file as title plus ".mp4"; unlike ContinueIntent it
     * writes nothing to the offline database.
     */
    private void handleServerDownload() {
        share_video = getString(R.string.LOCAL_VIDEO_URL) + "videos/" + item_data.get(0).getUrl_flv();
        String title = item_data.get(0).getVideo_title();
        isDownloaded = isDownloadedorNot(title, getActivity());
        if (isDownloaded) {
            Toast.makeText(context, getResources().getString(R.string.alreadydownload), Toast.LENGTH_SHORT).show();
        } else {
            downloadoffline(share_video, title);
        }
    }

    /**
     * The download-manager check depends only on the API level; when it passes and title is not
     * yet downloaded, the stream is extracted from the watch URL built from videocode.
     */
    private void handleYoutubeDownload(String title) {
        Boolean isDownloaderInstalled = isDownloadManagerAvailable(context);
        isDownloaded = isDownloadedorNot(title, getActivity());
        if (isDownloaderInstalled) {
            if (isDownloaded) {
                Toast.makeText(context, getResources().getString(R.string.alreadydownload), Toast.LENGTH_SHORT).show();
            } else {
                getYoutubeDownloadUrl("https://www.youtube.com/watch?v=" + videocode, title);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.nodownloadmanager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a dynamic link on the device without a network call: the watch page with vid and id,
     * the link domain, and Android parameters for this package with minimum version 20. getUri
     * returns that long form, and item_data must already hold the detail record.
     */
    public Uri buildDeepLink() {


        String url = "https://www.videosite.example/watch.php?vid=" + item_data.get(0).getUniq_id() + "&id=" + video_id;

        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        DynamicLink.Builder builder = dynamicLinks.createDynamicLink()
                .setDynamicLinkDomain("links.example")
                .setLink(Uri.parse(url))
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.zenvilix.tube")      // package name of your Android-App
                                .setMinimumVersion(20)
                                .build())

                ;
        final DynamicLink dynamicLink = builder.buildDynamicLink();

        Uri shortUri = dynamicLink.getUri();

        return shortUri;


    }

    private void getYoutubeDownloadUrl(String youtubeLink, String title) {

        // YouTubeExtractor works in the background and calls onExtractionComplete with the streams
        // keyed by their itag number.
        new YouTubeExtractor(context) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                // Only the stream under key 18 is downloaded; a null result or one without that
                // key shows a toast and queues nothing.
                if (ytFiles == null || ytFiles.get(18) == null) {
                    // Something went wrong we got no urls. Always check this.
                    Toast.makeText(context, "Something went wrong we got no urls. Always check this. ", Toast.LENGTH_SHORT).show();
                    return;
                }

                for (int i = 0, itag = 0; i < ytFiles.size(); i++) {
                    itag = ytFiles.keyAt(i);
                    YtFile ytFile = ytFiles.get(itag);
                    Log.e("videocc", "" + ytFile);
                    // ytFile.getFormat().getHeight() == -1 for audio streams
                    if (ytFile.getFormat().getHeight() != -1) {
                        ytFile.getFormat().getHeight();
                    }
                }
                // The chosen stream's URL is saved as title plus ".mp4" by
                // downloadyoutubevideoonline.
                String downloadUrl = ytFiles.get(18).getUrl();
                downloadyoutubevideoonline(downloadUrl, title);

                Log.e("videocoder", "" + downloadUrl);


            }
        }.extract(youtubeLink, true, false);
    }

    private void downloadofflinevideo(String url, String title,BroadcastReceiver onComplete) {
        // Queues url with title as the notification title, media-scanner indexing and a visible
        // notification.
        Uri Download_Uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        request.setTitle(title);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, String.valueOf(onComplete));

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);

    }

    /**
     * Resolves Downloads and Downloads/name to canonical paths, following "..", "." and symbolic
     * links, and accepts name only when the result lies strictly below Downloads. "clip.mp4"
     * passes, "../clip.mp4" resolves to the parent folder and fails, and a name resolving to
     * Downloads itself fails because the prefix needs a separator after it; an IOException also
     * counts as outside.
     */
    private static boolean isInsideDownloads(String name) {
        try {
            File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    //Function to download a server video for offline use
    private void downloadoffline(String url, String title) {
        // ".mp4" is appended before the check, so the name checked is the name saved.
        if (!isInsideDownloads(title + ".mp4")) {
            Log.e("download===", "invalid file name: " + title);
            return;
        }
        // Only spaces and square brackets are percent-encoded: "my clip [HD].mp4" becomes
        // "my%20clip%20%5BHD%5D.mp4", and every other character stays as it is.
        url = url.replace(" ", "%20");
        url = url.replace("[", "%5B");
        url = url.replace("]", "%5D");
        System.out.println("URL For Download == " + url);
        // Both network types are allowed but roaming is not, and the file goes to the public
        // Downloads directory with a visible notification.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setDescription("Downloading via Video Player...");
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
        manager.enqueue(request);
    }

    //Function to download youtube video offline
    private void downloadyoutubevideoonline(String url, String title) {
        // Same name check as downloadoffline, applied to the title plus ".mp4" before the
        // extracted stream is queued.
        if (!isInsideDownloads(title + ".mp4")) {
            Log.e("download===", "invalid file name: " + title);
            return;
        }
        // The extracted URL gets the same encoding of spaces and square brackets before it is
        // parsed.
        url = url.replace(" ", "%20");
        url = url.replace("[", "%5B");
        url = url.replace("]", "%5D");
        System.out.println("URL For Download == " + url);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setDescription("Downloading via Video Player...");
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
        manager.enqueue(request);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Only logs; the download button checks isLoaded itself when tapped.
        Log.e("Rewarded Video Ad", "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // The download starts when the reward is granted, before the ad is closed; serverDownload,
        // set by getOnlineHomedata, picks the server or the YouTube path.
        Toast.makeText(
                context,

                "بدأ تحميل الفيديو",
                Toast.LENGTH_SHORT).show();

        if (serverDownload) {
            handleServerDownload();
        } else {
            handleYoutubeDownload(youtubevideoname);

        }


        Log.e("Rewarded Video Ad", "onRewarded");

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next rewarded ad once this one closes, unless one is already loaded.
        Log.e("Rewarded Video Ad", "onRewardedVideoAdClosed");
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(REWARDED_AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {


        // The error code is ignored, and a new load starts at once.
        Log.e("Rewarded Video Ad", "onRewardedVideoAdFailedToLoad");
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Playback start and pause from the video view need no action here; only onScaleChange changes
     * the layout.
     */
    @Override
    public void onStart(MediaPlayer mp) {

    }

    @Override
    public void onPause(MediaPlayer mp) {

    }

    /**
     * Registered by downloadVideoFile for the completion broadcast; it logs the intent's data and
     * shows a toast for each broadcast it gets, until onDestroy unregisters it.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("-----", "---" + intent.getDataString());
            Toast.makeText(getActivity(), "ዳውንሎድ ጨርሷል", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Buffering start and end from the video view need no action; the spinner is handled by the
     * prepared listener.
     */
    @Override
    public void onBufferingStart(MediaPlayer mp) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {

    }

    /**
     * Called by the video view when fullscreen toggles: fullscreen fills the parent and hides the
     * details area below, and leaving it restores cachedHeight, which stays 0 until a server or
     * downloaded video has been laid out.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);

            mBottomLayout.setVisibility(View.GONE);

        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);

            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
