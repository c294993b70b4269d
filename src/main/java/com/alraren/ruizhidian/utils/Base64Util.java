/*
 * Converts between byte arrays and standard Base64 text with the A-Z, a-z, 0-9, '+', '/' alphabet
 * and '=' padding. A static block fills a 128-entry decode table, in which any character outside
 * the alphabet maps to -1, and a 64-entry encode table. decode strips spaces, tabs and line
 * breaks, turns each four-char group into three bytes and checks the last group for padding;
 * encode does the reverse and pads the final quartet. Both return null for null input, and decode
 * also returns null for malformed text.
 */
package com.alraren.ruizhidian.utils;

/**
 * Base64工具类。
 */
public final class Base64Util {

    private static final int MAX_CHAR_VALUE = 0x80;
    private static final int BASE64_GROUP_SIZE = 64;
    private static final int BITS_PER_GROUP = 24;
    private static final int BYTE_BITS = 8;
    private static final int HALF_BYTE_BITS = 0x10;
    private static final int QUARTER_GROUP = 0x4;
    private static final int BYTE_SIGN_BIT = -128;
    private static final char PAD_CHAR = '=';
    private static final boolean CHUNKED_FLAG = false;
    private static final byte[] DECODE_TABLE = new byte[MAX_CHAR_VALUE];
    private static final char[] ENCODE_TABLE = new char[BASE64_GROUP_SIZE];

    static {
        // 0xFF stored in a byte reads back as -1, which isValidBase64Char treats as outside the
        // alphabet; '=' keeps this value and is recognised only by isPadding.
        for (int i = 0; i < MAX_CHAR_VALUE; ++i) {
            DECODE_TABLE[i] = (byte) 0xFF;
        }
        for (int i = 'Z'; i >= 'A'; --i) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; --i) {
            // Lower-case letters follow the 26 upper-case ones, 'a' = 26 to 'z' = 51; the digits
            // then take 52 for '0' to 61 for '9'.
            DECODE_TABLE[i] = (byte) (i - 'a' + 'Z' - 'A' + 1);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 'z' - 'a' + 'Z' - 'A' + 2);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Decodes Base64 data into octets.
     */
    public static byte[] decode(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        char[] base64 = base64Data.toCharArray();
        // Whitespace is squeezed out in place, so only the first len chars of base64 are
        // meaningful from here on.
        int len = removeWhitespace(base64);
        // Only complete four-char groups are accepted: "TWE" (3 chars) gives null, while an empty
        // or all-whitespace string gives an empty array.
        if (len % QUARTER_GROUP != 0) {
            return null;
        }
        int numberQuadruple = len / QUARTER_GROUP;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte[] decodedData = new byte[numberQuadruple * 3];
        char b1, b2, b3, b4;
        int wkChar = 0;
        int wkByte = 0;
        // Every group but the last cannot hold padding, so each of its four chars must be in the
        // alphabet.
        for (int i = 0; i < numberQuadruple - 1; i++) {
            b1 = base64[wkChar++];
            if (!isValidBase64Char(b1)) {
                return null;
            }
            b2 = base64[wkChar++];
            if (!isValidBase64Char(b2)) {
                return null;
            }
            b3 = base64[wkChar++];
            if (!isValidBase64Char(b3)) {
                return null;
            }
            b4 = base64[wkChar++];
            if (!isValidBase64Char(b4)) {
                return null;
            }
            byte b1Int = DECODE_TABLE[b1];
            byte b2Int = DECODE_TABLE[b2];
            byte b3Int = DECODE_TABLE[b3];
            byte b4Int = DECODE_TABLE[b4];
            // Each table value is 0..63. The first byte takes all 6 bits of c1 and the top 2 of
            // c2, the second the low 4 of c2 and the top 4 of c3, the third the low 2 of c3 and
            // all of c4; the byte cast drops bits shifted past 8.
            decodedData[wkByte++] = (byte) (b1Int << 2 | b2Int >> QUARTER_GROUP);
            decodedData[wkByte++] = (byte) (((b2Int & 0xf) << QUARTER_GROUP) | ((b3Int >> 2) & 0xf));
            decodedData[wkByte++] = (byte) (b3Int << 6 | b4Int);
        }
        b1 = base64[wkChar++];
        if (!isValidBase64Char(b1)) {
            return null;
        }
        b2 = base64[wkChar++];
        if (!isValidBase64Char(b2)) {
            return null;
        }
        b3 = base64[wkChar++];
        // The last two chars are read without the alphabet check because either may be '='.
        b4 = base64[wkChar++];

        // need at least two significant bytes out of 4 at the end
        if (isValidBase64Char(b3) && isValidBase64Char(b4)) {
            byte b1Int = DECODE_TABLE[b1];
            byte b2Int = DECODE_TABLE[b2];
            byte b3Int = DECODE_TABLE[b3];
            byte b4Int = DECODE_TABLE[b4];
            decodedData[wkByte++] = (byte) (b1Int << 2 | b2Int >> QUARTER_GROUP);
            decodedData[wkByte++] = (byte) (((b2Int & 0xf) << QUARTER_GROUP) | ((b3Int >> 2) & 0xf));
            decodedData[wkByte++] = (byte) (b3Int << 6 | b4Int);
        } else if (isPadding(b3) && isPadding(b4)) {
            // In "xy==" only one byte is encoded, using the top 2 bits of the second char, so its
            // low 4 bits must be zero or the text is rejected.
            if ((DECODE_TABLE[b2] & 0xf) != 0) { // last 4 bits should be zero
                return null;
            }
            byte[] result = new byte[(numberQuadruple - 1) * 3 + 1];
            System.arraycopy(decodedData, 0, result, 0, (numberQuadruple - 1) * 3);
            result[wkByte] = (byte) (DECODE_TABLE[b1] << 2 | DECODE_TABLE[b2] >> QUARTER_GROUP);
            return result;
        } else if (!isPadding(b3) && isPadding(b4)) {
            // Example "TWE=": T=19, W=22, E=4; 4 & 3 is 0 so it passes, giving 19<<2 | 22>>4 = 77
            // 'M' and (22&0xf)<<4 | 4>>2 = 97 'a'.
            if ((DECODE_TABLE[b3] & 0x3) != 0) { // last 2 bits should be zero
                return null;
            }
            byte[] result = new byte[(numberQuadruple - 1) * 3 + 2];
            System.arraycopy(decodedData, 0, result, 0, (numberQuadruple - 1) * 3);
            byte b1Int = DECODE_TABLE[b1];
            byte b2Int = DECODE_TABLE[b2];
            byte b3Int = DECODE_TABLE[b3];
            result[wkByte++] = (byte) (b1Int << 2 | b2Int >> QUARTER_GROUP);
            result[wkByte++] = (byte) (((b2Int & 0xf) << QUARTER_GROUP) | ((b3Int >> 2) & 0xf));
            return result;
        } else {
            // an error like "3c[Pad]r", "3cdX", "3cXd", "3cXX" where X is non-data
            return null;
        }
        return decodedData;
    }

