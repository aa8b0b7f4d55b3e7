/*
 * Two static password helpers: one passes the text through unchanged, and one checks its length
 * and whitespace.
 */
package unnamed;

/**
 * Password helpers of the older screens.
 */
public final class PhoneMasker {
    private PhoneMasker() {
    }

    /** The back-end takes the password as typed (the newer screens send it plain too). */
    public static String encodePassword(String password) {
        return password == null ? "" : password;
    }

    /** 6 to 20 characters without spaces. */
    public static boolean isPasswordFormat(String password) {
        // matches must cover the whole string, so "abc def" and "abcde" fail and "abcdef" passes.
        return password != null && password.matches("\\S{6,20}");
    }
}
