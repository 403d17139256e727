// Stand-in for the Tencent GDT ad SDK's plugin verifier: checks the plugin's MD5 against the hash from its
// version file. Only the members PluginInfo calls.
package com.qq.e.comm.managers.plugin;

import java.io.File;

class PluginVerifier {
    private static final PluginVerifier INSTANCE = new PluginVerifier();

    static PluginVerifier getInstance() {
        return INSTANCE;
    }

    boolean verify(String hash, File plugin) {
        String md5 = Md5Utils.fileMd5(plugin);
        return hash != null && !md5.isEmpty() && md5.equalsIgnoreCase(hash.trim());
    }
}
