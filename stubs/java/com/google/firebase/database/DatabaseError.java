// Stand-in for the Firebase Realtime Database client's DatabaseError: why a read failed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /**
     * The message.
     */
    public String getMessage() {
        return message;
    }
}
