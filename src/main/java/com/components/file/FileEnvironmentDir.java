package com.components.file;

import android.os.Environment;

/**
 * A public storage folder, by the Environment directory type it stands for.
 */
public enum FileEnvironmentDir {
    Documents(Environment.DIRECTORY_DOCUMENTS);

    public final String directoryType;

    FileEnvironmentDir(String directoryType) {
        this.directoryType = directoryType;
    }
}
