/*
 * Background task that installs player asset files under a directory. It first deletes leftover
 * jw_tmp_ folders. A copy is needed when a_2.b is true, when jw_core is missing, or when the
 * stored version differs. In that case it copies two asset trees into a fresh temporary folder,
 * swaps that folder in as jw_core, and records the version in the jw-prefs preferences. The status
 * byte records whether a copy was attempted, and onPostExecute reports to the listener on the main
 * thread.
 */
package app.setup;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.nurun.tva_sports.R;

import helpers.ComposeUtils;

import app.util.FlvBytes;

import util.Failures;

import io.branch.referral.r_2;

import java.io.File;
import java.io.IOException;

public final class FileCopyTask extends AsyncTask<Void, Void, SetupResult> {
    public final SetupListener listener;
    /**
     * Bit 0x1 is set once a copy is attempted. It is written on the background thread and read
     * later in onPostExecute.
     */
    public byte status;
    public final Context context;
    /**
     * Base folder that holds jw_core and any temporary jw_tmp_ copies.
     */
    public final String directory;
    /**
     * Compared with the stored version preference to decide whether to copy again.
     */
    public final String version;

    public FileCopyTask(final Context context, final String directory, final String version, final SetupListener listener) {
        this.status = 0;
        this.context = context;
        this.directory = directory;
        this.version = version;
        this.listener = listener;
    }

    @Override
    public final SetupResult doInBackground(final Void... voids) {
        final File coreDir = new File(this.directory);
        final File[] elements;
        File child;
        // Removes folders left by earlier attempts that did not finish. Only directories whose
        // names start with jw_tmp_ are deleted.
        if (coreDir.exists()) {
            for (int length = (elements = coreDir.listFiles()).length, i = 0; i < length; ++i) {
                child = elements[i];
                if (child.isDirectory() && child.getName().startsWith("jw_tmp_")) {
                    FlvBytes.deleteRecursively(child);
                }
            }
        }
        final String coreFilePath;
        final File coreFile = new File(coreFilePath = ComposeUtils.concatStrings(this.directory, "/jw_core"));
        final Context context = this.context;
        // When no version is stored, the default given here is used for the comparison.
        final String currentCoreVersion = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).getString("version", "");
        if (com.longtailvideo.jwplayer.a_2.b || !coreFile.exists() || !TextUtils.equals(this.version, currentCoreVersion)) {
            this.status |= 0x1;
            // The millisecond timestamp gives each attempt its own folder, and the cleanup above
            // matches it by prefix on the next run.
            final String newFilesPath = Failures.concatenate(this.directory, "/jw_tmp_").append(System.currentTimeMillis()).toString();
            final File newFilesDir = new File(newFilesPath);
            // mkdirs also returns false if the folder already exists. Either way, the task stops
            // with code 3 before anything is copied.
            if (!newFilesDir.mkdirs()) {
                return new SetupResult(3, context.getString(R.string.first_run_file_copy_error));
            }
            final String[] assetDirs;
            final int assetCount = (assetDirs = new String[] { "com/longtailvideo/android", "com/longtailvideo/player" }).length;
            for (int j = 0; j < assetCount; ++j) {
                final String assetDir = assetDirs[j];
                // On any IOException the partial copy is deleted and code 5 is returned, with
                // jw_core left untouched.
                try {
                    r_2.q(context, assetDir, "", newFilesPath);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    FlvBytes.deleteRecursively(newFilesDir);
                    return new SetupResult(5, context.getString(R.string.first_run_file_copy_error));
                }
            }
            // jw_core is moved aside to jw_core.tmp only when it exists, so that it can be
            // restored if the swap fails.
            final File oldFilesDir = coreFile.exists() ? new File(ComposeUtils.concatStrings(coreFilePath, ".tmp")) : null;
            // Swap the fresh copy in for the current core, keeping the old one until the swap succeeds.
        swapCore:
            {
                // If the current core cannot be moved aside, nothing has changed, and control
                // falls to the cleanup that returns code 4.
                if (oldFilesDir != null && !coreFile.renameTo(oldFilesDir)) {
                    break swapCore;
                }
                // If the new folder cannot take the jw_core name, the old core is renamed back
                // before the attempt fails.
                if (!new File(newFilesPath).renameTo(coreFile)) {
                    if (oldFilesDir != null) {
                        oldFilesDir.renameTo(coreFile);
                    }
                    break swapCore;
                }
                if (oldFilesDir != null) {
                    // The old core is deleted only after the new one is in place.
                    FlvBytes.deleteRecursively(oldFilesDir);
                }
                // The version is saved last, so any failure before this point leaves the stored
                // version unchanged.
                context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit().putString("version", this.version).apply();
                return new SetupResult(-1, "");
            }
            // Reached only through break swapCore. The temporary copy is removed, and code 4 is
            // reported.
            FlvBytes.deleteRecursively(newFilesDir);
            return new SetupResult(4, context.getString(R.string.first_run_file_copy_error));
        }
        // No copy was needed, so status stays 0.
        return new SetupResult(-1, "");
    }

    @Override
    public final void onPostExecute(final SetupResult result) {
        // Nothing is reported once the task has been cancelled.
        if (!this.isCancelled()) {
            // Code -1, the no-error result, goes to onError with the status byte. Codes 3, 4 and 5
            // go to onResult with their error message.
            if (result.code != -1) {
                this.listener.onResult(result);
            }
            else {
                this.listener.onError(this.status);
            }
        }
    }
}
