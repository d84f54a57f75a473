package com.zenvilix.tube.model;

/**
 * A user of the home screen list; nothing is kept in it yet.
 */
public class Usergetset {
}
