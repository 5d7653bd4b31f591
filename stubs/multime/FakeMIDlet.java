// Stand-in for the MultiME runtime, which no registry serves: the base class of a bundled app.
package multime;

public abstract class FakeMIDlet
{

    FakeDisplay display;

    protected abstract void startApp();

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional);

    /**
     * Tells the host that this app has ended.
     */
    public final void notifyDestroyed()
    {
        MultiME.appDestroyed(this);
    }
}
