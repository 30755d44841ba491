// Stand-in for the downloader library's download request (package c.b.q): K starts an HTTP GET of the URL into
// dir/fileName on a background thread; every listener is called on the main thread.
package c.b.q;

import android.os.Handler;
import android.os.Looper;

import c.b.b_2;
import c.b.c_2;
import c.b.d_2;
import c.b.e_2;
import c.b.f_2;
import c.b.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private final String url;
    private final String dir;
    private final String fileName;
    private f_2 startListener;
    private e_2 progressListener;

    public a_2(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    public a_2 F(f_2 listener) {
        startListener = listener;
        return this;
    }

    /**
     * Not kept: nothing pauses a download.
     */
    public a_2 D(d_2 listener) {
        return this;
    }

    /**
     * Not kept: nothing cancels a download.
     */
    public a_2 C(b_2 listener) {
        return this;
    }

    public a_2 E(e_2 listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Starts the download. Progress is reported only when the response gives its length. An HTTP
     * status of 400 or more, or an I/O failure, ends in listener.b.
     */
    public void K(final c_2 listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener, mainHandler);
            }
        }, "download " + fileName);
        thread.setDaemon(true);
        thread.start();
    }

    private void download(final c_2 listener, Handler mainHandler) {
        final f_2 started = startListener;
        final e_2 progress = progressListener;
        if (started != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    started.a();
                }
            });
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            final long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                long received = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    received += count;
                    if (progress != null && total > 0) {
                        final i_2 report = new i_2(received, total);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.a(report);
                            }
                        });
                    }
                }
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        } catch (final IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.b(new c.b.a_2(e.toString()));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
