// Stand-in for the Firebase Realtime Database client's DataSnapshot: one node of the JSON tree that FirebaseDatabase reads.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class DataSnapshot {
    /**
     * The node's JSON value; null (or JSON null) when the node doesn't exist.
     */
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The child node at key ("a" or "a/b"); a missing child gives a snapshot whose value is null.
     */
    public DataSnapshot child(String key) {
        DataSnapshot snapshot = this;
        for (String segment : key.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            JsonElement node = snapshot.value;
            if (node != null && node.isJsonObject()) {
                snapshot = new DataSnapshot(node.getAsJsonObject().get(segment));
            } else {
                snapshot = new DataSnapshot(null);
            }
        }
        return snapshot;
    }

    /**
     * The node's value as a String or Integer; null when the node doesn't
     * exist. A number asked for as a String gives its string form; a value that can't be
     * converted throws IllegalArgumentException (NumberFormatException for a non-numeric string).
     */
    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw new IllegalArgumentException("Failed to convert a JSON object or array to " + type.getName());
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        Object converted;
        if (type == String.class) {
            converted = primitive.getAsString();
        } else if (type == Integer.class) {
            converted = primitive.getAsInt();
        } else {
            throw new IllegalArgumentException("Unsupported type " + type.getName());
        }
        return type.cast(converted);
    }
}
