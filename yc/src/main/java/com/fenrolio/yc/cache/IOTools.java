/*
 * Stores single objects in files by Java serialization and prunes old cache files; failures come
 * back as null or false rather than as exceptions.
 */
package com.fenrolio.yc.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * File helpers for the local caches; objects are stored with Java serialization.
 */
public class IOTools {

    /**
     * Deletes the files directly in dirPath last modified before the time stamp beforeTime (ms).
     */
    public static void deletePathFilesOldFile(String dirPath, long beforeTime) {
        if (dirPath == null) {
            return;
        }
        // listFiles gives null when the path is missing or is not a directory, which ends the call
        // quietly.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are skipped and the test is strict: with beforeTime at now minus
            // seven days, a file modified eight days ago is deleted and one modified exactly at
            // beforeTime stays; a failed delete is not reported.
            if (file.isFile() && file.lastModified() < beforeTime) {
                file.delete();
            }
        }
    }

    /**
     * A missing or unreadable file gives null.
     */
    public static Object readObject(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static boolean writeObject(String filePath, Object obj) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file is overwritten; an object that is not serializable raises an
        // IOException here, so the method returns false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
