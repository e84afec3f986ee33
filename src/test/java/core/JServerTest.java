/*
 * Checks that JServer.Start returns Error -1 when its port is already bound or is not a number.
 */
package core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

public class JServerTest
{
    @Test
    public void StartFailsOnPortInUseOrNotANumber() throws Exception
    {
        // Port 0 takes any free port, held open until the assertion runs.
        try(ServerSocket taken = new ServerSocket(0,0,InetAddress.getByName("127.0.0.1")))
        {
            assertEquals(-1,new JServer(null,"127.0.0.1",Integer.toString(taken.getLocalPort())).Start().Error());
        }
        assertEquals(-1,new JServer(null,"127.0.0.1","abc").Start().Error());
    }
}
