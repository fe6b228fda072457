// Stand-in for a Firebase internal (token with the kind of provider that issued it).
package tokens;

public class TokenResult {
    public String token;
    public int type;
}
