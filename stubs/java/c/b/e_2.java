// Stand-in for the downloader library's progress listener (package c.b).
package c.b;

public interface e_2 {
    /**
     * Bytes received so far, out of the total.
     */
    void a(i_2 progress);
}
