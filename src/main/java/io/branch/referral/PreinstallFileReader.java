package io.branch.referral;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The preinstall-file step of TVASApplication's Branch setup: kind 15 of the R8 runnable
 * android.support.v4.media.h_2, which can't build (its other kinds reach shrunk library internals).
 * It sits in Branch's package because the call that takes the file's JSON is package-private there.
 */
public final class PreinstallFileReader implements Runnable {
    private final String path;
    private final Branch branch;
    private final Context context;

    public PreinstallFileReader(String path, Branch branch, Context context) {
        this.path = path;
        this.branch = branch;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            StringBuilder content = new StringBuilder();
            // Lines are joined without separators before parsing as JSON. Read or parse errors
            // end the task silently.
            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                content.append(line);
            }
            reader.close();
            JSONObject json = new JSONObject(content.toString().trim());
            if (!TextUtils.isEmpty(json.toString())) {
                BranchPreinstall.getBranchFileContent(json, branch, context);
            } else {
                throw new FileNotFoundException();
            }
        } catch (IOException | JSONException ignored) {
        }
    }
}
