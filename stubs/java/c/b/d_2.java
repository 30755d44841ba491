// Stand-in for the downloader library's pause listener (package c.b); the stand-in never pauses, so it is never called.
package c.b;

public interface d_2 {
    void onPause();
}
