// Stand-in for the Tencent GDT ad SDK's plugin file helpers: only the members PluginInfo calls.
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class PluginUtils {
    private PluginUtils() {
    }

    /** Moves {@code from} (a file, or a directory when {@code isDir}) to {@code to}, replacing what is there. */
    static boolean transferFile(File from, File to, Context context, boolean isDir) {
        if (from == null || to == null || !from.exists() || from.isDirectory() != isDir) {
            return false;
        }
        if (to.exists() && !to.isDirectory()) {
            to.delete();
        }
        return from.renameTo(to);
    }

    /** The whole file as UTF-8 text, or null when it cannot be read. */
    static String readFileContent(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Where the plugin of the given version is kept. */
    static File getPluginDir(Context context, int version) {
        return new File(new File(context.getFilesDir(), "plugin"), String.valueOf(version));
    }
}
