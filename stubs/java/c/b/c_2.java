// Stand-in for the downloader library's download listener (package c.b).
package c.b;

public interface c_2 {
    /**
     * The file has been written completely.
     */
    void a();

    /**
     * The download failed.
     */
    void b(a_2 error);
}
