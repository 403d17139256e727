/*
 * Pairs a plugin version file with its plugin directory and checks that they match. load reads the
 * file as "version#####hash", derives the directory from the version when none was supplied, and
 * has PluginVerifier check the hash against that directory. Only after that check passes are hash
 * and version recorded, and the getters return them. verify copies the directory and the file to
 * given target locations through PluginUtils.transferFile.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

class PluginInfo {

    // 插件目录
    public File pluginDir;
    public final File file;
    public String hash;
    public int version;
    public String content;

    /**
     * pluginDir stays null here, so load later derives it from the parsed version.
     */
    public PluginInfo(File pluginsVersionInfoFile) {
        file = pluginsVersionInfoFile;
    }

    public PluginInfo(File pluginVersionDir, File pluginsVersionInfoFile) {
        pluginDir = pluginVersionDir;
        this.file = pluginsVersionInfoFile;
    }

    /**
     * Both targets must be non-null, and each copy is skipped when the target is already the
     * current location. Because of short-circuiting, the file is not copied if the directory copy
     * fails.
     */
    public boolean verify(File assetPluginDir, File pluginPackageFile, Context context) {
        return pluginPackageFile != null && assetPluginDir != null && (assetPluginDir.equals(pluginDir) || PluginUtils.transferFile(pluginDir, assetPluginDir, context, true)) && (pluginPackageFile.equals(file) || PluginUtils.transferFile(file, pluginPackageFile, context, false));
    }

    /**
     * For example, "abc" or null yields defaultValue instead of throwing.
     */
    public final int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * 读取版本文件（格式：版本#####校验码），校验插件后记录版本和校验码
     * @return 读取成功、内容格式正确且校验通过
     */
    public boolean load(Context context, boolean isSetReadOnly) {
        try {
            if (!file.exists()) {
                return false;
            }
            content = PluginUtils.readFileContent(file);
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            // "12#####abcd" splits into two parts; an extra separator gives three parts, and
            // "12#####" gives one part because trailing empty strings are dropped, so both are
            // rejected.
            String[] lines = content.split("#####");
            if (lines.length != 2) {
                return false;
            }
            String fileHash = lines[1];
            // An unparseable version becomes 0 and loading still continues.
            int fileVersion = parseIntOrDefault(lines[0], 0);
            if (pluginDir == null) {
                pluginDir = PluginUtils.getPluginDir(context, fileVersion);
            }
            // If verification fails, hash and version keep their previous values and false is
            // returned.
            if (PluginVerifier.getInstance().verify(fileHash, pluginDir)) {
                // 校验成功
                hash = fileHash;
                version = fileVersion;
                // 将插件目录设为只读
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isSetReadOnly) {
                    // targetSDK >= 34

                    // 已经没有 w-x 权限，返回是否可读
                    if (!pluginDir.canWrite() && !pluginDir.canExecute()) {
                        // In this branch, with targetSdk of 34 or higher and isSetReadOnly set,
                        // the result depends on the directory's permissions and not only on
                        // verification.
                        return pluginDir.canRead();
                    }

                    // 具有 w-x，用 setReadOnly
                    return pluginDir.setReadOnly();

                }
                return true;
            }
        } catch (Throwable e) {
            // ignore
        }
        // Any exception, such as a read error or a failing verifier, also yields false.
        return false;
    }

    public int getVersion() {
        return version;
    }

    public String getHash() {
        return hash;
    }


    public File getPluginDir() {
        return pluginDir;
    }

    public String getFileContent(){
        return content;
    }
}
