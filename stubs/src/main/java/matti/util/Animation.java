// Stand-in for the matti library: an animation, one frame every so many milliseconds on the AWT
// event thread until stopped.
package matti.util;

public class Animation extends TimerHandle
{
    public void start(FrameListener listener, int ms)
    {
        run(ms, () -> listener.onFrame(this));
    }
}
