/*
 * Holds two text values, success and vote_value, as a plain mutable bean with one getter and one
 * setter for each.
 */
package com.zenvilix.tube.model;

public class like_model {

    String success, vote_value;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getVote_value() {
        return vote_value;
    }

    public void setVote_value(String vote_value) {
        this.vote_value = vote_value;
    }
}
