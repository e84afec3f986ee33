package core;

/**
 * The registers of a state machine: the current task and state, the task and state to return to,
 * and Time1, a countdown timer in nanoseconds.
 */
public class JIsm extends JObject
{
    // Set from the shut-down hook's thread as well as the main loop's.
    private volatile int            mTask;
    private volatile int            mState;
    private int                     mTaskReturn;
    private int                     mStateReturn;
    private long                    mTime1End;
    
    private void Initialize()
    {
        Task(0);
        State(0);
        mTaskReturn = 0;
        mStateReturn = 0;
        Time1(0);
    }
    
    public JIsm(JLink xLink)
    {
        super(xLink);
        
        Initialize();
    }
    
    public void State(int xData)
    {
        mState = xData;
    }
    
    public int State()
    {
        return mState;
    }
    
    public int StateReturn()
    {
        return mStateReturn;
    }
    
    public void Task(int xData)
    {
        mTask = xData;
    }
    
    public int Task()
    {
        return mTask;
    }
    
    public int TaskReturn()
    {
        return mTaskReturn;
    }
    
    /**
     * Loads the timer: it reads 0 once this many nanoseconds have passed.
     */
    public void Time1(long xTime)
    {
        mTime1End = System.nanoTime() + xTime;
    }
    
    /**
     * The nanoseconds left before the timer reads 0.
     */
    public long Time1()
    {
        long result;
        
        result = mTime1End - System.nanoTime();
        if(result < 0)
        {
            result = 0;
        }
        
        return result;
    }
}
