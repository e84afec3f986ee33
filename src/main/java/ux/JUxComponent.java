package ux;

import core.JLink;
import core.JObject;

/**
 * An item of JUxCore's component lists, known by its ID.
 */
public class JUxComponent extends JObject
{
    private int                     mID;
    
    private void Initialize()
    {
        ID(0);
    }
    
    public JUxComponent(JLink xLink)
    {
        super(xLink);
        
        Initialize();
    }
    
    public void ID(int xData)
    {
        mID = xData;
    }
    
    public int ID()
    {
        return mID;
    }
}
