package com.zenvilix.tube.model;

/**
 * What checklogin.php answers: success is "1" for a live session. Both values are strings, null
 * until set.
 */
public class sessionmodel {

    String success, message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
