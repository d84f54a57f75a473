package com.zenvilix.tube.model;

/**
 * What login.php answers for a signed-in Google account: user id, session, success flag, message
 * and user name, as strings, null until set.
 */
public class loginmodel {

    String user_id, session, success, message, user_name;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
