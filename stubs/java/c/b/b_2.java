// Stand-in for the downloader library's cancel listener (package c.b); the stand-in never cancels.
package c.b;

public interface b_2 {
}
