package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import templateapi.TemplateApiServer;

/**
 * The phone that the app runs on in Robolectric, as the start and the tests set it up: the template
 * API stand-in and the database stand-in's file, the network (up, no VPN), the storage permissions
 * and the media store with the user's photos.
 */
public final class Phone {
    /**
     * Started once per JVM and then reused, so every later rewrite of the database file names the
     * same port.
     */
    public static TemplateApiServer server;

    private Phone() {
    }

    /** The phone as the app finds it: services up, network up with no VPN, shared storage. */
    public static void setUp() throws Exception {
        // a phone's VM is Dalvik, which Retrofit reads to answer on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        startServices();
        network(true);
        ShadowEnvironment.addExternalDir("emulated");
    }

    /**
     * Starts the template API stand-in once (port: setting template.api.port, 0 for any free one) and
     * points the database stand-in at a copy of stubs/database.json that names its port.
     */
    public static void startServices() throws IOException {
        // Only the first call starts the server. A port of 0 lets the server pick a free one,
        // which getPort() reports afterwards.
        if (server == null) {
            server = TemplateApiServer.start(new File("stubs/catalogue"), Integer.getInteger("template.api.port", 0));
        }
        // The template is read again on every call and written over target/database.json. This
        // must run after the server starts, because only then is the port known: with port 54321,
        // each "${port}" becomes "54321".
        String data = new String(Files.readAllBytes(new File("stubs/database.json").toPath()), StandardCharsets.UTF_8);
        File db = new File("target/database.json");
        Files.write(db.toPath(), data.replace("${port}", String.valueOf(server.getPort())).getBytes(StandardCharsets.UTF_8));
        // An absolute path, so whoever reads the property finds the file whatever its working
        // directory.
        System.setProperty("firebase.database.file", db.getAbsolutePath());
    }

    /**
     * Network up or down. A phone's ConnectivityManager answers getNetworkInfo(TYPE_VPN) with a
     * disconnected VPN network, which BaseActivity reads on every screen.
     */
    public static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The VPN entry is set on every call, whether the network goes up or down, so a VPN lookup
        // always finds a disconnected network rather than none.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.DISCONNECTED));
        // Down means no active network at all (null), not a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Takes photos into the album folder (a real JPEG each, made by ffmpeg from a test pattern) and
     * registers the media store that lists every album under DCIM and Pictures.
     */
    public static File takePhotos(String album, int count) throws Exception {
        // Only "Camera" goes under DCIM; every other album goes under Pictures, for example
        // "Screenshots" becomes Pictures/Screenshots. These are the two top folders the provider
        // lists.
        File dir = new File(Environment.getExternalStorageDirectory(), (album.equals("Camera") ? "DCIM/" : "Pictures/") + album);
        dir.mkdirs();
        // Patterns repeat by index, so neighbouring photos differ; the fifth photo (i = 4) reuses
        // the first pattern.
        String[] patterns = {"testsrc2", "smptebars", "rgbtestsrc", "mandelbrot"};
        for (int i = 0; i < count; i++) {
            File photo = new File(dir, "PHOTO_" + i + ".jpg");
            // -nostdin keeps ffmpeg from waiting on input, and -y overwrites a photo left by an
            // earlier run.
            Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                    patterns[i % patterns.length] + "=size=640x480", "-frames:v", "1", photo.getPath())
                    .redirectErrorStream(true).start();
            // The output is drained before waitFor, so a full pipe cannot stall ffmpeg.
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("ffmpeg could not make " + photo);
        }
        // The provider reads the folders on every query, so albums added by later calls show up
        // too.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return dir;
    }

    /** The phone's media store: the images in the album folders, newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The DATA column gets the photo's absolute path and every other column gets the album
            // name, so column order follows the caller's projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            File root = Environment.getExternalStorageDirectory();
            for (String top : new String[]{"DCIM", "Pictures"}) {
                // A missing top folder gives null, which counts as no albums.
                File[] albums = new File(root, top).listFiles(File::isDirectory);
                for (File album : albums == null ? new File[0] : albums) {
                    File[] photos = album.listFiles((d, name) -> name.endsWith(".jpg"));
                    // Newest first within each album. Arrays.sort on objects is stable, so photos
                    // with equal timestamps keep their listing order.
                    Arrays.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                    for (File photo : photos) {
                        Object[] row = new Object[projection.length];
                        for (int i = 0; i < projection.length; i++) {
                            row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? photo.getAbsolutePath() : album.getName();
                        }
                        cursor.addRow(row);
                    }
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Read-only: inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
