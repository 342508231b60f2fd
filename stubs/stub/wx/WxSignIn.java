package stub.wx;

// Stand-in for the WeChat sign-in SDK: an auth request answers once with the code a test has
// set in `code`, else with null, as a user who cancels.
public class WxSignIn {
    public static String code;

    public static String sendAuth() {
        String answer = code;
        code = null;
        return answer;
    }
}
