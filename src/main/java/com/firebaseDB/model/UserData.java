/*
 * Plain holder; FirebaseDBHelper matches its id against LoginHelper.currentUser.
 */
package com.firebaseDB.model;

/** The signed-in account: its cloud id, under which its history is synced, and its e-mail. */
public class UserData {
    public String id;
    public String email;
}
