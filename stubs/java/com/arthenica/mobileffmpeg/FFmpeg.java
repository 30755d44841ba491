// Stand-in for the mobile-ffmpeg wrapper's FFmpeg runner: runs the system's ffmpeg (the command "ffmpeg" on PATH, or
// the system property ffmpeg.path) as a process with the app's arguments.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    /**
     * Runs ffmpeg with args, blocking until it exits, and returns its exit code (1 when it can't
     * be started, RETURN_CODE_CANCEL when this thread is interrupted). ffmpeg gets no stdin and
     * writes its progress to stdout; each progress block reports the processed time to the
     * statistics callback on this thread. Its stderr goes to the log.
     */
    public static int execute(String[] args) {
        List<String> command = new ArrayList<>();
        // Runs an ffmpeg program as a separate process, unlike mobile-ffmpeg, which runs its own
        // bundled ffmpeg inside the app.
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.addAll(Arrays.asList("-nostdin", "-hide_banner", "-progress", "pipe:1", "-nostats"));
        command.addAll(Arrays.asList(args));
        final Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            Log.e(TAG, "cannot start " + command.get(0), e);
            return 1;
        }
        try {
            process.getOutputStream().close();
        } catch (IOException ignored) {
            // ffmpeg runs with -nostdin, so its stdin is never read.
        }
        Thread stderrReader = new Thread(new Runnable() {
            @Override
            public void run() {
                logLines(process.getErrorStream());
            }
        }, "ffmpeg stderr");
        stderrReader.setDaemon(true);
        stderrReader.start();
        try {
            readProgress(process.getInputStream());
            int exitCode = process.waitFor();
            stderrReader.join();
            return exitCode;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }

    /**
     * Reads ffmpeg's -progress output (key=value lines, each block ending with a "progress=" line)
     * and reports the block's out_time to the callback. out_time_us and out_time_ms both hold
     * microseconds; a value that is "N/A" or negative (before the first frame) is not reported.
     */
    private static void readProgress(InputStream stdout) {
        long timeUs = -1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stdout, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                    try {
                        timeUs = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                    } catch (NumberFormatException e) {
                        timeUs = -1;
                    }
                } else if (line.startsWith("progress=")) {
                    StatisticsCallback callback = Config.statisticsCallback;
                    if (callback != null && timeUs >= 0) {
                        callback.apply(new Statistics(timeUs / 1000));
                    }
                    timeUs = -1;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "reading ffmpeg progress", e);
        }
    }

    private static void logLines(InputStream stderr) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stderr, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d(TAG, line);
            }
        } catch (IOException e) {
            Log.w(TAG, "reading ffmpeg stderr", e);
        }
    }
}
