package mivotra.twoplayerhardestgame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
