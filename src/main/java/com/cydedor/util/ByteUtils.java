/*
 * Converts raw bytes to a big-endian int, and to a bracketed, comma-separated list of two-digit
 * uppercase hex values.
 */
package com.cydedor.util;

public final class ByteUtils {
    public static int bytesToInt(byte[] bytes) {
        // Reads the first four bytes big-endian. Each mask drops sign-extension bits, so {0, 0, 1,
        // 0xFF} gives 256 + 255 = 511.
        return bytes[3]&0xFF|bytes[2]<<8&0xFF00|bytes[1]<<16&0xFF0000|bytes[0]<<24&0xFF000000;
    }
    
    private static String byteToHex(byte b) {
    	String str = Integer.toHexString(b).toUpperCase();

    	switch (str.length()) {
    	case 0:
    		str = "00";
    		break;
    	case 1:
    		str = "0" + str;
    		break;
    	case 2:
    		break;
    	default:
        	// A negative byte sign-extends, so -128 becomes FFFFFF80 and only the last two digits,
        	// 80, are kept.
        	str = str.substring(str.length()-2);
        	break;
    	}
    	return str;
    }
    
    public static String bytesToHexString(byte[] bytes) {
    	StringBuilder sb = new StringBuilder();
    	sb.append("[");
        for (int i = 0, len = bytes.length - 1; i < len; i++) {
        	sb.append(byteToHex(bytes[i]));
        	sb.append(", ");
        }
        sb.append(byteToHex(bytes[bytes.length-1]));
        sb.append("]");
        return sb.toString();
    }
}
