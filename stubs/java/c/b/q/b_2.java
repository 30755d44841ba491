// Stand-in for the downloader library's request builder (package c.b.q).
package c.b.q;

public class b_2 {
    private final String url;
    private final String dir;
    private final String fileName;

    public b_2(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    /**
     * Builds the request.
     */
    public a_2 a() {
        return new a_2(url, dir, fileName);
    }
}
