package core;

/**
 * What a call returns: Error is 0 on success and -1 until then, and Object and Value hold what the
 * call found.
 */
public class JResult extends JObject
{
    private int                     mError;
    private Object                  mObject;
    private int                     mValue;
    
    private void Initialize()
    {
        Error(-1);
        Object(null);
        Value(0);
    }
    
    public JResult(JLink xLink)
    {
        super(xLink);
        
        Initialize();
    }
    
    public void Error(int xData)
    {
        mError = xData;
    }
    
    public int Error()
    {
        return mError;
    }
    
    public void Object(Object xInstance)
    {
        mObject = xInstance;
    }
    
    public Object Object()
    {
        return mObject;
    }
    
    public void Value(int xData)
    {
        mValue = xData;
    }
    
    public int Value()
    {
        return mValue;
    }
}
