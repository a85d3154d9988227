package io.branch.referral;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers that R8 merged into one class in Branch's package; each member serves its own
 * callers, whatever library it came from.
 */
public final class r_2 {

    /**
     * Copies the bundled asset at assetPath into destDir, below relativePath: a folder is copied
     * entry by entry (so "a" holding "b/c.js" becomes destDir/b/c.js with relativePath ""), a
     * file byte for byte. Folders are made as needed; any read or write error is thrown.
     */
    public static void q(Context context, String assetPath, String relativePath, String destDir) throws IOException {
        AssetManager assets = context.getAssets();
        String[] entries = assets.list(assetPath);
        if (entries == null || entries.length == 0) {
            File target = new File(destDir + relativePath);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = assets.open(assetPath);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return;
        }
        new File(destDir + relativePath).mkdirs();
        for (String entry : entries) {
            q(context, assetPath + "/" + entry, relativePath + "/" + entry, destDir);
        }
    }
}
