// Stand-in for the matti library: is called by a timer.
package matti.util;

public interface TimerClient
{
    void onTick(TimerHandle handle);
}
