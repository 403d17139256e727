/*
 * Re-indents a JSON string by scanning it one character at a time, without parsing. Opening
 * brackets and braces start a new line and deepen the tab indent, closing ones step it back, and
 * commas break the line.
 */
package app.json;

public abstract class JsonFormatter {

    /**
     * Example: {"a":[1,2]} gives "{", then a tab and "a":[, then two tabs and 1,, then two tabs
     * and 2, then a tab and ], then }.
     */
    public static String formatJson(String json) {
        if(null == json || "".equals(json)) return "";
        StringBuffer result = new StringBuffer();
        int length = json.length();
        int number = 0;
        char key = 0;
        char last = 0;
        for(int i = 0; i < length; i++) {
            key = json.charAt(i);
            if(key == '[' || key == '{') {
                result.append(key);
                result.append('\n');
                ++number;
                appendIndent(result, number);
            }
            else if(key == ']' || key == '}') {
                result.append('\n');
                --number;
                // Extra closing brackets drive number below zero, and appendIndent then writes no
                // tabs.
                appendIndent(result, number);
                result.append(key);
            }
            else if(key == ',') {
                result.append(key);
                // a comma right after a backslash does not start a new line
                if(last != '\\'){
                    result.append('\n');
                    appendIndent(result, number);
                }
            } else result.append(key);
            last = key;
        }
        return result.toString();
    }
    public static void appendIndent(StringBuffer json, int number) {
        for(int i = 0; i < number; i++) json.append('\t');
    }
}
