/*
 * Opens Videoplayer with the three extras a tapped row carries and checks playback, related rows,
 * comments, sign-in, votes, sharing, downloads and offline use against the backend that
 * startBackend() brings up. The helpers build the activity and let its loads finish, and they
 * reach the YoutubeFragment that does the work. They also store a session in the preferences the
 * fragment reads and read back shared text, DownloadManager requests and icons. An empty video_url
 * selects the YouTube player, and a file name selects the video view.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.zenvilix.tube.model.model;
import com.zenvilix.tube.util.DataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The video screen's jobs, each from Videoplayer started as a row tap starts it.
 */
public class VideoplayerTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume, and settle() lets its loads
     * finish so the views hold server data before they are read.
     */
    private Videoplayer open(String id, String title, String url) {
        Intent intent = new Intent(app, Videoplayer.class).putExtra("video_id", id).putExtra("video_title", title).putExtra("video_url", url);
        Videoplayer activity = Robolectric.buildActivity(Videoplayer.class, intent).setup().get();
        settle();
        return activity;
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * The fragment sits in the activity's content container, so tests can call its methods
     * directly.
     */
    private static YoutubeFragment fragment(Videoplayer activity) {
        return (YoutubeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs a user in at the backend and keeps the session as the app keeps it; the user id. */
    private String signIn(String name) throws Exception {
        // The Google id is built from the name's length, so a twelve-letter name logs in as g-12,
        // and two names of equal length share one account.
        JSONObject data = new JSONObject(get("login.php?google_id=g-" + name.length() + "&name=" + Uri.encode(name))).getJSONObject("data");
        // These three keys are the session the fragment reads. commit() writes synchronously, so
        // the values are in place before the next open().
        app.getSharedPreferences(YoutubeFragment.MY_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("player_user_id", data.getString("user_id"))
                .putString("player_session", data.getString("session"))
                .putString("login_username", name).commit();
        // The returned query fragment is pasted straight into backend URLs such as checklike.php.
        return "user_id=" + data.getString("user_id") + "&session=" + data.getString("session");
    }

    private static String shared(ShadowActivity activity) {
        // Sharing goes through a chooser, and the text sits in the wrapped intent rather than in
        // the chooser itself.
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The one request the app gave DownloadManager (Robolectric's ids start at 0 in each test). */
    private ShadowDownloadManager.ShadowRequest onlyDownload() {
        // Exactly one request must have been queued, and since ids start at 0 it is request 0.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(0));
    }

    private static int iconOf(Activity activity, int id) {
        // The resource id the drawable was loaded from tells which like or dislike icon is shown.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean signInDialogShows() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the sign-in dialog holds btn_google, so a latest dialog that is the comment form or
        // an error does not count.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_google) != null;
    }

    @Test
    public void showsAServerVideoInTheVideoViewAndAYouTubeOneInThePlayer() throws Exception {
        startBackend();
        Videoplayer server = open("1", "Morning Song", "morning-song.mp4");

        // Every field comes from the video details for id 1, and the video view streams
        // LOCAL_VIDEO_URL + videos/ + the file name.
        assertEquals("Morning Song", text(server, R.id.expandableButton1));
        assertEquals("Morning Song: a music video from the seed of the backend stand-in.", text(server, R.id.txt_desc));
        assertEquals("47", text(server, R.id.txt_view));
        assertEquals("Music", text(server, R.id.txt_category_name));
        assertEquals("2 days ago", text(server, R.id.txt_time));
        assertEquals(app.getString(R.string.LOCAL_VIDEO_URL) + "videos/morning-song.mp4",
                shadowOf((VideoView) server.findViewById(R.id.video_local_view)).getVideoPath());
        server.findViewById(R.id.expandableButton1).performClick();
        assertEquals(View.VISIBLE, server.findViewById(R.id.expandableLayout1).getVisibility());
        // Child 1 of the media controller works as the fullscreen toggle: one click hides
        // rel_expand and a second click brings it back.
        View fullscreen = ((ViewGroup) server.findViewById(R.id.media_controller)).getChildAt(1);
        fullscreen.performClick();
        assertEquals(View.GONE, server.findViewById(R.id.rel_expand).getVisibility());
        fullscreen.performClick();
        assertEquals(View.VISIBLE, server.findViewById(R.id.rel_expand).getVisibility());

        // With a file of the same title in downloads, opening video 2 plays that local copy
        // instead of streaming.
        File copy = downloaded("Highland Song");
        assertEquals(copy.getAbsolutePath(), shadowOf((VideoView) open("2", "Highland Song", "highland-song.mp4")
                .findViewById(R.id.video_local_view)).getVideoPath());

        // An empty video_url sends the video to the YouTube player and hides the video view's
        // layout.
        Videoplayer youtube = open("4", "Wedding Song", "");
        assertEquals(Arrays.asList("YouTube video yt000418916 playing"), texts(youtube.findViewById(R.id.youtube_layout)));
        assertEquals(View.GONE, youtube.findViewById(R.id.video_layout).getVisibility());
    }

    @Test
    public void countsOneViewPerOpening() throws Exception {
        startBackend();
        open("5", "Harvest Song", "");
        open("5", "Harvest Song", "");

        JSONObject video = new JSONObject(get("videodetail.php?id=5")).getJSONArray("videodetail").getJSONObject(0);
        // The expected count is 5 * 37 % 500 + 10 + 2 = 185 + 10 + 2 = 197, which is one view
        // above 195 for each of the two openings.
        assertEquals(String.valueOf(5 * 37 % 500 + 10 + 2), video.getString("site_views"));
    }

    @Test
    public void relatedRowsOpenTheirVideoAndTheFooterLoadsTheNextPage() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");
        ListView related = activity.findViewById(R.id.list_view);

        assertEquals(Arrays.asList("Highland Song", "River Song", "Wedding Song", "Harvest Song", "Evening Song",
                "Market Day Song", "Rain Song", "Coffee & Tea Song", "Lullaby Song", "Festival Song"), titles(related, R.id.txt_title));
        // A positive height means the list was given a fixed pixel height, since MATCH_PARENT and
        // WRAP_CONTENT are negative constants.
        assertTrue(related.getLayoutParams().height > 0);
        // Position 1 is the second row, River Song with id 3. The player starts itself again for
        // that video and finishes the current screen.
        related.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", started.getStringExtra("video_id"));
        assertEquals("River Song", started.getStringExtra("video_title"));
        assertTrue(activity.isFinishing());

        // The last adapter position is the footer. Clicking it fetches the next page, whose three
        // rows are appended after the first ten.
        related.getAdapter().getView(related.getAdapter().getCount() - 1, null, related).performClick();
        settle();
        List<String> more = titles(related, R.id.txt_title);
        assertEquals(Arrays.asList("Mountain Song", "Drum Circle Live", "Krar Solo Live"), more.subList(10, more.size()));
    }

    @Test
    public void aSignedInUserPostsACommentAndAnEmptyOneIsRefused() throws Exception {
        startBackend();
        signIn("Abebe Kebede");
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        // When signed in, the comment form hides the name field.
        tap(activity, R.id.rel_add_cmt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.edt_username).getVisibility());
        // An empty comment only raises a toast and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("አስተያየቶን ይፃፉ", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_comment)).setText("Great song");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        ListView comments = activity.findViewById(R.id.list_comment);
        // The new comment comes first in the list: the name's first letter, then the name followed
        // by two spaces and today's date, then the text.
        assertEquals(Arrays.asList("A", "Abebe Kebede  " + java.time.LocalDate.now(), "Great song"),
                texts(comments.getAdapter().getView(0, null, comments)));
        assertTrue(get("getcomment.php?id=1").contains("\"comment\":\"Great song\""));
    }

    @Test
    public void signedOutTheCommentAsksForSignInAndThePublicFormPostsUnderItsName() throws Exception {
        startBackend();
        Videoplayer activity = open("2", "Highland Song", "highland-song.mp4");

        // Without a stored session, the add-comment control opens the sign-in dialog instead of
        // the form.
        tap(activity, R.id.rel_add_cmt);
        assertTrue(signInDialogShows());

        // Calling showCommentDialog(0) directly gives the form with a name field, and that value
        // is posted as the comment's name.
        fragment(activity).showCommentDialog(0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.edt_username)).setText("Almaz T");
        ((EditText) form.findViewById(R.id.edt_comment)).setText("Nice one");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // For video 2, getcomment.php answers with a bare JSON array, so element 0 is the new
        // comment.
        JSONObject comment = new JSONArray(get("getcomment.php?id=2")).getJSONObject(0);
        assertEquals("Almaz T", comment.getString("name"));
        assertEquals("Nice one", comment.getString("comment"));
    }

    @Test
    public void googleSignInLogsInAndKeepsTheSession() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");
        fragment(activity).showloginDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_google).performClick();

        // The Google button starts the Play services sign-in activity for a result, and the test
        // catches that intent instead of showing it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(request.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
        // Google Play services' sign-in screen isn't here: the answer it gives for a signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-1001")
                .put("email", "almaz@example.com").put("displayName", "Almaz Tesfaye").put("expirationTime", 4102444800L)
                .put("obfuscatedIdentifier", "g-1001").put("grantedScopes", new JSONArray().put("email")).toString());
        // The sign-in API reads the googleSignInAccount and googleSignInStatus extras from the
        // result. RESULT_OK with a success status makes the fragment log in at the backend.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        settle();

        android.content.SharedPreferences store = app.getSharedPreferences(YoutubeFragment.MY_PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("Almaz Tesfaye", store.getString("login_username", null));
        // The session saved in preferences is valid at checklogin.php, so the login reached the
        // backend and its answer was stored.
        assertTrue(get("checklogin.php?user_id=" + store.getString("player_user_id", null) + "&session="
                + store.getString("player_session", null)).contains("\"success\":\"1\""));
        assertEquals("A", text(activity, R.id.txt_login_first_char));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void likeAndDislikeAreRecordedAndTakenBack() throws Exception {
        startBackend();
        String user = signIn("Abebe Kebede");
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");
        String vote = "checklike.php?" + user + "&id=1";
        // Before any vote, the plain icons show. A second tap on the same button takes the vote
        // back, and the server then reports success 0.
        assertEquals(R.drawable.ic_like_up_black_24dp, iconOf(activity, R.id.img_like));

        tap(activity, R.id.img_like);
        assertTrue(get(vote).contains("\"vote_value\":\"1\""));
        assertEquals(R.drawable.ic_blue_like_up_black_24dp, iconOf(activity, R.id.img_like));
        tap(activity, R.id.img_like);
        assertTrue(get(vote).contains("\"success\":\"0\""));
        assertEquals(R.drawable.ic_like_up_black_24dp, iconOf(activity, R.id.img_like));

        // A dislike is stored as vote_value 0 and turns the dislike icon red.
        tap(activity, R.id.img_dislike);
        assertTrue(get(vote).contains("\"vote_value\":\"0\""));
        assertEquals(R.drawable.ic_red_dislike_down_black_24dp, iconOf(activity, R.id.img_dislike));
        tap(activity, R.id.img_dislike);
        assertTrue(get(vote).contains("\"success\":\"0\""));

        // A new opening shows the vote checklike.php has.
        tap(activity, R.id.img_like);
        // A fresh opening reads the vote from checklike.php, so its like icon is blue without a
        // tap.
        assertEquals(R.drawable.ic_blue_like_up_black_24dp, iconOf(open("1", "Morning Song", "morning-song.mp4"), R.id.img_like));
    }

    @Test
    public void aDeadServerShowsTheServerErrorAndTheCommentAsksForSignIn() {
        // Without startBackend() every request fails, so the servererror dialog shows, and with no
        // session commenting asks for sign-in.
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");
        assertEquals(app.getString(R.string.servererror), dialogMessage());

        tap(activity, R.id.rel_add_cmt);
        assertTrue(signInDialogShows());
    }

    @Test
    public void signedOutALikeAsksForSignIn() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        tap(activity, R.id.img_dislike);
        assertTrue(signInDialogShows());
    }

    @Test
    public void sharesTheLongDynamicLinkOnlineAndTheFileAddressWithoutConnection() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        tap(activity, R.id.btn_share);
        String link = shared(shadowOf(activity));
        // Online, the share text is the long dynamic link: a percent-encoded watch page address
        // with id 1 and vid u07919, followed by apn and efr=1.
        assertEquals("https://links.example/?link=https://www.videosite.example/watch.php?id%3D1%26vid%3Du07919&apn=com.zenvilix.tube&efr=1", link);
        assertEquals("1", Uri.parse(Uri.parse(link).getQueryParameter("link")).getQueryParameter("id"));
        // buildDeepLink() puts vid before id in the watch address, so the two are checked as
        // separate strings.
        assertEquals("https://www.videosite.example/watch.php?vid=u07919&id=1",
                fragment(activity).buildDeepLink().getQueryParameter("link"));

        // After offline(), this screen shares LOCAL_VIDEO_URL followed by the file name alone.
        offline();
        activity.findViewById(R.id.btn_share).performClick();
        assertEquals(app.getString(R.string.LOCAL_VIDEO_URL) + "morning-song.mp4", shared(shadowOf(activity)));
    }

    @Test
    public void downloadsAServerVideoAndKeepsItsRow() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        tap(activity, R.id.btn_download);
        ShadowDownloadManager.ShadowRequest request = onlyDownload();
        // A server video downloads from LOCAL_VIDEO_URL + videos/ + its file name into the public
        // Downloads folder, named by its title with no extension added.
        assertEquals(Uri.parse(app.getString(R.string.LOCAL_VIDEO_URL) + "videos/morning-song.mp4"), request.getUri());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Morning Song"),
                new File(request.getDestination().getPath()));
        // The download is also saved as a local database row. open() must come before getAlldata()
        // and close() after it.
        DataManager rows = DataManager.getInstance(app);
        rows.open();
        List<model> offline = rows.getAlldata();
        rows.close();
        assertEquals(1, offline.size());
        assertEquals("morning-song.mp4", offline.get(0).getUrl_flv());

        // The DOWNLOAD_COMPLETE broadcast reaches the screen's receiver, which shows the finished
        // toast.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        settle();
        assertEquals("ዳውንሎድ ጨርሷል", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadedVideoIsNotDownloadedAgain() throws Exception {
        startBackend();
        // Because a file with the same title is already in downloads, the tap only shows
        // alreadydownload and queues nothing.
        downloaded("Highland Song");
        Videoplayer activity = open("2", "Highland Song", "highland-song.mp4");

        tap(activity, R.id.btn_download);
        assertEquals(app.getString(R.string.alreadydownload), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void downloadsAYouTubeVideoAsMp4() throws Exception {
        startBackend();
        Videoplayer activity = open("4", "Wedding Song", "");

        // YouTubeExtractor.extract returns the watch link itself as its itag 18 stream, so that
        // URL is downloaded and saved as the title plus .mp4.
        tap(activity, R.id.btn_download);
        ShadowDownloadManager.ShadowRequest request = onlyDownload();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=yt000418916"), request.getUri());
        assertEquals("Wedding Song", request.getTitle().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wedding Song.mp4"),
                new File(request.getDestination().getPath()));

        // Where a rewarded ad loads, its reward, as the ad service gives it, starts the same download.
        fragment(activity).onRewarded(null);
        settle();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=yt000418916"),
                shadowOf(shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(1)).getUri());
    }

    @Test
    public void offlineShowsStoredRelatedRowsPlaysTheDownloadAndRefusesTheRest() throws Exception {
        startBackend();
        // The related JSON for video 1 is stored under its id, so an offline opening can still
        // show the ten rows.
        HashMap<String, String> related = new HashMap<>();
        related.put("1", get("related.php?id=1&page=1"));
        Constant.storeRelatedVideo(app, related);
        File copy = downloaded("Morning Song");
        // offline() comes only after get() and storeRelatedVideo have used the backend.
        offline();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        assertEquals(10, titles((ListView) activity.findViewById(R.id.list_view), R.id.txt_title).size());
        assertEquals(copy.getAbsolutePath(), shadowOf((VideoView) activity.findViewById(R.id.video_local_view)).getVideoPath());
        // Download, like and dislike each refuse offline with nointernet. Resetting the toasts
        // each time makes the check read that click's toast.
        for (int id : new int[]{R.id.btn_download, R.id.img_like, R.id.img_dislike}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals(app.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        }
        activity.findViewById(R.id.btn_share).performClick();
        assertEquals(app.getString(R.string.LOCAL_VIDEO_URL) + "videos/morning-song.mp4", shared(shadowOf(activity)));

        // Video 2 has neither stored related rows nor a downloaded copy, so both the nodata and
        // offlinenotavailable toasts appear.
        open("2", "Highland Song", "highland-song.mp4");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.nodata)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.offlinenotavailable)));
    }

    @Test
    public void backStopsTheRepeatingAdCheck() throws Exception {
        startBackend();
        Videoplayer activity = open("1", "Morning Song", "morning-song.mp4");

        activity.onBackPressed();
        // Back must stop the screen's repeating check: after 151 seconds of main looper time, no
        // toast reading update has appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(151));
        assertFalse(ShadowToast.showedToast("update"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void findsDownloadedVideosByTitle() throws Exception {
        // File names with and without .mp4 both count as downloads, and fileList, read after
        // isDownloadedorNot, holds the titles without the extension.
        File mp4 = downloaded("Song A.mp4");
        File plain = downloaded("Song B");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        assertTrue(YoutubeFragment.isDownloadedorNot("Song A", activity));
        assertFalse(YoutubeFragment.isDownloadedorNot("Song C", activity));
        assertEquals(Arrays.asList("Song A", "Song B"), YoutubeFragment.fileList);
        // getLocalVideoPath returns whichever file exists for the title, with or without .mp4.
        assertEquals(mp4.getAbsolutePath(), YoutubeFragment.getLocalVideoPath(activity, "Song A"));
        assertEquals(plain.getAbsolutePath(), YoutubeFragment.getLocalVideoPath(activity, "Song B"));
        assertTrue(YoutubeFragment.isDownloadManagerAvailable(activity));
    }
}
