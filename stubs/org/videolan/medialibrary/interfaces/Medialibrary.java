// Stand-in for org.videolan.medialibrary.interfaces.Medialibrary (the native media library is not
// served by a registry and cannot run on this JVM): the one instance of the library.
package org.videolan.medialibrary.interfaces;

public abstract class Medialibrary {
    private static Medialibrary instance;

    public static synchronized Medialibrary getInstance() {
        if (instance == null) instance = new Medialibrary() {
        };
        return instance;
    }
}
