package core;

/**
 * Base of the program's objects: keeps the link it was built with, shows and logs text, and holds
 * the ShutdownEnd flag that ends the main loop.
 */
public class JObject
{
    private JLink                   mLink;
    private volatile boolean        mShutdownEnd;
    
    private void Initialize()
    {
        Link(null);
        ShutdownEnd(false);
    }
    
    public JObject(JLink xLink)
    {
        Initialize();
        
        Link(xLink);
    }
    
    public String Format(int xData)
    {
        return Integer.toString(xData);
    }
    
    public void Link(JLink xInstance)
    {
        mLink = xInstance;
    }
    
    public JLink Link()
    {
        return mLink;
    }
    
    /**
     * Writes one line with the level and the text to standard error.
     */
    public void Log(int xLevel, String xSource, String xText)
    {
        System.err.println("LOG " + Format(xLevel) + " " + xText);
    }
    
    /**
     * Writes the text as one line to standard output.
     */
    public void Show(String xText)
    {
        System.out.println(xText);
    }
    
    public void ShutdownEnd(boolean xData)
    {
        mShutdownEnd = xData;
    }
    
    public boolean ShutdownEnd()
    {
        return mShutdownEnd;
    }
    
    public void Sleep(int xTime)
    {
        try
        {
            Thread.sleep(xTime);
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
