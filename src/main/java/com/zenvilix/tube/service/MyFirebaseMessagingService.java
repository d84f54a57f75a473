/*
 * Extends FirebaseMessagingService with an empty body, leaving every callback at the library
 * default.
 */
package com.zenvilix.tube.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

}
