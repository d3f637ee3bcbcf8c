// Stand-in for the matti library: is called for each frame of an animation.
package matti.util;

public interface FrameListener
{
    void onFrame(Animation animation);
}
