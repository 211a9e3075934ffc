/*
 * Helpers for the update download: computing a stream's MD5 as lowercase hex, comparing it with an
 * expected hash, and locating the directory where the APK is stored. checkMD5 opens a stream over
 * a ParcelFileDescriptor and passes it to calculateMD5, which reads it to the end and always
 * closes it. Any exception while hashing is logged, and checkMD5 returns false, so callers get a
 * plain yes or no.
 */
package com.talrolin.api.updater;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.framework.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class UpdaterUtils {
    private static final String TAG = "UpdaterUtils";

    /**
     * Returns true only when the computed hex digest equals md5 ignoring case; a null digest or
     * any exception gives false.
     */
    public static boolean checkMD5(String md5, ParcelFileDescriptor file) {

        try{

            String calculatedDigest = calculateMD5(new FileInputStream(file.getFileDescriptor()));

            if (calculatedDigest == null) {
                Logger.d(TAG,"calculatedDigest null");
                return false;
            }

            Logger.d(TAG,"Calculated digest          : " + calculatedDigest);
            Logger.d(TAG,"Provided digest            : " + md5);

            Logger.d(TAG,"Calculated digest uppercase: " + calculatedDigest.toUpperCase());
            Logger.d(TAG,"Provided digest   uppercase: " + md5.toUpperCase());

            return calculatedDigest.equalsIgnoreCase(md5);
        } catch (Exception e) {
            Logger.e(TAG,"Exception on closing MD5 input stream", e, true);
        }
        return false;
    }


    /**
     * legge il file e ne calcola il md5
     */
    public static String calculateMD5(InputStream updateStream) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at end of stream, which ends the loop. Each chunk of up to 8192
            // bytes updates the running digest.
            while ((read = updateStream.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // BigInteger drops leading zero digits. For example, a digest whose hex form starts
            // with "00" yields 30 characters; %32s pads them with two leading spaces, which become
            // zeros, restoring all 32 digits.
            return String.format("%32s", output).replace(' ', '0');
        } finally {
            if(updateStream!=null){
                try{
                    updateStream.close();
                } catch (Exception e) {
                    Logger.e(TAG,"Exception on closing MD5 input stream", e, true);
                }

            }

        }
    }

    /**
     * returns the rootpath of the directory where downloaded files should be saved, null if not available
     */
    public static File getDirectory(Context context) {
        // getExternalFilesDir(null) is the app-specific external directory. It needs no storage
        // permission and is removed when the app is uninstalled.
        return context.getExternalFilesDir(null);
    }

}
