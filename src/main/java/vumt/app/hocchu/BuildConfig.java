package vumt.app.hocchu;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
