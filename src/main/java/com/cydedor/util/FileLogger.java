/*
 * Appends timestamped UTF-8 lines to log files through a lazily created singleton. The first log
 * call for a name creates logDir/name_timestamp.txt, writes the device report as its first entry
 * and caches the stream. Later calls with that name append to the same file. logDir and context
 * are read only when a file is first opened.
 */
package com.cydedor.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FileLogger {
    public String logDir;
    public Context context;
    /**
     * Keyed by the caller's plain name, without the timestamp suffix, so a name keeps one file for
     * the life of the instance.
     */
    Map<String, OutputStream> streams = new HashMap<String, OutputStream>(1);
    private static FileLogger instance = null;
    private Date date = new Date();
    /**
     * The two trailing spaces separate the timestamp from the message text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS  ");

    private FileLogger() { }

    public static FileLogger getInstance() {
        if(instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    private OutputStream getOrOpenStream(String filename) {
        if (streams.containsKey(filename)) return streams.get(filename);
        
        // Each name gets a file suffixed with the time it was first used, so a new instance starts
        // a new file.
        String finalFilename = filename + "_" + TimestampFormatter.getTimestamp() + ".txt";
        File file = new File(this.logDir, finalFilename);
        if (!file.exists() && !file.isDirectory()) {
            try {
                if(!file.createNewFile()) return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } 
        
        FileOutputStream fos;
        try {
            // Append mode keeps any existing content. The device report becomes the first
            // timestamped entry.
            fos = new FileOutputStream(file, true);
            writeBytes(fos, DeviceInfoUtils.collectDeviceInfo(this.context).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 

        streams.put(filename, fos);
        return fos;
    }
    
    private boolean writeBytes(OutputStream os, byte[] b) {
    	try {
            date.setTime(System.currentTimeMillis());
            byte[] time = dateFormat.format(date).getBytes("UTF-8");
			os.write(time);
			os.write(b);
	        os.write("\r\n".getBytes());
	        os.flush();
	        return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return false;
    }
    
    public final boolean log(String filename, String content) {
    	try {
			byte[] bytes = content.getBytes("UTF-8");
	        OutputStream os = getOrOpenStream(filename);
	        // A null stream means the file could not be created or opened, so nothing is written.
	        if (os == null) return false;
	        return writeBytes(os, bytes);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	return false;
    }
}
