/*
 * Checks three utilities: Logger writes through FileLogger to one log file, TimestampFormatter
 * reads the clock at each call, and ByteUtils reads big-endian ints and formats bytes as hex.
 */
package com.cydedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cydedor.ljx.visaclient.TestEnv;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UtilTest extends TestEnv {
    @Test
    public void loggerLinesReachLogFile() throws Exception {
        Logger.logDebug("Visa", "first line");
        Logger.logError("Visa", "second line");
        // Only files prefixed local_log_ are counted, and exactly one must hold both lines.
        File[] files = new File(FileLogger.getInstance().logDir).listFiles((dir, name) -> name.startsWith("local_log_"));
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // Each entry is the prefix "spaceon:", then the tag, ": ", the text and a CRLF, for debug
        // and error lines alike.
        assertTrue(text, text.contains("spaceon:Visa: first line\r\n"));
        assertTrue(text, text.contains("spaceon:Visa: second line\r\n"));
    }

    @Test
    public void timestampIsReadAtEachCall() throws Exception {
        String first = TimestampFormatter.getTimestamp();
        // Sleeping 1.1 seconds crosses at least one whole second, so even a timestamp kept to the
        // second has to change.
        Thread.sleep(1100);
        assertNotEquals(first, TimestampFormatter.getTimestamp());
    }

    @Test
    public void byteUtilsReadBigEndianAndPrintHex() {
        // Big-endian: 1 * 256 + 2 = 258.
        assertEquals(258, ByteUtils.bytesToInt(new byte[]{0, 0, 1, 2}));
        // 0xFFFFFFFE is -2 as a signed int.
        assertEquals(-2, ByteUtils.bytesToInt(new byte[]{-1, -1, -1, -2}));
        // The low byte 0x80 adds 128 instead of being sign-extended, giving 0x7F000080.
        assertEquals(0x7F000080, ByteUtils.bytesToInt(new byte[]{0x7F, 0, 0, (byte) 0x80}));
        // Each byte is two uppercase hex digits, joined by ", " inside brackets.
        assertEquals("[0A, FF, 00]", ByteUtils.bytesToHexString(new byte[]{0x0A, (byte) 0xFF, 0}));
    }
}
