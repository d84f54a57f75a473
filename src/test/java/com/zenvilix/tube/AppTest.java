package com.zenvilix.tube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import com.zenvilix.tube.util.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the app's AsyncTasks run when settle() says so, and the backend stand-in
 * listens where COMMONURL points once startBackend() has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected PausedExecutorService background;
    protected Backend backend;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        background = new PausedExecutorService();
        // AsyncTasks queue on this executor instead of running, so a test can look at the screen
        // between a fetch and its answer.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Drops any instance an earlier test left in this static field.
        DataManager.dataManagerObj = null;
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        background.shutdownNow();
    }

    protected void startBackend() throws Exception {
        backend = Backend.start(Uri.parse(app.getString(R.string.COMMONURL)).getPort());
    }

    protected void offline() {
        // With no active network, ConnectionDetector reports offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the queued AsyncTasks and the main looper until neither has anything left. */
    protected void settle() {
        // runAll returns how many tasks ran. Their results post to the main looper and may queue
        // more tasks, so the loop repeats until a pass runs none.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogMessage() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts of a view and its children, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts are skipped, so blank views add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The title of each row a list shows (footer left out). */
    protected static List<String> titles(ListView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Subtracts the footer count, so the footer at the end is never read as a title.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** A one-byte file in the public Downloads folder, where the app keeps downloaded videos. */
    protected static File downloaded(String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    /** What the backend stand-in answers. */
    protected String get(String call) throws Exception {
        StringBuilder body = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(app.getString(R.string.COMMONURL) + call).openStream(), "UTF-8"))) {
            // Lines are joined without newlines, so a single-line answer comes back exactly.
            for (String line; (line = in.readLine()) != null; ) {
                body.append(line);
            }
        }
        return body.toString();
    }
}