    /**
     * Encodes octects into Base64.
     *
     * @param binaryData Array containing binary data to encode.
     * @return Base64-encoded data.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) {
            return "";
        }
        // The remainder against 24 bits is 0, 8 or 16, selecting no padding, "==" or "=".
        int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
        int numberTriplets = lengthDataBits / BITS_PER_GROUP;
        // A partial triplet still needs a full quartet: 4 bytes = 32 bits gives 1 triplet plus one
        // padded quartet, 8 chars.
        int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        char encodedData[] = new char[numberQuartet * 4];
        byte k, l, b1, b2, b3;
        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);

            // Shifting a negative byte right sign-extends, and the xor clears the copied sign
            // bits: for 0xFF, -1 >> 2 is still -1, ^ 0xc0 leaves 0x3F = 63 after the cast, the
            // unsigned top 6 bits. val2 and val3 do the same for the top 4 and top 2 bits.
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> QUARTER_GROUP) : (byte) ((b2 >> QUARTER_GROUP) ^ 0xf0);
            byte val3 = ((b3 & 0x80) == 0) ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // Second char: low 2 bits of b1 above the top 4 of b2; third: low 4 of b2 above the
            // top 2 of b3; fourth: low 6 bits of b3.
            val1 = (byte) ((k << QUARTER_GROUP) | val2);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            val1 = (byte) ((l << 0x2) | val3);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == BYTE_BITS) {
            // One leftover byte gives its top 6 bits, then its low 2 bits shifted up as a 6-bit
            // value, then two pads.
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x3);
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex] = PAD_CHAR;
        } else if (fewerThan24bits == HALF_BYTE_BITS) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);

            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> QUARTER_GROUP) : (byte) ((b2 >> QUARTER_GROUP) ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << QUARTER_GROUP)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 0x2];
            encodedData[encodedIndex] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    /**
     * check for valid character in the Base64 alphabet
     */
    private static boolean isValidBase64Char(char octect) {
        // The range check runs first, so chars at or above 128 are rejected before they can index
        // the 128-entry table.
        return octect < MAX_CHAR_VALUE && DECODE_TABLE[octect] != -1;
    }

    /**
     * remove whitespace from MIME containing encoded Base64 data.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        // count characters that's not whitespace
        int newSize = 0;
        for (char dataChar : data) {
            if (!isWhitespace(dataChar)) {
                data[newSize++] = dataChar;
            }
        }
        return newSize;
    }

    /**
     * Is byte padding
     */
    private static boolean isPadding(char octect) {
        return octect == PAD_CHAR;
    }

    /**
     * Tests a given character for whitespace.
     */
    private static boolean isWhitespace(char byteChar) {
        return byteChar == ' ' || byteChar == '\r' || byteChar == '\n' || byteChar == '\t';
    }
}
