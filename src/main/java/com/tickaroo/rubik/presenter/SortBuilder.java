/*
 * Encodes ordering keys as 16-digit lowercase hex strings of a 64-bit value, with flags in the top
 * byte, a 24-bit value below it and a 32-bit timestamp at the bottom. The static helpers derive
 * related keys by parsing such strings back. The static createSort overloads delegate to one
 * lazily created instance, which setInstance can replace beforehand.
 */
package com.tickaroo.rubik.presenter;

public class SortBuilder {
    public static final int Highlights = 0x10;
    public static final int Top = 0x20;
    public static final int Max = 0xffffffff;
    public static final int Sticky = 0x08;

    private static final long U32_MAX = 0xffffffffL;
    /**
     * Created by the first createSort call unless setInstance supplied one first.
     */
    private static SortBuilder instance;

    public String createSortInternal(int flags, int value, int timestamp) {
        long    longFlags = flags;
        long    longValue = value;
        long    longTimestamp = timestamp;

        if( longTimestamp > U32_MAX )
        {
            throw new IllegalArgumentException("timestamp is invalid");
        }

        if( longValue > U32_MAX ) {
            throw new IllegalArgumentException("value is invalid");
        }

        // A timestamp of -1 becomes the largest value, with all 32 low bits set.
        if( longTimestamp == -1 )
        {
            longTimestamp = U32_MAX;
        }

        // Only the low 24 bits of value survive. Example: flags 0, value 0x104005 and timestamp
        // 0x10 give 0x0010400500000010, formatted as "0010400500000010".
        long valueBits = (0xffffffL & longValue ) << 32;
        long flagBits = longFlags << (32 + 24);
        long sortValue = flagBits | valueBits | longTimestamp;

        StringBuffer buffer = new StringBuffer();
        formatBlock(buffer, sortValue, 16);

        return buffer.toString();
    }

    public static void setInstance(SortBuilder value) {
        instance = value;
    }

    public static String createSort(int value, int timestamp) {
        return createSort(0, value, timestamp);
    }

    public static String createSort(int flags, int value, int timestamp) {
        if( instance == null )
        {
            instance = new SortBuilder();
        }

        return instance.createSortInternal(flags, value, timestamp);
    }

    public static String createSort(int gamestate) {
        return createSort(gamestate, 0, 0, 0);
    }

    public static String createSort(int gamestate, int recurrence, int index, int timestamp) {
        // Packs gamestate into bits 19 to 23, recurrence into bits 14 to 18 and index into bits 0
        // to 13, dropping extra bits of each. Example: gamestate 2, recurrence 1 and index 5 give
        // 0x104005.
        int value = ((gamestate & 0x1f) << 19) | ((recurrence & 0x1f) << 14) | (index & 0x3fff) ;
        return createSort(value, timestamp);
    }

    public static String makeHeadlineSort(String sort) {
        long parsedVal = Long.parseLong(sort, 16);
        StringBuffer buffer = new StringBuffer();
        // Sets the low 45 bits, so the key sorts after every key sharing its higher bits. Example:
        // "0010400500000010" becomes "00105fffffffffff".
        formatBlock(buffer, 0x1fffffffffffL | parsedVal, 16);
        return buffer.toString();
    }

    public static String makeReversedEventSort(String sort) {
        // Keeps the two-digit flag prefix and inverts the lower 56 bits, which reverses the order
        // within a flag. Example: "0010400500000010" gives "00efbffaffffffef".
        String flag = sort.substring(0, 2);
        long parsedVal = Long.parseLong(sort, 16);
        parsedVal &= 0xffffffffffffffL;

        StringBuffer buffer = new StringBuffer();
        formatBlock(buffer, 0xffffffffffffffL - parsedVal, 16);
        buffer.replace(0, 2, flag);

        return buffer.toString();
    }

    public static String makeLoadMoreSort(String sort) {
        long parsedVal = Long.parseLong(sort, 16);

        StringBuffer buffer = new StringBuffer();
        // One less than the given key, so it sorts just before it; "0010400500000010" gives
        // "001040050000000f".
        formatBlock(buffer, parsedVal - 1, 16);

        return buffer.toString();
    }

    private static void formatBlock(StringBuffer buffer, long val, int length)
    {
        // Hex strings shorter than the requested length are zero-padded on the left, and longer
        // ones keep only their leading digits.
        String str = Long.toHexString(val).toLowerCase();
        if (str.length() > length)
        {
            buffer.append(str, 0, length);
        }
        else if (str.length() < length)
        {
            pad(buffer, str, length, '0');
        }
        else
        {
            buffer.append(str);
        }
    }

    private static void pad(StringBuffer buffer, String str, int size, char padChar)
    {
        for (int i = 0; i < size - str.length(); i++)
        {
            buffer.append(padChar);
        }

        buffer.append(str);
    }
}
