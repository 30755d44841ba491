// Stand-in for the downloader library's progress report (package c.b).
package c.b;

public class i_2 {
    /**
     * Bytes received so far.
     */
    public long c;
    /**
     * Total bytes (the response's Content-Length).
     */
    public long d;

    public i_2(long c, long d) {
        this.c = c;
        this.d = d;
    }
}
