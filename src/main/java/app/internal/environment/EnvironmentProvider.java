package app.internal.environment;

/**
 * The device's public storage folders (android.os.Environment), from which LogConfig takes the
 * Documents folder.
 */
public final class EnvironmentProvider {
}
