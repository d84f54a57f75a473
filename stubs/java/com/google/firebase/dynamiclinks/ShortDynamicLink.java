package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links' short link. The link service that makes them is gone, so
 * none is ever made here.
 */
public interface ShortDynamicLink {

    Uri getShortLink();
}
