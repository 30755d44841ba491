// Stand-in for the downloader library's start listener (package c.b).
package c.b;

public interface f_2 {
    /**
     * The download has started.
     */
    void a();
}
