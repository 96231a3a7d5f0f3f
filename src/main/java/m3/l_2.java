package m3;

/** String joining. */
public final class l_2 {
    public static String f(String first, String second) {
        return first + second;
    }
}
