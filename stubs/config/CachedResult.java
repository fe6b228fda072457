// Stand-in for a Firebase internal (cached fetch result).
package config;

import java.util.Date;

public class CachedResult {
    public Date expiry;
}
