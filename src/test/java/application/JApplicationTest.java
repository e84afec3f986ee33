/*
 * Tests JApplication by reading what it prints: before each test standard output is swapped for an
 * in-memory buffer, and afterwards the real stream is put back. One test passes a single argument
 * and expects only the usage line. Another runs the server on a free port on a background thread,
 * connects a client, waits for the listening, client and state lines, then sets ShutdownEnd and
 * expects Run to return within a second. The last opens the tab test window and checks its three
 * tabs.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class JApplicationTest
{
    private ByteArrayOutputStream   mOutput;
    private PrintStream             mStandard;
    
    @BeforeEach
    public void Initialize()
    {
        // Kept so Restore can put it back; otherwise later tests would print into a discarded
        // buffer.
        mStandard = System.out;
        mOutput = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once, which WaitFor polls while Run
        // prints from another thread.
        System.setOut(new PrintStream(mOutput,true));
    }
    
    @AfterEach
    public void Restore()
    {
        System.setOut(mStandard);
    }
    
    /**
     * Waits up to five seconds for the text to be shown at or after xFrom, and gives its index.
     */
    private int WaitFor(String xText, int xFrom) throws InterruptedException
    {
        int index = -1;
        
        // 500 tries of 10 ms give the five-second limit, and the loop stops as soon as the text
        // appears.
        for(int i = 0;i < 500 && index < 0;i++)
        {
            Thread.sleep(10);
            // Searching from xFrom ignores any earlier occurrence, so a match must come at or
            // after that index.
            index = mOutput.toString().indexOf(xText,xFrom);
        }
        assertTrue(index >= 0,"not shown: " + xText);
        
        return index;
    }
    
    @Test
    public void RunWithOneArgumentShowsUsage()
    {
        new JApplication(null).Run(new String[] {"127.0.0.1"});
        
        // trim drops the line ending that println adds.
        assertEquals("Usage: smuxserver [ipaddress] [ipport]",mOutput.toString().trim());
    }
    
    @Test
    public void RunAcceptsClientsAndShowsTimedStates() throws Exception
    {
        JApplication application = new JApplication(null);
        int port;
        int first;
        long start;
        
        // Binding port 0 lets the system pick a free port, and closing the probe frees it for Run
        // to bind.
        try(ServerSocket probe = new ServerSocket(0))
        {
            port = probe.getLocalPort();
        }
        Thread thread = new Thread(() -> application.Run(new String[] {"127.0.0.1",Integer.toString(port)}));
        // Daemon, so a Run that never returns can't keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        
        WaitFor("Listening on 127.0.0.1:" + port,0);
        // first marks where STATE 1 begins, so the STATE 2 search below only counts text printed
        // after it.
        first = WaitFor("STATE 1",0);
        // Taken once STATE 1 is seen; STATE 2 must follow more than 500000000 ns, that is half a
        // second, later.
        start = System.nanoTime();
        try(Socket client = new Socket("127.0.0.1",port))
        {
            // The client's local port is the remote port the server prints, so this line belongs
            // to this connection.
            WaitFor("Client 127.0.0.1:" + client.getLocalPort(),0);
        }
        WaitFor("STATE 2",first);
        assertTrue(System.nanoTime() - start > 500000000L,"STATE 2 came before Time1 ran out");
        
        // Run is expected to leave its loop once this flag is set; join waits up to 1000 ms.
        application.ShutdownEnd(true);
        thread.join(1000);
        assertFalse(thread.isAlive());
    }
    
    @Test
    public void TestTabScrollOpensThreeTabs()
    {
        new JApplication(null).TestTabScroll();
        
        // Found by title among the JVM's frames; get throws if no frame has that title.
        JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> f.getTitle().equals("Frame 1")).findFirst().get();
        JTabbedPane tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
        String[] buttons = {"Button 1","Button 2"};
        // Expected x positions of the buttons in panels 1 and 2.
        int[] positions = {800,200};
        
        assertEquals(3,tabs.getTabCount());
        for(int i = 0;i < 2;i++)
        {
            assertEquals("Panel " + (i + 1),tabs.getTitleAt(i));
            // Each of the first two tabs is a scroll pane whose view is a label with a
            // 2048-pixel-wide icon.
            JLabel label = (JLabel) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
            assertEquals(2048,label.getIcon().getIconWidth());
            JButton button = (JButton) label.getComponent(0);
            assertEquals(buttons[i],button.getText());
            assertEquals(positions[i],button.getX());
        }
        assertEquals("Panel 3",tabs.getTitleAt(2));
        assertEquals(0,((JPanel) tabs.getComponentAt(2)).getComponentCount());
        // Disposed so the window doesn't outlast the test.
        frame.dispose();
    }
}
