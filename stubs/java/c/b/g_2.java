// Stand-in for the downloader library's entry point (package c.b): makes download requests that fetch a URL into a file
// over HTTP.
package c.b;

public class g_2 {

    /**
     * A builder for a request that downloads url into dir/fileName.
     */
    public static c.b.q.b_2 a(String url, String dir, String fileName) {
        return new c.b.q.b_2(url, dir, fileName);
    }
}
