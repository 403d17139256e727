/*
 * Converts host names between Unicode and the ASCII Punycode form that starts with "xn--", one
 * dot-separated label at a time. decodeHost and encodeHost split the host on '.' and pass each
 * label's index range to decodeLabel or encodeLabel, along with one shared okio Buffer that
 * collects the output. They write the dots back between labels and read the buffer out as the
 * result, and any label that fails makes the whole host null. Both directions use the same base-36
 * variable-length digits and rescale their digit thresholds through adaptBias after each inserted
 * code point. The methods keep no state between calls, so the single shared instance serves every
 * caller.
 */
package net.ralbebex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.CollectionErrors;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import okio.Buffer;
import okio.ByteString;


public final class Punycode {
    /**
     * Compared case-insensitively with the first four chars of a label when decoding, so "XN--"
     * labels are decoded too.
     */
    public static final String acePrefix = "xn--";
    /**
     * The same prefix as bytes, written in lower case at the start of every encoded label.
     */
    public static final ByteString acePrefixBytes = ByteString.Companion.encodeUtf8("xn--");
    /**
     * Shared instance; the methods read and write only their arguments and the constants above.
     */
    public static final Punycode instance = new Punycode();

    /**
     * Returns the decoded host, or null as soon as one label fails. Dots and empty labels are
     * copied through, so "a..b." keeps its shape, and an empty input gives an empty string.
     */
    public final String decodeHost(String str) {
        int length = str.length();
        Buffer buffer = new Buffer();
        int i = 0;
        while (i < length) {
            // Finds the next '.' at or after i; if there is none, the label runs to the end of the
            // string.
            int labelEnd = StringsKt.indexOf(str, '.', i, false);
            if (labelEnd == -1) {
                labelEnd = length;
            }
            // Earlier labels already in the buffer are simply dropped when null is returned.
            if (!decodeLabel(str, i, labelEnd, buffer)) {
                return null;
            }
            // The last label ends the host, so no dot is written after it.
            if (labelEnd >= length) {
                return buffer.readUtf8();
            }
            buffer.writeByte('.');
            i = labelEnd + 1;
        }
        // Reached only for an empty input or a host ending in '.', whose dot has already been
        // written.
        return buffer.readUtf8();
    }

    /**
     * Mirrors decodeHost. All-ASCII labels are copied unchanged, other labels gain the "xn--"
     * prefix, and null is returned if any label cannot be encoded.
     */
    public final String encodeHost(String str) {
        int length = str.length();
        Buffer buffer = new Buffer();
        int i = 0;
        while (i < length) {
            int labelEnd = StringsKt.indexOf(str, '.', i, false);
            if (labelEnd == -1) {
                labelEnd = length;
            }
            if (!encodeLabel(str, i, labelEnd, buffer)) {
                return null;
            }
            if (labelEnd >= length) {
                return buffer.readUtf8();
            }
            buffer.writeByte('.');
            i = labelEnd + 1;
        }
        return buffer.readUtf8();
    }

