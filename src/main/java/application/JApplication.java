/*
 * Runs a command-line server as a polled state machine: Run takes an address and port, registers a
 * shutdown hook, then calls TaskMain in a loop until ShutdownEnd turns true. Each pass reads the
 * task and state held by the JIsm instance and advances one step of either the power-up task or
 * the shut-down task. The power-up task builds and starts a JServer and then alternates two timed
 * messages. The hook selects the shut-down task, which sets ShutdownEnd after three passes. The
 * hook thread and the loop share the JIsm under this object's lock, and TestTabScroll separately
 * opens a Swing window with three tabs.
 */
package application;

import core.JIsm;
import core.JLink;
import core.JObject;
import core.JServer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class JApplication extends JObject
{
    /**
     * Holds the task and state that every pass of TaskMain reads and that the shutdown hook
     * rewrites.
     */
    private JIsm                            mIsm;
    private JServer                         mServer;
    private String                          mIP4Address;
    private String                          mIP4Port;
    private int                             mMode;
    /**
     * True while a pass of TaskMain is running; a call made while it is true returns without doing
     * a step.
     */
    private boolean                         mEntry;
    
    /**
     * Puts every field to an empty value; the constructor calls it before creating the JIsm, so
     * the address and port stay empty until Run sets them.
     */
    private void Initialize()
    {
        Ism(null);
        Server(null);
        IP4Address("");
        IP4Port("");
        Mode(0);
        Entry(false);
    }
    
    private void TaskMain()
    {
        if(Entry() == false)
        {
            Entry(true);
            // Task codes other than the two below do nothing, but the pass still sleeps. The lock
            // keeps a step from overwriting the task and state that the shut-down hook sets.
            synchronized(this)
            {
                switch(Ism().Task())
                {
                    // power up task
                    case 1000000:
                        TaskPowerUp();
                        break;
                
                    // shut down task
                    case 1100000:
                        TaskShutDown();
                        break;
                
                    default:
                        break;
                }
            }
            
            // Pauses after each step so the polling loop in Run does not spin between steps.
            Sleep(1);
            
            Entry(false);
        }
    }
    
    /**
     * Advances the power-up task one state per call: 0 goes to 268435456, which clears Time1 and
     * goes to 268445456, which creates and starts the server and goes to 268455456.
     */
    private void TaskPowerUp()
    {
        switch(Ism().State())
        {
            // return to the calling task and state
            case -268435456:
                Ism().Task(Ism().TaskReturn());
                Ism().State(Ism().StateReturn());
                break;
            
            case 0:
                Ism().State(268435456);
                break;
                
            case 268435456:
                Ism().Time1(0);
                Ism().State(268445456);
                break;
                  
            case 268445456:
                // The server gets this object's link and the address and port that Run took from
                // the command line; it is created once, because the state moves on in the same
                // step.
                Server(new JServer(Link(),IP4Address(),IP4Port()));
                if(Server() != null)
                {
                    Server().Start();
                }
                Ism().State(268455456);
                break;

            // Waits for Time1 to read 0, then loads it with 1000000000 and hands over to
            // 268456456; the two states keep swapping, printing STATE 1 and STATE 2 each time
            // Time1 reads 0 again.
            case 268455456:
                if(Ism().Time1() == 0)
                {
                    Show("STATE 1");
                    Ism().Time1(1000000000);
                    Ism().State(268456456);
                }
                break;
                
            case 268456456:
                if(Ism().Time1() == 0)
                {
                    Show("STATE 2");
                    Ism().Time1(1000000000);
                    Ism().State(268455456);
                }
                break;
                
            default:
                break;
        }
    }
    
    /**
     * Takes three passes from state 0 to setting ShutdownEnd, going through 268435456 and
     * 536870912; once ShutdownEnd is true, both the loop in Run and the hook's wait end.
     */
    private void TaskShutDown()
    {
        switch(Ism().State())
        {
            case 0:
                Ism().State(268435456);
                break;
                
            case 268435456:
                Ism().State(536870912);
                break;
                
            case 536870912:
                ShutdownEnd(true);
                break;
                
            default:
                break;
        }
    }
    
    public JApplication(JLink xLink)
    {
        super(xLink);
    
        Initialize();
        
        // The JIsm is built on the same link as this object, which main passes as null.
        Ism(new JIsm(xLink));
        if(Ism() != null)
        {
            // start with the power up task in its initial state
            Ism().Task(1000000);
            Ism().State(0);
        }
    }
    
    public void Entry(boolean xData)
    {
        mEntry = xData;
    }
    
    public boolean Entry()
    {
        return mEntry;
    }
    
    public void IP4Address(String xText)
    {
        mIP4Address = xText;
    }
    
    public String IP4Address()
    {
        return mIP4Address;
    }
    
    public void IP4Port(String xText)
    {
        mIP4Port = xText;
    }
    
    public String IP4Port()
    {
        return mIP4Port;
    }
    
    public void Ism(JIsm xInstance)
    {
        mIsm = xInstance;
    }
    
    public JIsm Ism()
    {
        return mIsm;
    }
    
    public void Mode(int xData)
    {
        mMode = xData;
    }
    
    public int Mode()
    {
        return mMode;
    }
    
    /**
     * Needs exactly two arguments, address then port, kept as the strings given; any other count
     * only prints the usage line and returns without starting anything.
     */
    public void Run(String[] xArg)
    {
        if(xArg.length == 2)
        {
            IP4Address(xArg[0]);
            IP4Port(xArg[1]);
            
            // Ctrl-C or SIGTERM switches to the shut-down task and waits until its steps have
            // ended the loop below.
            Runtime.getRuntime().addShutdownHook(new Thread(() ->
            {
                // Taking the same lock as TaskMain makes the task and state change land between
                // passes, so no pass sees task 1100000 paired with a leftover power-up state.
                synchronized(this)
                {
                    Ism().Task(1100000);
                    Ism().State(0);
                }
                // The hook must not return before the shut-down steps finish, since the JVM halts
                // once all its shutdown hooks have returned.
                while(ShutdownEnd() == false)
                {
                    Sleep(1);
                }
            }));
        
            // Each pass does one step; the loop ends only when TaskShutDown sets ShutdownEnd.
            while(ShutdownEnd() == false)
            {
                TaskMain();
            }
        }
        else
        {
            Show("Usage: smuxserver [ipaddress] [ipport]");
        }
    }
    
    public void Server(JServer xInstance)
    {
        mServer = xInstance;
    }
    
    public JServer Server()
    {
        return mServer;
    }
    
    /**
     * Opens a window whose tabbed pane holds two scroll panes over the same image file, each with
     * a button placed on the image, plus an empty third panel.
     */
    public void TestTabScroll()
    {
        JFrame          frameA;
        JTabbedPane     tabbedpane;
        JPanel          paneC;
        JButton         buttonA;
        JButton         buttonB;
        JScrollPane     scrollA;
        JScrollPane     scrollB;
        BufferedImage   imageA;
        BufferedImage   imageB;
        JLabel          labelA;
        JLabel          labelB;
        
        scrollA = null;
        scrollB = null;
        
        frameA = new JFrame("Frame 1");
        if(frameA != null)
        {
            try
            {
                // A failed read prints the stack trace and leaves scrollA at null; the second tab
                // is then built the same way on its own.
                imageA = ImageIO.read(new File("/root/xsm/background_2048_1024.png"));
                if(imageA != null)
                {
                    labelA = new JLabel(new ImageIcon(imageA));
                    if(labelA != null)
                    {
                        labelA.setBounds(0,0,imageA.getWidth(),imageA.getHeight());
                        
                        scrollA = new JScrollPane(labelA);
                        if(scrollA != null)
                        {
                            // Both bars always show, so the 400 by 400 view can be scrolled either
                            // way whatever the image size.
                            scrollA.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                            scrollA.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                            scrollA.setBounds(0,0,400,400);
                            
                            buttonA = new JButton("Button 1");
                            if(buttonA != null)
                            {
                                // A JLabel has no layout manager by default, so the button keeps
                                // these bounds in image coordinates and scrolls with the picture.
                                buttonA.setBounds(800,200,200,40);
                                
                                labelA.add(buttonA);
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            
            try
            {
                imageB = ImageIO.read(new File("/root/xsm/background_2048_1024.png"));
                if(imageB != null)
                {
                    labelB = new JLabel(new ImageIcon(imageB));
                    if(labelB != null)
                    {
                        labelB.setBounds(0,0,imageB.getWidth(),imageB.getHeight());
                        
                        scrollB = new JScrollPane(labelB);
                        if(scrollB != null)
                        {
                            scrollB.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                            scrollB.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                            scrollB.setBounds(0,0,400,400);
                            
                            buttonB = new JButton("Button 2");
                            if(buttonB != null)
                            {
                                buttonB.setBounds(200,200,200,40);
                                
                                labelB.add(buttonB);
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            
            tabbedpane = new JTabbedPane();
            if(tabbedpane != null)
            {
                paneC = new JPanel();
                
                tabbedpane.add("Panel 1",scrollA);
                tabbedpane.add("Panel 2",scrollB);
                tabbedpane.add("Panel 3",paneC);
                
                tabbedpane.setBounds(0,0,600,600);
                
                frameA.add(tabbedpane);
            }
            
            frameA.setSize(800,800);
            // With no layout manager, the tabbed pane keeps the 600 by 600 bounds set above
            // instead of filling the frame.
            frameA.setLayout(null);
            frameA.setVisible(true);
        }
    }
}
