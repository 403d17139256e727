package com.dorvofen.xytx.film.widget;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * 基础 HTML 压缩器（GZIP）：
 *  - gzipCompress(html: String) -> ByteArray：压缩后的 gzip 字节
 *
 * 注意：
 *  - <script> / <style> 内容暂存占位后再还原，避免被 HTML 压缩规则破坏
 */
public final class HtmlCompressor {

    public static final HtmlCompressor INSTANCE = new HtmlCompressor();

    // 简易占位符协议
    private static final String PH_PREFIX = "\u0000PH";
    private static final String PH_SUFFIX = "\u0000";

    // 正则
    public static final Regex COMMENT_PATTERN = new Regex("<!--[\\s\\S]*?-->");
    public static final Regex WHITESPACE_PATTERN = new Regex("[ \\t\\r\\n]+");
    public static final Regex BETWEEN_TAGS_PATTERN = new Regex(">\\s+<");
    // 还原被转义的小于号
    public static final Regex UNICODE_LT_PATTERN = new Regex("\\\\u003C");
    // 暂存 script/style
    public static final Regex SCRIPT_STYLE_PATTERN = new Regex("(?is)<(script|style)\\b[^>]*>.*?</\\1>");

    /** 把匹配体暂存到 list，并返回占位符，用于后续“还原”阶段 */
    public static CharSequence stashMatch(ArrayList<String> list, MatchResult m) {
        m.getClass();
        int index = list.size();
        list.add(m.getValue());
        StringBuilder sb = new StringBuilder();
        sb.append(PH_PREFIX).append(index).append(PH_SUFFIX);
        return sb.toString();
    }

    /** 暂存 script/style 后对其余内容执行 transform，再将占位符复原 */
    public final String restorePlaceholders(String html, Function1 transform) {
        final ArrayList<String> stash = new ArrayList<>(4);
        String src = (String) transform.invoke(SCRIPT_STYLE_PATTERN.replace(html, match -> stashMatch(stash, match)));
        int index = 0;
        for (Iterator<String> iterator = stash.iterator(); iterator.hasNext();) {
            String it = iterator.next();
            int i = index;
            index++;
            src = StringsKt.replace(
                    src,
                    PH_PREFIX + i + PH_SUFFIX,
                    it,
                    false
            );
        }
        return src;
    }

    /** 轻量 HTML 压缩 */
    public static String minify(String html) {
        html.getClass();
        String s = html;
        // 纠正可能出现的转义 <
        s = UNICODE_LT_PATTERN.replace(s, "<");
        // 去注释
        s = COMMENT_PATTERN.replace(s, "");
        // 多空白折叠为单空格
        s = WHITESPACE_PATTERN.replace(s, " ");
        // 移除标签间空白
        s = BETWEEN_TAGS_PATTERN.replace(s, "><");
        return s;
    }

    public static byte[] gzipCompress(String html) {
        html.getClass();
        try {
            // 暂存 script/style，压缩其余部分后还原
            String compress = INSTANCE.restorePlaceholders(html, (Function1<String, String>) HtmlCompressor::minify);

            // trim
            String trimmed = StringsKt.trim((CharSequence) compress).toString();

            // GZIP 压缩
            ByteArrayOutputStream bos = new ByteArrayOutputStream(trimmed.length() / 2 + 64);
            try (OutputStream gos = new GzipCompressStream(bos)) {
                byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
                gos.write(bytes);
            }
            byte[] out = bos.toByteArray();
            out.getClass();
            return out;
        } catch (Exception e) {
            Log.w("HtmlCompress", "compress failed", e);
            throw new IllegalStateException("compress html failed", e);
        }
    }
}
