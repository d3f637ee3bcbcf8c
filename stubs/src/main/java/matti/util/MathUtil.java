// Stand-in for the matti library: arithmetic helpers.
package matti.util;

public class MathUtil
{
    public static int round(double value)
    {
        return (int) Math.round(value);
    }
}
