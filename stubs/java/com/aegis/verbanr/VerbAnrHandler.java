// Stand-in for the native "VerbAnr" ANR monitor of an ad SDK: the fields and the two init calls
// app/anr/AnrManager uses. The native monitor is not available on this build, so initVerb reports failure.
package com.aegis.verbanr;

import java.io.File;

public class VerbAnrHandler {
    public static VerbAnrHandler instance;

    public Object config;
    public File dumpDir;

    /** 0 when the dump directory is usable, -1 otherwise. */
    public static int initDumpStack(String dumpDir, String extra) {
        File dir = new File(dumpDir);
        return dir.isDirectory() && dir.canWrite() ? 0 : -1;
    }

    /** -1: the native monitor is not part of this build. */
    public static int initVerb() {
        return -1;
    }
}
