/*
 * Asks the package manager for this app's launcher activities and for the services that answer the
 * messaging event action. It compares their sorted class names with the two expected of each, then
 * builds and destroys both services to check that they start without throwing.
 */
package com.zenvilix.tube;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zenvilix.tube.service.MyFirebaseInstanceIDService;
import com.zenvilix.tube.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the manifest starts: two launcher entries and the two messaging services.
 */
public class StartsTest extends AppTest {

    /**
     * Sorting keeps the comparison independent of the order the package manager returns. Services
     * read serviceInfo because queryIntentServices fills that field rather than activityInfo.
     */
    private List<String> names(List<ResolveInfo> found, boolean services) {
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : found) {
            names.add(services ? info.serviceInfo.name : info.activityInfo.name);
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void launcherEntriesAndMessagingServices() {
        // setPackage limits the query to this app, so launchers of other installed packages don't
        // appear.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(Arrays.asList(FragmentOnlineActivity.class.getName(), MainActivity.class.getName()),
                names(app.getPackageManager().queryIntentActivities(launcher, 0), false));

        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(Arrays.asList(MyFirebaseInstanceIDService.class.getName(), MyFirebaseMessagingService.class.getName()),
                names(app.getPackageManager().queryIntentServices(messaging, 0), true));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().destroy();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().destroy();
    }
}
