// Stand-in for the downloader library's download error (package c.b).
package c.b;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
