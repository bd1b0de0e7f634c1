// Stand-in for Firebase's instance ID: a random UUID.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    static final String TOKEN = java.util.UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        return TOKEN;
    }
}
