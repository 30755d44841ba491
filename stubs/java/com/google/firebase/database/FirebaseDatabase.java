// Stand-in for the Firebase Realtime Database client's FirebaseDatabase: the database tree is read from a local JSON file
// named by the system property firebase.database.file.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /**
     * The single instance.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * A reference to the root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }

    /**
     * Reads the whole tree from the file the setting names, at each call, so a changed file or
     * setting is seen by the next read.
     */
    static JsonElement readTree() throws IOException {
        String path = System.getProperty("firebase.database.file");
        if (path == null) {
            throw new IOException("no database file set (system property firebase.database.file)");
        }
        try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(new File(path)), StandardCharsets.UTF_8))) {
            JsonElement tree = new Gson().getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException(path + " holds more than one JSON value");
            }
            return tree;
        } catch (JsonParseException e) {
            throw new IOException(path + " is not JSON: " + e.getMessage(), e);
        }
    }
}
