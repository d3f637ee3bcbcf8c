// Stand-in for the matti library: random numbers.
package matti.util;

import java.util.Random;

public class RandomUtil
{
    private static final Random random = new Random();

    // a whole number from lo to hi, both included
    public static int between(int lo, int hi)
    {
        return lo + random.nextInt(hi - lo + 1);
    }
}