    /**
     * Decodes input[start, limit) into buffer and returns false for a malformed label. After the
     * prefix, everything before the last '-' is literal basic chars, and the rest is a series of
     * base-36 numbers, each choosing which code point to insert and where. Example:
     * "xn--mnchen-3ya" gives the basics "mnchen", then "3ya" reads as 29 + 24*35 + 0*1225 = 869.
     * Since 869 / 7 = 124, n = 128 + 124 = 252 ('ü'), and 869 % 7 = 1 puts it after 'm', giving
     * "münchen".
     */
    public final boolean decodeLabel(String input, int start, int limit, Buffer buffer) {
        if (!StringsKt.regionMatches(input, start, acePrefix, 0, 4, true)) {
            // Not a Punycode label, so it is copied as written, including any non-ASCII chars.
            buffer.writeUtf8(input, start, limit);
            return true;
        }
        ArrayList codePoints = new ArrayList();
        int pos = start + 4;
        // The search runs backward from limit. A dash found before pos, such as one of the
        // prefix's own dashes, means the label has no basic part and every char after the prefix
        // is a delta digit.
        int lastDash = StringsKt.lastIndexOf(input, '-', limit, false);
        // the basic code points come before the last '-'
        if (lastDash >= pos) {
            while (pos < lastDash) {
                char c = input.charAt(pos);
                // Only letters, digits and '-' may appear in the basic part; '{', '[' and ':' are
                // the chars just after 'z', 'Z' and '9'.
                if (('a' > c || c >= '{') && ('A' > c || c >= '[')
                        && ('0' > c || c >= ':') && c != '-') {
                    return false;
                }
                codePoints.add(Integer.valueOf(c));
                pos++;
            }
            // Skips the delimiter itself, because the deltas start right after it.
            pos = lastDash + 1;
        }
        // These are the standard's starting values: n = 128 and bias = 72. insertIndex is the
        // insert position after the previous code point.
        int n = 128;
        int bias = 72;
        int insertIndex = 0;
        while (pos < limit) {
            // k takes the values 36, 72, 108 and so on as the digit position grows, and first
            // holds the current k.
            IntProgression steps = RangesKt.step(new IntRange(36, Integer.MAX_VALUE), 36);
            int first = steps.getFirst();
            int last = steps.getLast();
            int step = steps.getStep();
            int position;
            if (step > 0 && first <= last || step < 0 && last <= first) {
                // Each decoded number is added to the running insert position rather than
                // replacing it.
                position = insertIndex;
                int weight = 1;
                // read one variable-length number in base 36
                while (true) {
                    int nextPos = pos + 1;
                    // The input ended in the middle of a number, so the label is incomplete.
                    if (pos == limit) {
                        return false;
                    }
                    int digit = input.charAt(pos);
                    // Letters map to 0..25 in either case and digits to 26..35; for example '3' is
                    // 51, and 51 - 22 = 29.
                    if ('a' <= digit && digit < '{') {
                        digit -= 'a';
                    } else if ('A' <= digit && digit < '[') {
                        digit -= 'A';
                    } else if ('0' > digit || digit >= ':') {
                        return false;
                    } else {
                        digit -= 22;
                    }
                    int weighted = digit * weight;
                    // Rejects a position that would pass Integer.MAX_VALUE instead of letting it
                    // wrap.
                    if (position > Integer.MAX_VALUE - weighted) {
                        return false;
                    }
                    position += weighted;
                    // The threshold t is k - bias clamped to 1..26, and a digit below t is the
                    // last digit of the number.
                    int threshold = first <= bias ? 1 : first >= bias + 26 ? 26 : first - bias;
                    if (digit >= threshold) {
                        int base = 36 - threshold;
                        // Each further digit is worth (36 - t) times the one before it, and an
                        // overflowing weight fails the label.
                        if (weight > Integer.MAX_VALUE / base) {
                            return false;
                        }
                        weight *= base;
                        if (first != last) {
                            first += step;
                            pos = nextPos;
                            continue;
                        }
                    }
                    pos = nextPos;
                    break;
                }
            } else {
                position = insertIndex;
            }
            // insertIndex is 0 only before the first insertion, so only the first delta is damped
            // by 700.
            bias = adaptBias(position - insertIndex, codePoints.size() + 1, insertIndex == 0);
            // Each full pass over the size + 1 insert slots raises the code point by one, and the
            // remainder is the slot to insert at.
            int nDelta = position / (codePoints.size() + 1);
            if (n > Integer.MAX_VALUE - nDelta) {
                return false;
            }
            n += nDelta;
            int index = position % (codePoints.size() + 1);
            // Values above U+10FFFF are not code points, so the label is rejected.
            if (n > Character.MAX_CODE_POINT) {
                return false;
            }
            codePoints.add(index, Integer.valueOf(n));
            // The next number counts on from just after the char inserted now.
            insertIndex = index + 1;
        }
        // Code points reach the buffer only after the whole label has decoded, so a failing label
        // writes nothing of itself.
        Iterator it = codePoints.iterator();
        while (it.hasNext()) {
            buffer.writeUtf8CodePoint(((Number) it.next()).intValue());
        }
        return true;
    }


