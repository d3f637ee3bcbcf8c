// Stand-in for the matti library: a timer that calls back on the AWT event thread until stopped.
package matti.util;

import javax.swing.Timer;

public class TimerHandle
{
    private Timer timer;

    // calls client.onTick every ms milliseconds
    public void schedule(TimerClient client, int ms)
    {
        run(ms, () -> client.onTick(this));
    }

    void run(int ms, Runnable tick)
    {
        timer = new Timer(ms, e -> tick.run());
        timer.start();
    }

    public void stop()
    {
        timer.stop();
    }
}
