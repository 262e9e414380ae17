package com.cyrinex.cabletricks_store;

/**
 * Reply to the device registration: a status flag and the server's message.
 */
public class ResponseServices {

    private Boolean status;
    private String message;

    public Boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