    /**
     * Encodes input[pos, limit) into out and returns false when a running count would pass
     * Integer.MAX_VALUE; an all-ASCII label is copied unchanged. Basic code points (below 128) are
     * written first, in order, then the others are emitted in rising order. Each is written as one
     * base-36 number counting the slots passed since the previous one, so "münchen" becomes
     * "xn--mnchen-3ya", the reverse of the decodeLabel example.
     */
    public final boolean encodeLabel(String input, int pos, int limit, Buffer out) {
        if (!containsNonAscii(input, pos, limit)) {
            out.writeUtf8(input, pos, limit);
            return true;
        }
        out.write(acePrefixBytes);
        // Surrogate pairs are joined here, so each supplementary character counts as one code
        // point.
        List codePoints = toCodePoints(input, pos, limit);
        int basicCount = 0;
        Iterator iterator = codePoints.iterator();

        while (iterator.hasNext()) {
            int codePoint = ((Number) iterator.next()).intValue();
            if (codePoint < 128) {
                out.writeByte(codePoint);
                ++basicCount;
            }
        }

        // The '-' separates basics from deltas. Without basics it is left out, and decodeLabel
        // then finds no dash after the prefix.
        if (basicCount > 0) {
            out.writeByte('-');
        }

        int n = 128;
        int delta = 0;
        // Counts the code points already placed in the output order; the basics count as placed
        // from the start.
        int handledCodePointCount = basicCount;
        int bias = 72;

        // Makes one pass per distinct value of 128 or more, in rising order, and each pass emits
        // every copy of that value.
        while (handledCodePointCount < codePoints.size()) {
            // smallest code point that is not below n
            Iterator minIterator = codePoints.iterator();
            if (!minIterator.hasNext()) {
                CollectionErrors.noSuchElement();
                return false;
            }

            Object min = minIterator.next();
            if (minIterator.hasNext()) {
                int minValue = ((Number) min).intValue();
                // Values below n were already handled; treating them as Integer.MAX_VALUE keeps
                // them from winning the minimum.
                if (minValue < n) {
                    minValue = Integer.MAX_VALUE;
                }

                do {
                    Object next = minIterator.next();
                    int value = ((Number) next).intValue();
                    if (value < n) {
                        value = Integer.MAX_VALUE;
                    }

                    if (minValue > value) {
                        minValue = value;
                        min = next;
                    }
                } while (minIterator.hasNext());
            }

            int minReadyCodePoint = ((Number) min).intValue();
            // Moving from n up to the new value costs one step for each of the handled + 1 slots;
            // for 'ü' in "münchen" that is (252 - 128) * 7 = 868.
            int increment = (minReadyCodePoint - n) * (handledCodePointCount + 1);
            if (delta > Integer.MAX_VALUE - increment) {
                return false;
            }

            delta += increment;

            // Walks the label in its original order. Each smaller code point is one more slot to
            // skip, and each copy of the current value emits delta and restarts the count at 0.
            for (Object element : codePoints) {
                int codePoint = ((Number) element).intValue();
                if (codePoint < minReadyCodePoint) {
                    if (delta == Integer.MAX_VALUE) {
                        return false;
                    }
                    ++delta;
                    continue;
                }

                if (codePoint == minReadyCodePoint) {
                    IntProgression steps = RangesKt.step(new IntRange(36, Integer.MAX_VALUE), 36);
                    int first = steps.getFirst();
                    int last = steps.getLast();
                    int step = steps.getStep();
                    // q is written with the same k and t rules as decodeLabel; for delta 869 with
                    // bias 72 this gives 29 ('3'), 24 ('y') and then 0 ('a').
                    int q = delta;
                    if (step > 0 && first <= last || step < 0 && last <= first) {
                        while (true) {
                            int t = first <= bias ? 1 : (first >= bias + 26 ? 26 : first - bias);
                            if (q < t) {
                                break;
                            }

                            int kBase = 36 - t;
                            // The digit t + (q - t) % (36 - t) is always at least t, which tells
                            // the reader that more digits follow.
                            out.writeByte(this.digitToChar(t + (q - t) % kBase));
                            q = (q - t) / kBase;
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }

                    // The final digit is below t, and that is how decodeLabel knows the number has
                    // ended.
                    out.writeByte(this.digitToChar(q));
                    int divisor = handledCodePointCount + 1;
                    // firstTime holds only for the first non-basic code point, which matches
                    // decodeLabel damping its first delta.
                    bias = adaptBias(delta, divisor, handledCodePointCount == basicCount);
                    handledCodePointCount = divisor;
                    delta = 0;
                }
            }

            // Together with n = min + 1, this keeps delta in step with decodeLabel, which moves
            // one slot past each inserted code point.
            ++delta;
            n = minReadyCodePoint + 1;
        }

        return true;
    }

    /**
     * Damps delta (by 700 the first time, otherwise by 2) and adds its share per output code
     * point. It then divides by 35 while the value exceeds 455, adding 36 to k each time. Example:
     * adaptBias(1000, 2, false) goes 500, 750, then 21 with k = 36, and returns 36 + 36 * 21 / 59
     * = 48. Every caller here passes a size + 1, so numPoints is never zero.
     */
    public final int adaptBias(int delta, int numPoints, boolean firstTime) {
        int scaled = firstTime ? delta / 700 : delta / 2;
        scaled = scaled + scaled / numPoints;
        int k = 0;

        while (scaled > 455) {
            scaled /= 35;
            k += 36;
        }

        return k + 36 * scaled / (scaled + 38);
    }

    /**
     * Maps 0..25 to 'a'..'z' and 26..35 to '0'..'9' (26 + 22 = 48, '0'), so encoded digits are
     * always lower case.
     */
    public final int digitToChar(int digit) {
        int s;
        if (digit < 26) {
            s = digit + 97;
        } else {
            if (digit >= 36) {
                throw new IllegalStateException(("unexpected digit: " + digit).toString());
            }

            s = digit + 22;
        }
        return s;
    }

    /**
     * Returns true if any char in the range is 0x80 or above, which includes every surrogate.
     */
    public final boolean containsNonAscii(String str, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; ++i) {
            if (str.charAt(i) >= '\u0080') {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the range as Integer code points. For example, the pair 0xD83D 0xDE00 becomes
     * 0x10000 + (0x3D << 10 | 0x200) = 0x1F600.
     */
    public final List toCodePoints(String str, int startIndex, int endIndex) {
        ArrayList list = new ArrayList<>();
        for (int i = startIndex; i < endIndex; i++) {
            int it = str.charAt(i);
            // a surrogate pair becomes one code point, a lone surrogate becomes '?'
            if (CharsKt.isSurrogate((char) it)) {
                int nextIndex = i + 1;
                // Past endIndex the next char is read as '\0', which is not a low surrogate, so a
                // pair is never joined across the range boundary.
                char nextChar = nextIndex < endIndex ? str.charAt(nextIndex) : '\0';
                if (!Character.isLowSurrogate((char) it) && Character.isLowSurrogate(nextChar)) {
                    it = 65536 + ((it & 1023) << 10 | nextChar & 1023);
                    i = nextIndex;
                } else {
                    // '?' is below 128, so encodeLabel later writes it as a basic char.
                    it = '?';
                }
            }
            list.add(it);
        }

        return list;
    }
}
