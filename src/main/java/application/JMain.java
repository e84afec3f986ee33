/*
 * Program entry: builds a JApplication without a link and hands it the command-line arguments,
 * expected as an address and a port.
 */
package application;

public class JMain
{
    private void Initialize()
    {
    
    }
	/*
	** Constructor
	*/
	public JMain()
	{
	    Initialize();
	}

	/*
	** Entry Point
	*/
	public static void main(String[] xArg)
	{
	    JApplication application = null;
	    
	    application = new JApplication(null);
	    if(application != null)
	    {
	        application.Run(xArg);
	    }
	}
}
