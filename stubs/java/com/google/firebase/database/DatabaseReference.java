// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path into the tree that FirebaseDatabase reads
// from its JSON file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /**
     * The root of the tree.
     */
    public DatabaseReference getRoot() {
        return new DatabaseReference(new String[0]);
    }

    /**
     * The child at the given path ("a" or "a/b") below this one.
     */
    public DatabaseReference child(String childPath) {
        List<String> segments = new ArrayList<>(Arrays.asList(path));
        for (String segment : childPath.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new DatabaseReference(segments.toArray(new String[0]));
    }

    /**
     * Reads this node once. The answer comes on the main thread after this call returns:
     * onDataChange with the node's snapshot, or onCancelled when the file can't be read as JSON.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement tree;
                try {
                    tree = FirebaseDatabase.readTree();
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(tree);
                for (String segment : path) {
                    snapshot = snapshot.child(segment);
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
