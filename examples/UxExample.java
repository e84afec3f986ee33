import application.JApplication;

import core.JResult;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;

import ux.JUxComponent;
import ux.JUxCore;

/**
 * Starts the ux library beside the program: opens JApplication's test window, then lays out one
 * small frame with JUxCore and keeps a list of JUxComponent.
 * Run after the build: java -cp target/classes examples/UxExample.java
 */
public class UxExample
{
    public static void main(String[] xArg)
    {
        JUxCore                     core;
        JFrame                      frame;
        JButton                     button;
        ArrayList<JUxComponent>     list;
        JUxComponent                component;
        JResult                     result;
        
        new JApplication(null).TestTabScroll();
        
        core = new JUxCore(null);
        frame = new JFrame("Frame 2");
        frame.setLayout(null);
        frame.setBounds(820,0,400,200);
        
        button = new JButton("Button 3");
        core.ContainerAdd(frame.getContentPane(),button,50,50,250,60);
        core.ComponentColor(button,0xFFFFFF,0x336699);
        core.ComponentFont(button,24.0f);
        frame.setVisible(true);
        
        // The second 2 is a duplicate ID: Add refuses it and logs it.
        list = new ArrayList<JUxComponent>();
        for(int id : new int[] {1,2,2})
        {
            component = new JUxComponent(null);
            component.ID(id);
            core.Add(list,component);
        }
        
        result = core.Search(list,2);
        core.Show("Search found ID 2 at index " + core.Format(result.Value()));
    }
}
