package core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A TCP server on one address and port. Start binds it and accepts clients on a background thread:
 * each client is shown by its address and port, and its connection is then closed.
 */
public class JServer extends JObject
{
    private String                  mIP4Address;
    private String                  mIP4Port;
    private ServerSocket            mSocket;
    
    private void Initialize()
    {
        mSocket = null;
    }
    
    public JServer(JLink xLink, String xIP4Address, String xIP4Port)
    {
        super(xLink);
        
        Initialize();
        
        mIP4Address = xIP4Address;
        mIP4Port = xIP4Port;
    }
    
    private void Accept()
    {
        Socket client;
        
        while(mSocket.isClosed() == false)
        {
            try
            {
                client = mSocket.accept();
                Show("Client " + client.getInetAddress().getHostAddress() + ":" + Format(client.getPort()));
                client.close();
            }
            catch(IOException e)
            {
                Log(3,"",e.toString());
            }
        }
    }
    
    /**
     * Binds the address and port and starts accepting clients. Error is -1, and the reason is
     * shown, when the address or port can't be used.
     */
    public JResult Start()
    {
        JResult     result;
        Thread      thread;
        String      where;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            where = mIP4Address + ":" + mIP4Port;
            try
            {
                mSocket = new ServerSocket(Integer.parseInt(mIP4Port),0,InetAddress.getByName(mIP4Address));
                Show("Listening on " + where);
                
                thread = new Thread(this::Accept);
                thread.setDaemon(true);
                thread.start();
                
                result.Error(0);
            }
            catch(NumberFormatException e)
            {
                Show("Cannot listen on " + where + ": the port is not a number");
            }
            catch(Exception e)
            {
                Show("Cannot listen on " + where + ": " + e.getMessage());
            }
        }
        
        return result;
    }
}
